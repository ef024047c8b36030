/*
 * Opens the share popup for data through DIalogUtils.showPopupShared and forwards each chosen
 * position unchanged to the caller's IkoneOnClick.
 */
package com.landezo.fullcomposition.library.utils

import android.app.Activity
import android.view.View

import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

class MaterialInfoShareClickListener(private val context:Activity,private val data:RecommendCompositionBean,private val ikone:DIalogUtils.IkoneOnClick):View.OnClickListener{
    override fun onClick(p0: View?) {
        // Dismisses and clears the current popup before the share popup replaces it in
        // DIalogUtils.popupWindow.
        if (DIalogUtils.popupWindow != null) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
       DIalogUtils.showPopupShared(context, data,object :DIalogUtils.IkoneOnClick{
           override fun onClick(position: Int) {
               ikone.onClick(position)
           }
       })
    }
}
