package com.landezo.fullcomposition.library.utils

/**
 * Told whether the navigation bar is on screen and its height in px (0 when it is hidden).
 */
interface OnNavigationStateListener {
    fun onNavigationState(isShow: Boolean, height: Int)
}
