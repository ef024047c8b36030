/*
 * Declares Retrofit POST calls that send a request body and return the raw response as an RxJava
 * Observable.
 */
package com.landezo.fullcomposition.library.net.api;

import io.reactivex.Observable;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HttpApi {

    /**
     * For example, one "a" and method "b" post to a/b under the base URL.
     */
    @POST("{one}/{method}")
    Observable<ResponseBody> requstTwo(@Path("one") String one, @Path("method") String method, @Body RequestBody body);

    @POST("{one}/{two}/{method}")
    Observable<ResponseBody> requstThree(@Path("one") String one, @Path("two") String two, @Path("method") String method, @Body RequestBody requestBody);

    @POST("fastdfs/upload/file/sample")
    Observable<ResponseBody> uploadFile(@Body RequestBody requestBody);
}
