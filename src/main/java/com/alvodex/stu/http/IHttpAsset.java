/*
 * Retrofit interface for the res/ endpoint: it fetches the asset manifest and a version string,
 * and streams one asset file by its relative path. Every request sends the same product header.
 */
package com.alvodex.stu.http;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.Path;
import retrofit2.http.Streaming;

import rx.Observable;

public interface IHttpAsset {

    @Headers("x-be-product: cn.alvodex.android.school.student:13.8.5")
    @Streaming
    @GET("res/res.json")
    Observable<ResponseBody> checkAssetsJson();

    @Headers("x-be-product: cn.alvodex.android.school.student:13.8.5")
    @GET("res/res.version")
    Observable<String> checkVersion();

    /**
     * With encoded = false, Retrofit URL-encodes subPath, so a "/" inside it is sent as %2F rather
     * than as a path separator.
     */
    @Headers("x-be-product: cn.alvodex.android.school.student:13.8.5")
    @Streaming
    @GET("res/{subPath}")
    Observable<ResponseBody> downloadAssets(@Path(value = "subPath", encoded = false) String subPath);

}
