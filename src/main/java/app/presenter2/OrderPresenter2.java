/*
 * Implements LoginCallback by sending every order, claim, tag and share request through the
 * injected MemberOrderApi. Each method makes one repository call with a callback built from this
 * presenter, plus any order data or flag that the callback needs. showLoginPair, showLoginTip,
 * submitOrder and cancelOrder show a loading dialog first. The other methods do not, which leaves
 * hiding or skipping it to their callbacks. The static accessors give those callbacks this
 * presenter's context and string resources.
 */
package app.presenter2;

import android.content.Context;

import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.OrderCreate;
import com.alvodex.stu.model.OrderData;

import app.api.MemberOrderApi;
import app.core.speech.BasePresenter;
import app.presenter.LoginCallback;
import app.ui.contract.ShareView3;

public class OrderPresenter2 extends BasePresenter implements LoginCallback {

    public ShareView3 view;
    /**
     * Handles every request, so the presenter itself makes no network calls.
     */
    public MemberOrderApi repository;

    public OrderPresenter2(ShareView3 view, MemberOrderApi repository) {
        this.view = view;
        this.repository = repository;
    }

    @Override
    public void showLoginPair(String code, String orderCode) {
        view.showLoadingDialog("");
        // Both codes are forwarded, and CreateOrderCallback5 receives only the presenter.
        repository.createOrderByMicroLessonTenYuan(code, orderCode, new CreateOrderCallback5(this));
    }

    @Override
    public void showLoginTip(String orderCode) {
        view.showLoadingDialog("");
        repository.createOrderByMicroLesson2(orderCode, new OrderCreateCallback3(this));
    }

    @Override
    public void limitClaimResult(String from) {
        // The limit message is resolved here from a string resource and sent to the repository
        // along with the request.
        repository.limitClaimResult(getResourceMessage(R.string.u3_once_day), new ClaimAwardCallback8(this, from));
    }

    @Override
    public void onLoginToggle(boolean bool) {
        // The boolean is not used here and is passed through to PersonalizedCallback.
        repository.getClassTags2(new PersonalizedCallback(this, bool));
    }

    @Override
    public void onLoginDone() {
        repository.getInvertFriendsShare2(new ShareDataCallback(this));
    }

    public void submitOrder(OrderData orderData) {
        view.showLoadingDialog("");
        // The balance is fetched for this order's code, and the whole orderData travels to
        // OrderPriceCallback2 for use on the response.
        repository.getBalance2(orderData.getOrderCode(), new OrderPriceCallback2(this, orderData));
    }

    public void cancelOrder(OrderData orderData) {
        view.showLoadingDialog("");
        // The total balance request takes no order code, so orderData reaches only the callback.
        repository.getTotalBalance2(new OrderPriceCallback3(this, orderData));
    }

    @Override
    public void onLoginCount(String orderCode, int payType) {
        // The request body is the Gson string of an OrderCreate with its source fixed to
        // "ANDROID", its combo code taken from orderCode and its duration id from payType. No
        // loading dialog is shown for this call.
        OrderCreate orderCreate = new OrderCreate();
        orderCreate.setOrderSource("ANDROID");
        orderCreate.setComboCode(orderCode);
        orderCreate.setDurationId(payType);
        repository.createOrder3(GsonU.string(orderCreate), new OrderDataCallback3(this));
    }

    static Context getContext(OrderPresenter2 p) {
        return p.context;
    }

    /**
     * Returns the same value as getResourceString below, because both delegate to getString.
     */
    static String getStringById(OrderPresenter2 p, int resId) {
        return p.getString(resId);
    }

    static String getResourceString(OrderPresenter2 p, int resId) {
        return p.getString(resId);
    }

    Context getContext() {
        return context;
    }
}
