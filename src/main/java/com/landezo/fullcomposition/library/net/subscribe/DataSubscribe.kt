/*
 * Sends requests through one shared Retrofit HttpApi and delivers each reply body, read as text,
 * to an OnSuccessAndFaultSub. Both public calls build an OkHttp request body, get an Observable
 * from httpApi and pass it to send, which sets the threads. The httpApi getter reads the server
 * address on every access. It rebuilds the client when that address differs from the one it was
 * built for, so api and apiUrl change together under the getter's lock.
 */
package com.landezo.fullcomposition.library.net.subscribe

import com.landezo.fullcomposition.R
import com.landezo.fullcomposition.application.MainApplication
import com.landezo.fullcomposition.library.net.api.HttpApi
import com.landezo.fullcomposition.library.net.utils.OnSuccessAndFaultSub
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import java.io.File

/**
 * 网络请求：把 JSON 发到 {one}/{method}，回复交给 OnSuccessAndFaultSub。
 * The server's address is the string resource server_url, or the system property "app.server".
 */
object DataSubscribe {

    private var api: HttpApi? = null
    private var apiUrl: String? = null

    private val httpApi: HttpApi
        @Synchronized get() {
            // The system property wins over the resource; e.g. setting app.server to another host
            // makes the next access rebuild api against it. Retrofit's baseUrl rejects a url that
            // does not end in a slash.
            val url = System.getProperty("app.server") ?: MainApplication.INSTANCE.getString(R.string.server_url)
            if (api == null || url != apiUrl) {
                api = Retrofit.Builder().baseUrl(url)
                        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                        .build().create(HttpApi::class.java)
                apiUrl = url
            }
            return api!!
        }

    fun requstTwo(method: String, one: String, json: JSONObject, subscriber: OnSuccessAndFaultSub) {
        // The JSON goes as its text with a UTF-8 JSON content type. The interface call receives
        // one before method.
        val body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString())
        send(httpApi.requstTwo(one, method, body), subscriber)
    }

    fun uploadFile(file: File?, subscriber: OnSuccessAndFaultSub) {
        val body = MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("file", file!!.name, RequestBody.create(MediaType.parse("image/*"), file))
                .build()
        send(httpApi.uploadFile(body), subscriber)
    }

    /** Reads the reply text on an IO thread and hands it to the subscriber on the main thread. */
    private fun send(call: Observable<ResponseBody>, subscriber: OnSuccessAndFaultSub) {
        call.map { it.string() }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber)
    }
}
