/*
 * Handles payment requests for a pay-platform screen: listing platforms, confirming a free order,
 * and posting a serialized Pay object to a given URL for a signed payment or a WeChat payment.
 * Both posts send a product header and the student token, and each request's reply goes to a named
 * callback. The static accessors expose the inherited context and preferences to those callbacks.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.Pay;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.api.PayPlatformService;
import app.core.speech.BasePresenter;
import app.net.HttpClient;
import app.presenter.PayView;
import app.ui.contract.PayPlatformView;

import okhttp3.Headers;

public class WxPayPresenter extends BasePresenter implements PayView {
    public PayPlatformView view;
    public PayPlatformService model;

    public WxPayPresenter(PayPlatformView view, PayPlatformService model) {
        this.view = view;
        this.model = model;
    }

    public static Context getContext(WxPayPresenter presenter) {
        return presenter.context;
    }

    public static PreferenceU getPreferences(WxPayPresenter presenter) {
        return presenter.preferences;
    }

    public static Context contextOf(WxPayPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void loadPayPlatforms() {
        model.loadPayPlatforms(new PayPlatformsCallback(this));
    }

    @Override
    public void requestFreeOrder(String orderID) {
        // The dialog text comes from the application context, not from the presenter's own
        // context.
        view.showLoadingDialog(CommApplication.getAppContext().getString(R.string.confirm_information));
        model.loadOrderDetailConfirm(orderID, new OrderQueryCallback(this));
    }

    @Override
    public void requestPay(OrderData orderData, boolean md, String url, Pay pay) {
        // md decides whether a dialog is shown here, and it is also passed on to AliSignCallback.
        if (md) {
            view.showLoadingDialog("");
        }
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("x-be-product", "cn.example.android.school.student:13.8.5");
        Headers headers = headersBuilder.build();
        HttpClient retrofitClient = new HttpClient();
        // Exceptions thrown by post are printed and not rethrown, so the caller gets no error back
        // from this method.
        try {
            retrofitClient.post(url, headers, GsonU.string(pay), StudentApplication.getToken(),
                    new AliSignCallback(this, orderData, md));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void requestWechatPay(String url, Pay pay, int i) {
        Headers.Builder headersBuilder = new Headers.Builder();
        headersBuilder.add("x-be-product", "cn.example.android.school.student:13.8.5");
        Headers headers = headersBuilder.build();
        HttpClient retrofitClient = new HttpClient();
        // WeChat must be installed before any request is sent; without it only a tip is shown.
        if (isWxAppInstalled()) {
            try {
                // i is handed to WeChatPayCallback unchanged.
                retrofitClient.post(url, headers, GsonU.string(pay), StudentApplication.getToken(),
                        new WeChatPayCallback(this, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            view.onTip(context.getString(R.string.your_phone_no_wechat));
        }
    }

    private boolean isWxAppInstalled() {
        // The app is registered with the API before asking whether WeChat is installed.
        IWXAPI iwxapi = WXAPIFactory.createWXAPI(context, null);
        iwxapi.registerApp("YOUR_WECHAT_APP_ID");
        return iwxapi.isWXAppInstalled();
    }

    static Context getAppContext(WxPayPresenter p) {
        return p.context;
    }
}
