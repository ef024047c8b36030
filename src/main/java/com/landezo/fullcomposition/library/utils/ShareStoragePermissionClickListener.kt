/*
 * Click handler that first closes the shared DIalogUtils popup. It then requests external storage
 * read and write permission through RxPermissions. Only when both are granted does it pass the
 * Activity and CompositionBean to DIalogUtils.qqSharedCompositionBean.
 */
package com.landezo.fullcomposition.library.utils

import android.Manifest
import android.app.Activity
import android.support.v7.app.AppCompatActivity
import android.view.View

import com.tbruyelle.rxpermissions2.RxPermissions
import com.landezo.fullcomposition.app.data.respone.composition.CompositionBean

/**
 * 申请存储权限后分享到QQ
 */
class ShareStoragePermissionClickListener(private val context: Activity, private val data: CompositionBean) : View.OnClickListener {

    override fun onClick(v: View?) {
        if (DIalogUtils.popupWindow!=null){
            DIalogUtils.popupWindow!!.dismiss()
            // Nulling the static reference after dismissing lets later null checks skip a second
            // dismiss.
            DIalogUtils.popupWindow = null
        }
        try {
            // The cast needs an AppCompatActivity; a ClassCastException or any other exception
            // raised here is swallowed, and nothing is shared.
            RxPermissions(context as AppCompatActivity)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe { granted ->
                    if (granted) {
                        DIalogUtils.qqSharedCompositionBean(context, data)
                    }
                }
        }catch (e:Exception){

        }

    }
}
