package com.landezo.fullcomposition.library.net.wx

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.util.Log
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * 微信接口：在后台线程 GET url，把回复原文放在 data 的 "result" 里，以 msgTag 发给 handler。
 * 没有回复（网络不通）时不发消息：handler 只收到回复原文。
 * The setting "wx.api" (a system property), where set, takes the place of WeChat's API host.
 */
object NetworkUtil {

    private val client = OkHttpClient()

    fun sendWxAPI(handler: Handler, url: String, msgTag: Int) {
        Thread {
            val result = try {
                val target = System.getProperty("wx.api")?.let { url.replaceFirst(Regex("^https://api\\.weixin\\.qq\\.com/"), it) } ?: url
                client.newCall(Request.Builder().url(target).build()).execute().use { response ->
                    response.body()?.string()
                }
            } catch (e: Exception) {
                Log.d(NetworkUtil::class.java.name, "sendWxAPI failed: " + e)
                null
            }
            if (result != null) {
                val bundle = Bundle()
                bundle.putString("result", result)
                val msg = Message.obtain(handler, msgTag)
                msg.data = bundle
                handler.sendMessage(msg)
            }
        }.start()
    }
}
