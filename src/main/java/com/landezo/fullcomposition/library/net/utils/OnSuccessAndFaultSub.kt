/*
 * Forwards each reply string to the listener and turns any failure into a short message for
 * onFault; e.g. an HTTP 500 becomes 服务器错误（500）. Exceptions thrown inside either callback are
 * caught and logged, so they never reach the stream. A failure inside onSuccess is only logged and
 * is not passed on to onFault.
 */
package com.landezo.fullcomposition.library.net.utils

import android.util.Log
import io.reactivex.observers.DisposableObserver
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException

/**
 * 把回复原文交给 onSuccess（主线程），网络错误交给 onFault。
 */
class OnSuccessAndFaultSub(private val listener: OnSuccessAndFaultListener) : DisposableObserver<String>() {

    override fun onNext(result: String) {
        try {
            listener.onSuccess(result)
        } catch (e: Exception) {
            Log.e("OnSuccessAndFaultSub", "onSuccess", e)
        }
    }

    override fun onError(e: Throwable) {
        val msg = when (e) {
            is SocketTimeoutException -> "网络连接超时，请稍后重试"
            is ConnectException, is UnknownHostException -> "网络连接失败，请检查网络"
            is HttpException -> "服务器错误（" + e.code() + "）"
            else -> "请求失败：" + e.message
        }
        try {
            listener.onFault(msg)
        } catch (ex: Exception) {
            Log.e("OnSuccessAndFaultSub", "onFault", ex)
        }
    }

    override fun onComplete() {
    }
}
