/*
 * OkHttp callback for a WeChat pay-sign request. The body is parsed as WeChat, and with returnCode
 * 200 its WeChatSign fields are copied into a PayReq and sent through the WeChat SDK. The channel
 * is then saved in preferences, and channels other than 9, 10 and 11 show the pay-platform loading
 * view. Other return codes show an order-submitted tip, and transport failures show a server
 * error.
 */
package app.presenter2;

import cn.selvonia.commons.tools.GsonU;

import app.util.Logger;

import com.alvodex.stu.R;
import com.alvodex.stu.model.WeChat;
import com.alvodex.stu.model.WeChatSign;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

public class WeChatPayCallback implements Callback {


    public final WxPayPresenter presenter;
    public final int channel;


    public WeChatPayCallback(WxPayPresenter wxPayPresenter, int channel) {
        this.presenter=wxPayPresenter;
        this.channel = channel;
    }


    @Override
    public void onFailure(Call call, IOException e) {
        // An IOException, such as a failed connection, only shows the server-error tip.
        this.presenter.view.onTip(R.string.server_error);
    }


    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // OkHttp calls this on its own background thread; the whole body is read as one string
        // before parsing.
        WeChat weChat = GsonU.convert(response.body().string(), WeChat.class);
        Logger.logInfo("-------" + weChat.toString());
        if (weChat.getReturnCode() == 200) {
            WeChatSign weichatSing = weChat.getData();
            Logger.logInfo("weichatSing" + weichatSing.toString());
            // A new SDK api object is created from the presenter's context on each successful
            // reply.
            IWXAPI msgApi = WXAPIFactory.createWXAPI(WxPayPresenter.getContext(this.presenter), "YOUR_WECHAT_APP_ID");
            PayReq request = new PayReq();
            request.appId = weichatSing.getAppId();
            request.partnerId = weichatSing.getPartnerId();
            request.prepayId = weichatSing.getPrepayId();
            request.nonceStr = weichatSing.getNonceStr();
            request.timeStamp = weichatSing.getTimestamp();
            request.packageValue = weichatSing.getPackageValue();
            request.sign = weichatSing.getSign();
            msgApi.sendReq(request);
            // The channel is stored under pay_channal only after the pay request has been sent.
            WxPayPresenter.getPreferences(this.presenter).saveInt("pay_channal", this.channel);
            // Channels 9, 10 and 11 skip the loading view and every other channel shows it; for
            // example, channel 1 shows it and channel 10 does not.
            if (this.channel != 9 && this.channel != 10) {
                if (this.channel != 11) {
                    this.presenter.view.showPayPlatformLoading();
                }
            }
        } else {

            this.presenter.view.onTip(WxPayPresenter.getAppContext(this.presenter).getString(R.string.your_order_summited));
        }
    }
}
