package com.landezo.fullcomposition.library.utils

class StringUtils {
    companion object {
        /**
         * True for null and for "", false for anything else; a blank " " counts as not empty.
         */
        fun isEmpty(str: CharSequence?): Boolean {
            return str == null || str.length == 0
        }
    }
}
