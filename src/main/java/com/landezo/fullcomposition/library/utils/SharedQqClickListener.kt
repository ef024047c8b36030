/*
 * Closes the current popup, then requests storage write and read permissions through RxPermissions
 * and calls DIalogUtils.qqSharedBean with the bean only when they are granted.
 */
package com.landezo.fullcomposition.library.utils

import android.Manifest
import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.tbruyelle.rxpermissions2.RxPermissions
import com.landezo.fullcomposition.app.data.respone.home.RecommendCompositionBean

class SharedQqClickListener(private val context:Activity?,private val data:RecommendCompositionBean):View.OnClickListener{
    override fun onClick(p0: View?) {
        if (DIalogUtils.popupWindow != null) {
            DIalogUtils.popupWindow!!.dismiss()
            DIalogUtils.popupWindow = null
        }
        // The cast needs context to be an AppCompatActivity. A null context or another Activity
        // type throws here, and the empty catch swallows it, so the click then does nothing.
        try {
            //判断是否有sdcard读写存储权限
            RxPermissions(this.context as AppCompatActivity)
                    .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                    .subscribe { aBoolean ->
                        if (aBoolean) {
                            DIalogUtils.qqSharedBean(context, data)
                        }
                    }
        } catch (e: Exception) {
        }

    }
}
