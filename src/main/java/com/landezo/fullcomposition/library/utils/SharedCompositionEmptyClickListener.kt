/*
 * Click handler whose onClick does nothing when it is invoked.
 */
package com.landezo.fullcomposition.library.utils

import android.view.View

class SharedCompositionEmptyClickListener:View.OnClickListener{
    override fun onClick(p0: View?) {
    }
}
