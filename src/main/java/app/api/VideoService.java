/*
 * Requests video information through the VOD Retrofit instance. Every call uses the fixed action
 * name "GetVideoInfo" plus the six caller-supplied values, sends no user token, and enqueues with
 * a StringCallback.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.http.HttpApi;

import app.network.RetrofitFactory;

public class VideoService {
    public void loadVideoInfo(String appId, String part, String osNum, String platform,
                              String output, String fileId, StringCallback stringCallback) {
        // All six parameters are forwarded in order after the action literal; none is checked or
        // changed here.
        RetrofitFactory.getVodRetrofit()
                .create(HttpApi.class)
                .getVideoInfo("GetVideoInfo", appId, part, osNum, platform, output, fileId)
                .enqueue(stringCallback);
    }

}
