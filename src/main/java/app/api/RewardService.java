/*
 * Submits a scanned QR code so the user gets the reward tied to it. The QRCode object is
 * serialized into an application/json body and posted through the online Retrofit instance with
 * the current token, and the reply goes to a JsonCallback.
 */
package app.api;

import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.QRCode;

import app.network.RetrofitFactory;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class RewardService {

    @Inject
    public RewardService() {
    }

    /**
     * 提交激励值
     */
    public void loadReward(QRCode qrCode, JsonCallback jsonCallback) {
        // The body holds the whole QRCode object as GsonU.string renders it, so any field added to
        // QRCode is sent too.
        MediaType MEDIA_TYPE_JSON = MediaType.parse("application/json");
        RequestBody body = RequestBody.create(MEDIA_TYPE_JSON,
                GsonU.string(qrCode));
        // It uses the online instance, as do device activation and cash-out, not the pay
        // instances.
        RetrofitFactory.getOnlineRetrofit().create(HttpApi.class)
                .getReward(body, StudentApplication.getToken())
                .enqueue(jsonCallback);
    }

}
