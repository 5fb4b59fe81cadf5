/*
 * Requests a share URL for an oral test report and confirms a completed share, both through
 * getHostGsonRetrofit and both asynchronously.
 */
package app.api;

import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.ShareInfoForOralTest;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ShareApi2 {
    @Inject
    public ShareApi2() {
    }

    public void shareOralTestReport(ShareInfoForOralTest shareInfoForOralTest, JsonCallback callback) {
        // The report info is serialized with GsonU into a JSON body, and the kind argument is
        // fixed to the lowercased literal "oral_report".
        RequestBody requestBody = RequestBody
                .create(MediaType.parse("application/json"), GsonU.string(shareInfoForOralTest));
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .getShareUrl(requestBody, "oral_report".toLowerCase(), StudentApplication.getToken())
                .enqueue(callback);
    }

    public void confirmShare(RequestBody body, String kind, StringCallback callback) {
        // body and kind are forwarded untouched, so building the body is the caller's job.
        RetrofitFactory.getHostGsonRetrofit().create(HttpApi.class)
                .shareSuccess(body, kind, StudentApplication.getToken())
                .enqueue(callback);
    }
}
