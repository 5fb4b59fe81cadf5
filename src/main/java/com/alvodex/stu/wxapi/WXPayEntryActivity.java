/*
 * Shows the result of a WeChat payment and routes the student onward once they confirm it. getArgs
 * and initView pick the order code and payment channel from the launch bundle, stored preferences
 * or the config store, then ask the injected presenter to verify the order. The presenter reports
 * back through showVerifySuccess, showVerifyFailure or showVerifyOrder, which fill the result
 * views, enable the button and store the order data that the button handler later reads.
 * Separately, the WeChat SDK hands the payment response to onResp, which posts an Otto event
 * chosen by the stored channel and closes the page.
 */
package com.alvodex.stu.wxapi;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.MemberInfo;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.OrderGift;
import com.alvodex.stu.model.PayVerifySuccess;
import com.alvodex.stu.model.ProductSnapshot;
import com.alvodex.stu.ui.activity.MemberPaySuccessActivity;
import com.alvodex.stu.ui.activity.SelectCourseTimeActivity;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import app.ui.contract.PayVerifyView;
import app.presenter.TextActionView;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.PayChannelHelper;
import app.di.component.AppComponent;
import app.di.component.WXPayEntryComponent;
import app.config.StudentConfigStore;
import app.event.MemberOrderInfo;
import app.event.TimeUnusedEvent;
import app.client.core.event.PayResultConfirmEvent;
import app.event.CodeHolder;
import app.event.MemberOrder;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.client.core.event.ReturnToCourseEvent;
import app.client.core.event.WxPaySuccessEvent;
import app.client.core.event.CommentPaidEvent;
import app.main.core.di.WXPayModule;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class WXPayEntryActivity extends BaseActivity implements IWXAPIEventHandler, PayVerifyView {

    /**
     * Injected in handleResult, so it is null until that injection has run.
     */
    @Inject
    public TextActionView presenter;
    @BindView(R.id.tv_result_order_code)
    public TextView tvResultOrderCode;
    @BindView(R.id.tv_result_pay_platforms)
    public TextView tvResultPayPlatforms;
    @BindView(R.id.tv_result_course_times)
    public TextView tvResultCourseTimes;
    @BindView(R.id.tv_result_money_pay)
    public TextView tvResultMoneyPay;
    @BindView(R.id.bt_select_course)
    public Button btSelectCourse;
    @BindView(R.id.tv_product_name)
    public TextView tvProductName;

    public IWXAPI wxApi;
    public String orderType;
    public String orderCode;
    /**
     * Chooses how showVerifyFailure renders the paid amount: coin units divided by 10000, or yuan
     * divided by 100.
     */
    public boolean isExchangeComment;//标识是米币兑换课时还是外教点评
    /**
     * Compared against 7 to choose between confirmOrder and confirmInformation and between the
     * button's two routes.
     */
    public int payChannel;//付款方式
    /**
     * Starts as an empty OrderData in initView and is replaced by showVerifyFailure; the button
     * handler reads its id.
     */
    public OrderData orderData;
    /**
     * Set only in showVerifyFailure; when non-null, showVerifyOrder opens the member success page
     * instead of course time selection.
     */
    public OrderGift orderGift;
    public Boolean fromCourse = false;
    public MemberInfo memberInfo;

    @Override
    public void setListener() {
        // throttleFirst lets only the first tap in each 1000 ms window through, so a double tap
        // cannot post the events or start the next screen twice.
        RxView.clicks(btSelectCourse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // orderType can also become "comment" later, when showVerifyFailure sees a
                    // CRITIQUE combo type.
                    if (StringUtils.equals(orderType, "comment")) {
                        OttoManager.getInstance().post(new CommentPaidEvent());
                        //支付成功,跳转到分享界面
                        Bundle bundle = new Bundle();
                        bundle.putString("tutorType", "comment");
                        startActivity(ShareWithFriendActivity.class, bundle);
                        if (fromCourse) {
                            //从选课进来的
                            OttoManager.getInstance().post(new ReturnToCourseEvent());
                        } else {
                            OttoManager.getInstance().post(new PayResultConfirmEvent());
                        }
                        finish();
                    } else {
                        if (payChannel == 7){
                            // A null memberInfo counts as the member page being switched off.
                            boolean isShowMemberPage =  memberInfo!=null?StringUtils.equals(memberInfo.getShowMemberPageConfig(),"ON"):false;
                            if (isShowMemberPage){
                                Bundle bundle = new Bundle();
                                bundle.putInt("jump_channel",1);
                                startActivity(MemberPaySuccessActivity.class,bundle, true);
                            }else {
                                finish();
                            }
                            OttoManager.getInstance().post(new PayResultConfirmEvent());
                        }else {
                            // Queries with the id held in orderData; before showVerifyFailure
                            // runs, that is the id of the empty OrderData created in initView.
                            presenter.queryOrder(String.valueOf(orderData.getId()));
                            OttoManager.getInstance().post(new PayResultConfirmEvent());
                        }
                    }
                    // Runs after either branch, so the stored from_course flag is cleared after
                    // every handled tap.
                    PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean("from_course", false);
                }, Logger::reportThrowable);
    }

    @Override
    public int setView() {
        return R.layout.aty_pay_result;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        // With a null bundle, all fields keep their defaults: orderType stays null, payChannel
        // stays 0 and fromCourse stays false.
        if (bundle != null) {
            orderCode = bundle.getString("orderCode");
            orderType = bundle.getString("orderType");
            isExchangeComment = bundle.getBoolean("isExchangeComment");
            // getInt returns 0 when the "pay_channal" key is absent.
            payChannel = bundle.getInt("pay_channal");
            // Normalising null to "" keeps later string comparisons on orderType null-free.
            if (orderType == null) {
                orderType = "";
            }
            if (StringUtils.equals(bundle.getString("from_course"), "from_course")) {
                fromCourse = true;
            } else {
                fromCourse = false;
            }
        }
    }

    @Override
    public void initView() {
        // A stored channel of 7 overrides the bundle value; any other stored value leaves the
        // bundle's channel in place.
        int channel = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("pay_channal", 0);
        if (channel == 7){
            payChannel = channel;
        }
        btSelectCourse.setEnabled(false);
        orderData = new OrderData();

        // Only a false flag from the bundle falls back to the stored preference, so a bundle
        // "from_course" value wins.
        if (!fromCourse) {
            fromCourse = PreferenceU.getInstance(CommApplication.getAppContext())
                    .getBoolean("from_course", false);
        }
        // Both an empty and a missing code fall back to the config store.
        if ("".equals(orderCode) || orderCode == null) {
            orderCode = StudentConfigStore.getInstance().getOrderCode();
        }
        if (payChannel == 7){
            presenter.confirmOrder(orderCode);
        }else {
            presenter.confirmInformation(orderCode);
        }
        String APP_ID = "YOUR_WECHAT_APP_ID";
        wxApi = WXAPIFactory.createWXAPI(this, APP_ID);
        // Lets the SDK parse the launching intent and call onReq or onResp on this activity if it
        // carries a WeChat message.
        wxApi.handleIntent(getIntent(), this);
        if (StringUtils.equals(orderType, "comment")) {
            btSelectCourse.setText(getString(R.string.finish));
            tvProductName.setText(getString(R.string.text_foreign_comment_count));
        }
        memberInfo = MemberUtils.loadMemberInfo();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returns false without calling the superclass, so the default back handling does not run
        // from here.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this intent before the SDK re-parses it for
        // a new response.
        setIntent(intent);
        wxApi.handleIntent(intent, this);
    }

    public String formatPrice(double price) {
        String cost;
        // Two decimals only when there is a fractional part: 19.9 gives "19.90", while 20.0 gives
        // "20".
        if (price - (int) price > 0) {
            cost = String.format("%.2f", price);
        } else {
            cost = String.format("%.0f", price);
        }
        return cost;
    }

    @Override
    public void onResp(BaseResp baseResp) {
        //支付结果
        // 0表示成功，-1表示错误，-2表示取消
        int errCode = baseResp.errCode;
        // Any code other than ERR_OK, such as -1 for an error or -2 for cancel, closes the page
        // without posting an event.
        if (errCode != BaseResp.ErrCode.ERR_OK) {
            finish();
        } else {
            // The channel is read before resetPayChannel runs, so the value stored for this
            // payment is captured before the reset.
            int channel = PreferenceU.getInstance(CommApplication.getAppContext()).getInt("pay_channal", 0);
            PayChannelHelper.resetPayChannel();
            switch (channel) {
                case 4:
                    OttoManager.getInstance().post(new OrderHolder(orderData));
                    finish();
                    break;
                case 1:
                    OttoManager.getInstance().post(new MemberOrderInfo());
                    finish();
                    break;
                case 8:
                    OttoManager.getInstance().post(new WxPaySuccessEvent());
                    finish();
                    break;
                case 9:
                case 10:
                case 11:
                    OttoManager.getInstance().post(new MemberOrder());
                    finish();
                    break;
                case 6:
                    OttoManager.getInstance().post(new FreeMemberFlag(false));
                    finish();
                    break;
                // Other channels, including 7, post nothing and leave the page open to show the
                // verified result.
                default:
                    break;
            }
        }
    }

    //结束本页面
    @Subscribe
    public void getTimeUnusedOtto(TimeUnusedEvent event) {
        finish();
    }


    @Override
    public void showVerifySuccess(PayVerifySuccess data) {
        // Enables the button that stays disabled from initView until a verification result
        // arrives.
        btSelectCourse.setEnabled(true);
        tvProductName.setText("服务时限");
        tvResultOrderCode.setText(data.getOrderCode());
        tvResultCourseTimes.setText(data.getProductDesc());
        tvResultPayPlatforms.setText(data.getPayChannel());
        // payAmount is divided by 100.0, so 1990 gives 19.9, which formatPrice renders as "19.90"
        // plus the yuan label.
        tvResultMoneyPay.setText(formatPrice(data.getPayAmount() / 100.0) + context.getResources().getString(R.string.yuan));
    }

    @Override
    public void showVerifyFailure(OrderData orderData) {
        // Keeps the order so the button handler can query it by id and showVerifyOrder can check
        // orderGift.
        this.orderData = orderData;
        orderGift = orderData.getOrderGift();
        tvResultOrderCode.setText(orderData.getOrderCode());
        tvResultPayPlatforms.setText(orderData.getPayChannel());
        if (isExchangeComment) {
            // For example, a fee of 25000 gives 2.5, which is shown as "2.5" followed by the coin
            // label.
            double price = orderData.getPayFee() / 10000.0;//米币
            tvResultMoneyPay.setText(String.format("%.1f", price) + getString(R.string.pay_gold));
        } else {
            tvResultMoneyPay.setText(formatPrice(orderData.getPayFee() / 100.0) + context.getResources().getString(R.string.yuan));
        }
        tvResultCourseTimes.setText(orderData.getTotalAmount() + context.getResources().getString(R.string.time));
        btSelectCourse.setEnabled(true);
        ProductSnapshot productSnapshot = orderData.getProductSnapshot();
        if (productSnapshot != null) {
            String comboType = productSnapshot.getComboType();
            // Only a non-empty CRITIQUE combo type switches the page into comment mode; other
            // types leave orderType as it was.
            if (!StringUtils.isEmpty(comboType)) {
                if (StringUtils.equals(comboType, "CRITIQUE")) {
                    orderType = "comment";
                    btSelectCourse.setText(getString(R.string.finish));
                    tvProductName.setText(getString(R.string.text_foreign_comment_count));
                }
            }
        }
    }


    @Override
    public void showVerifyOrder(OrderData data) {
        // orderGift is only ever set in showVerifyFailure, so without that call this always takes
        // the course selection route.
        if (orderGift != null) {
            //需要送活动
            Bundle bundle = new Bundle();
            bundle.putInt("jump_channel",2);
            bundle.putSerializable("orderdata", data);
            startActivity(MemberPaySuccessActivity.class, bundle,true);
        } else {
            //不需要送活动
            startActivity(SelectCourseTimeActivity.class, buildOrderBundle(data));
        }
    }

    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        finish();
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the component from the app component and a module bound to this activity, then
        // injects the presenter field.
        WXPayEntryComponent
                .builder()
                .setDependency(appComponent)
                .setModule(new WXPayModule(this))
                .build().injectWxPayEntry(this);
    }
}
