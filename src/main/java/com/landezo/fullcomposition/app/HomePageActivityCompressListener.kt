/*
 * Handles the result of compressing an avatar image. The compressed file is uploaded, and the
 * returned httpUrl is sent in an "update"/"user" request with the current user id. When that
 * request returns code 0, the shared Constants.userInfoStore gets the new headImgUrl and is posted
 * on the default EventBus. Each step starts only inside the previous step's success callback, so
 * the order upload, then update, then local change is fixed. A fault at either network step shows
 * its message as a toast.
 */
package com.landezo.fullcomposition.app

import android.widget.Toast
import com.google.gson.Gson
import com.landezo.fullcomposition.app.data.respone.user.UploadUrlBean
import com.landezo.fullcomposition.constants.Constants
import com.landezo.fullcomposition.library.net.subscribe.DataSubscribe
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultListener
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import org.greenrobot.eventbus.EventBus
import org.json.JSONObject
import top.zibin.luban.OnCompressListener
import java.io.File

class HomePageActivityCompressListener(val activity: HomePageActivity) : OnCompressListener {
    override fun onSuccess(file: File?) {
        DataSubscribe.uploadFile(file, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
            override fun onSuccess(resultString: String) {

                val jsonObject = JSONObject(resultString)
                // Unless "success" is true, nothing further happens. A failed request (onFault)
                // shows the error message.
                if (jsonObject.optBoolean("success")) {
                    val builder = Gson()
                    // The same response text is parsed a second time with Gson into UploadUrlBean,
                    // and only its httpUrl is used.
                    val updateUrlBean = builder.fromJson(resultString, UploadUrlBean::class.java)
                    if (updateUrlBean != null) {
                        if (updateUrlBean.httpUrl != null) {
                            val httpMap = JSONObject()
                            httpMap.put("headImgUrl", updateUrlBean.httpUrl)
                            // The body carries the new URL, Constants.LITTLESTYLE as
                            // materialLevelType, and the id read from userInfoStore at this
                            // moment.
                            httpMap.put("materialLevelType", Constants.LITTLESTYLE)
                            httpMap.put("id", Constants.userInfoStore.id)
                            DataSubscribe.requstTwo("update", "user", httpMap, OnSuccessAndFaultSub(object : OnSuccessAndFaultListener {
                                override fun onSuccess(s: String) {

                                    val updateUserObj = JSONObject(s)
                                    // optInt falls back to -1, so a missing code counts as a
                                    // failure, the same as any non-zero code.
                                    if (updateUserObj.optInt("code", -1) == 0) {
                                        // The local record changes only after the server confirms.
                                        // The whole userInfoStore object is then posted, so
                                        // subscribers receive the changed record.
                                        Constants.userInfoStore.headImgUrl = updateUrlBean.httpUrl
                                        EventBus.getDefault().post(Constants.userInfoStore)
                                        Toast.makeText(activity, "更新成功", Toast.LENGTH_SHORT).show()
                                    } else {
                                        Toast.makeText(activity, "头像更新失败", Toast.LENGTH_SHORT).show()

                                    }
                                }

                                override fun onFault(errorMsg: String) {
                                    Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()

                                }
                            }))
                        }

                    }
                }
            }

            override fun onFault(errorMsg: String) {
                Toast.makeText(activity, errorMsg, Toast.LENGTH_SHORT).show()
            }
        }))

    }

    override fun onStart() {
    }

    /**
     * Compression errors are printed and reported, and no upload is attempted.
     */
    override fun onError(e: Throwable) {
        e.printStackTrace()
        Toast.makeText(activity, "头像更新失败", Toast.LENGTH_SHORT).show()
    }
}
