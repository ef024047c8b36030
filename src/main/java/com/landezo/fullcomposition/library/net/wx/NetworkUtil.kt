package com.landezo.fullcomposition.library.net.wx

import android.os.Bundle
import android.os.Handler
import android.os.Message
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 微信接口：在后台线程 GET url，把回复原文放在 data 的 "result" 里，以 msgTag 发给 handler。
 */
object NetworkUtil {

    private val client = OkHttpClient()

    fun sendWxAPI(handler: Handler, url: String, msgTag: Int) {
        Thread {
            val bundle = Bundle()
            try {
                client.newCall(Request.Builder().url(url).build()).execute().use { response ->
                    bundle.putString("result", response.body()?.string())
                }
            } catch (e: Exception) {
                bundle.putString("result", null)
            }
            val msg = Message.obtain(handler, msgTag)
            msg.data = bundle
            handler.sendMessage(msg)
        }.start()
    }
}
