package com.landezo.fullcomposition.library.utils

import com.landezo.fullcomposition.application.MainApplication

/**
 * Callers read the status bar height both as the property Utils.stateBar and as the call
 * Utils.getStateBar(). Both exist here; the property's JVM getter is renamed so the two do not
 * clash on the JVM.
 */
object Utils {

    /**
     * Same value as getStateBar().
     */
    val stateBar: Int
        @JvmName("stateBar")
        get() = getStateBar()

    /**
     * Status bar height in px, from the framework dimen "status_bar_height"; 0 when the system
     * has none.
     */
    fun getStateBar(): Int {
        val resources = MainApplication.INSTANCE.resources
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) resources.getDimensionPixelSize(resourceId) else 0
    }
}
