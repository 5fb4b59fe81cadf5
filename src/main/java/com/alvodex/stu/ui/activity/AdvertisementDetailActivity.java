/*
 * Shows an advertisement page in a WebView and lets that page trigger native actions. initView
 * builds the page URL from the AdvertisementInfo in the launching intent, adds grade, user and
 * token query parameters, and loads it. The page calls JsBridge, registered as "android", on a
 * non-UI thread; JsBridge turns those calls into messages that ActivityHandler runs on the main
 * thread. The AwardView callbacks showCountdown and showAwardResult store values that the
 * coin-exchange message, back handling and the pay-result bus events read later. share() rebuilds
 * a shareable URL by stripping the token parameters that were added at load time.
 */
package com.alvodex.stu.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.AdvertisementInfo;
import com.alvodex.stu.model.ClaimAwardResult;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.media.UMImage;

import app.ui.callback.PaymentResultPresenter;
import app.ui.callback.AdvertisementDetailWebChromeClient;
import app.ui.callback.AdvertisementDetailShareListener;
import app.ui.callback.OpenPayOrderTask;
import app.ui.contract.AwardView;
import app.presenter.ReportCallback;
import app.util.ShareHelper;
import app.util.AwardShareHelper;
import app.util.StudentInfoHelper;
import app.util.EnvironmentChecker;
import app.util.ScoreCalculator;
import app.util.Logger;
import app.util.ClickThrottle;
import app.util.AwardBoxDialog;
import app.util.ShareSheet;
import app.util.EventTracker;
import app.util.AnalyticsTracker;
import app.di.component.AdvertisementDetailInjector;
import app.di.component.AppComponent;
import app.di.AwardModule;
import app.model.UserProfile;
import app.event.CodeHolder;
import app.event.FreeMemberFlag;
import app.event.OrderHolder;
import app.event.ValueRecord;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class AdvertisementDetailActivity extends BaseActivity implements AwardView {

    /**
     * Message codes that JsBridge sends to ActivityHandler, one for each page callback; the values
     * only need to be distinct within this handler.
     */
    public static final int MSG_PREPARE_COURSE = 1;
    public static final int MSG_COIN_EXCHANGE = 6;
    public static final int MSG_SECOND_BLOCK = 7;
    public static final int MSG_FIRST_BLOCK = 8;
    public static final int MSG_SHARE = 9;
    @BindView(R.id.wv_advertisement)
    public WebView wvAdvertisement;
    @BindView(R.id.iv_finish)
    public ImageView ivFinish;
    @BindView(R.id.tv_share)
    public TextView tvShare;
    //分享
    public ShareSheet shareController;
    public PreferenceU preferences;

    /**
     * Copied from AdvertisementInfo in initView; it chooses which URL parameters are added and
     * whether tvShare is shown.
     */
    public boolean allowShare;
    /**
     * Token and phone query suffix appended to the loaded URL and kept so share() can cut it back
     * out; null until initView builds a URL.
     */
    public String accessTokenParams;
    public String mobile;

    public AwardBoxDialog awardDialog;
    public final ActivityHandler handler = new ActivityHandler(this);
    /**
     * The student's gold, read once in initView and only reported to analytics on exchange.
     */
    public long totalGold;
    /**
     * leftGold and requiredCredit stay null until showCountdown stores them; a requiredCredit of
     * -1 means the student has no exchange permission.
     */
    public Long leftGold;
    /**
     * Created in initView and reused across exchanges; leftGold is written into it before
     * ChangeCourseActivity is opened.
     */
    public Bundle exchangeBundle;
    public Long requiredCredit;
    @Inject
    public ReportCallback presenter;
    /**
     * Read from the "ad_info" extra in getArgs; when it is null, initView loads no page.
     */
    public AdvertisementInfo advertisementInfo;

    /**
     * Shares the page currently shown in the WebView rather than the original activity URL, using
     * the title, description and image from advertisementInfo, through ShareHelper.shareToCircle.
     * The click is tracked before the early returns, so it is counted even when there is no
     * WebView or no URL.
     */
    private void share() {
        EventTracker.reportButtonClick("pr_article_share", "pr_article");
        if (wvAdvertisement == null) {
            return;
        }

        String url = wvAdvertisement.getUrl();
        if (StringUtils.isEmpty(url)) {
            return;
        }

        // Example: with accessTokenParams "&accessToken=T&userPhone=P", the current URL
        // "a/#/p?id=3&accessToken=T&userPhone=P" becomes "a/p?id=3" after both replacements.
        if (StringUtils.isNotEmpty(accessTokenParams) && url.contains(accessTokenParams)) {
            url = url.replace(accessTokenParams, "");
        }

        url = url.replace("#/", "");

        shareController = ShareSheet.create();

        String title = this.advertisementInfo.getActivity_name();
        String shareDesc = this.advertisementInfo.getShare_desc();
        String imageName = this.advertisementInfo.getShare_imageName();
        Bitmap logo = null;
        // A named share image is loaded through AwardShareHelper; when no name is set or loading
        // returns null, the bundled gift drawable is used, so the share always carries an image.
        if (StringUtils.isNotEmpty(imageName)) {
            logo = AwardShareHelper.loadBitmap(imageName);
        }
        if (logo == null) {
            logo = BitmapFactory.decodeResource(context.getResources(), R.drawable.img_share_gift);
        }
        UMImage image = new UMImage(activity, logo);
        if (shareController != null) {
            ShareHelper.shareToCircle(shareController, (BaseActivity) activity, url, title, shareDesc, image, new AdvertisementDetailShareListener(this));
        }
    }

    @Override
    public void getArgs(Bundle args) {
        // Ignores args and reads the serialized AdvertisementInfo straight from the launching
        // intent.
        Intent intent = getIntent();
        this.advertisementInfo = (AdvertisementInfo) intent.getSerializableExtra("ad_info");
    }

    @Override
    public int setView() {
        return R.layout.aty_advertisement_detail;
    }


    @Override
    public void initView() {
        // Created before the early returns below, which leave the page unloaded when there is no
        // current student or no WebView.
        exchangeBundle = new Bundle();
        presenter.onReportReady();
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent == null) {
            return;
        }
        totalGold = currentStudent.getGold();
        mobile = currentStudent.getMobile();
        preferences = PreferenceU.getInstance(CommApplication.getAppContext());

        if (wvAdvertisement == null) {
            return;
        }


        // JavaScript and DOM storage are turned on so the page can run and call back through
        // JsBridge; LOAD_NO_CACHE makes each visit fetch fresh content.
        wvAdvertisement.getSettings().setJavaScriptEnabled(true);
        wvAdvertisement.getSettings().setDomStorageEnabled(true);
        wvAdvertisement.addJavascriptInterface(new JsBridge(), "android");
        wvAdvertisement.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        wvAdvertisement.setWebChromeClient(new AdvertisementDetailWebChromeClient(this));
        wvAdvertisement.setWebViewClient(new AdWebViewClient());
        wvAdvertisement.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);


        if (advertisementInfo != null) {
            String finalUrl = advertisementInfo.getActivity_url();
            //是否可以分享标识
            allowShare = advertisementInfo.isAllowShare();
            // Only the text after the last "/" decides between "?" and "&"; with no "/" at all,
            // lastIndexOf gives -1, so the whole URL is checked.
            String last = StringUtils.substring(finalUrl, StringUtils.lastIndexOf(finalUrl, "/") + 1);
            if (allowShare) {
                // primary school grades load the junior version of the page
                String grade = currentStudent.getGrade();
                Set<String> set = new HashSet<>();
                set.add("一年级");
                set.add("二年级");
                set.add("三年级");
                set.add("四年级");
                set.add("五年级");
                set.add("六年级");
                // Exact match against the six grade names; a null or any other grade leaves the
                // URL unchanged.
                if (set.contains(grade)) {
                    if (StringUtils.contains(last, "?")) {
                        finalUrl += "&junior=1";
                    } else {
                        finalUrl += "?junior=1";
                    }
                }
            } else {
                // Ads that are not shareable carry the student id and shareable=1 instead of the
                // junior flag.
                if (StringUtils.contains(last, "?")) {
                    finalUrl += "&userId=" + StudentApplication.getStudentId() + "&shareable=1";
                } else {
                    finalUrl += "?userId=" + StudentApplication.getStudentId() + "&shareable=1";
                }
            }

            // Example: "a/p" with allowShare false becomes
            // "a/p?userId=S&shareable=1&version=...&accessToken=T&userPhone=P"; the token and
            // phone always come last, matching what share() strips.
            String token = StudentApplication.getToken();
            String accessToken = "&accessToken=" + token;
            accessTokenParams = accessToken + "&userPhone=" + mobile;

            // This check looks at the whole URL, so the version parameter follows whatever
            // separator the earlier steps left.
            if (StringUtils.contains(finalUrl, "?")) {
                finalUrl += "&";
            } else {
                finalUrl += "?";
            }
            finalUrl += "version=" + "13.8.5";

            finalUrl += accessTokenParams;
            wvAdvertisement.loadUrl(finalUrl);
            // Stores the activity id under a key prefixed with the student id, giving each student
            // on the device a separate entry.
            preferences.saveString(StudentApplication.getStudentId() + "activity_id", advertisementInfo.getActivity_id());
        }
        wvAdvertisement.requestFocus();
        // The share button is hidden by default and shown only for shareable ads; INVISIBLE keeps
        // its layout space.
        tvShare.setVisibility(View.INVISIBLE);
        if (allowShare) {
            tvShare.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void setListener() {
        // throttleFirst keeps only the first click in each 500 ms window, so a double tap neither
        // finishes twice nor opens two share sheets.
        RxView.clicks(ivFinish)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish());
        RxView.clicks(tvShare)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    share();
                    EventTracker.reportDebug("自主学习：AdvertisementDetailActivity点击分享按钮");

                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to UMShareAPI so the share SDK can complete flows that return from
        // another app.
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Back first closes the share sheet, is swallowed while the award dialog's content box is
        // showing, then walks back through the web history, and only then finishes.
        if (shareController != null && shareController.isAttached()) {
            shareController.hide();
        } else if (awardDialog != null && awardDialog.isContentBoxShowing()) {
            return;
        } else if (wvAdvertisement != null && wvAdvertisement.canGoBack()) {
            wvAdvertisement.goBack();
        } else {
            finish();
        }
    }


    @Override
    public void onDestroy() {
        if (handler != null) {
            // Drops queued page messages so none of them runs after the activity is gone.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Asks the page to stop playback by calling its pause() and pauseVideo() JavaScript
        // functions.
        wvAdvertisement.loadUrl("javascript:pause()");
        wvAdvertisement.loadUrl("javascript:pauseVideo()");
    }

    @Subscribe
    public void finishPage(CodeHolder value) {
        finish();
    }


    private class AdWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (EnvironmentChecker.INSTANCE.isNotXuzhou()) {
                view.loadUrl(url);
            }
            return true;
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    public class JsBridge {
        public final AdvertisementDetailActivity outer = AdvertisementDetailActivity.this;

        @JavascriptInterface
        public void clickButtonPrepareCourse() {
            handler.sendEmptyMessage(MSG_PREPARE_COURSE);
        }

        @JavascriptInterface
        public void showCoinExchangeCourse() {
            handler.sendEmptyMessage(MSG_COIN_EXCHANGE);
        }

        @JavascriptInterface
        public void secondBlock() {
            handler.sendEmptyMessage(MSG_SECOND_BLOCK);
        }


        @JavascriptInterface
        public void firstBlock() {
            handler.sendEmptyMessage(MSG_FIRST_BLOCK);
        }

        @JavascriptInterface
        public void shareAlvoDex() {
            handler.sendEmptyMessage(MSG_SHARE);
        }

        @JavascriptInterface
        public void payOrder(String orderId, String orderCode, double fee, double credit) {
            final OrderData data = new OrderData();
            data.setOrderCode(orderCode);
            data.setPayFee(fee);
            data.setMaxUsableBalance(credit);
            activity.runOnUiThread(new OpenPayOrderTask(this, data));
        }
    }

    /**
     * Runs the bridge's requests on the thread that created the activity, the main thread. The
     * WeakReference lets a destroyed activity be collected, and messages are ignored once it is
     * gone or no longer alive.
     */
    private class ActivityHandler extends Handler {
        public final WeakReference<AdvertisementDetailActivity> activityRef;

        public ActivityHandler(AdvertisementDetailActivity activity) {
            this.activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            final AdvertisementDetailActivity activity = this.activityRef.get();

            if (activity == null) {
                return;
            }

            if (!activity.isActivityAlive()) {
                return;
            }

            switch (msg.what) {
                case MSG_SHARE: {
                    share();
                    break;
                }
                case MSG_PREPARE_COURSE: {
                    // Ignores rapid repeats, because this path posts a bus event and finishes the
                    // activity.
                    if (ClickThrottle.isFastClick()) {
                        return;
                    }
                    // Switch the main page to the schedule module
                    ValueRecord value = new ValueRecord();
                    value.setKey(activity.context.getResources().getString(R.string.module_schdule));
                    value.setValue(1);
                    OttoManager.getInstance().post(value);
                    activity.finish();
                    break;
                }
                case MSG_COIN_EXCHANGE: {
                    // Null means showCountdown has not delivered the requirement yet, so the tap
                    // is ignored without any tip.
                    if (getRequiredCredit(activity) == null) {
                        return;
                    }

                    if (getRequiredCredit(activity) == -1) {
                        activity.onTip(activity.getString(R.string.no_change_permissions));
                        return;
                    }

                    // Example: with requiredCredit 50000 and a current score of 60000,
                    // ChangeCourseActivity opens with leftGold in the bundle. A score of 40000
                    // shows the tip with 50000 / 10000 = "5" instead; the division is on longs, so
                    // 45000 would show "4".
                    if (ScoreCalculator.getCurrentScore() >= getRequiredCredit(activity)) {
                        Map<String, Object> map = new HashMap<>();
                        map.put("click_exchange", true);
                        map.put("total_gold", getTotalGold(activity));
                        map.put("total_credit", ScoreCalculator.getCurrentScore());
                        map.put("exchange_type", "course");
                        Logger.logInfo("click_exchangetrue ;total_gold" + getTotalGold(activity) + " ;total_credit" + ScoreCalculator.getCurrentScore() + " EXCHANGE_TYPE:" + "course");
                        // The analytics properties mirror the log line: total gold, current score
                        // and the exchange type.
                        AnalyticsTracker.getInstance().trackEventWithProperties("track", "exchange_gold", map);
                        getExchangeBundle(activity).putLong("leftGold", getLeftGold(activity));
                        openActivityFromHandler(activity, ChangeCourseActivity.class, getExchangeBundle(activity));
                    } else {
                        activity.onTip(String.format(activity.getString(R.string.not_have_fifty_thousand_money), String.valueOf(getRequiredCredit(activity) / 10000)));
                    }
                    break;
                }
            }
        }
    }

    /**
     * Static accessors that expose the activity's fields and methods to the handler and to helper
     * classes that are given the activity.
     */
    public static ActivityHandler getHandler(AdvertisementDetailActivity activity) {
        return activity.handler;
    }

    public static Bundle getExchangeBundle(AdvertisementDetailActivity activity) {
        return activity.exchangeBundle;
    }

    public static Long getLeftGold(AdvertisementDetailActivity activity) {
        return activity.leftGold;
    }

    public static Long getRequiredCredit(AdvertisementDetailActivity activity) {
        return activity.requiredCredit;
    }


    public static long getTotalGold(AdvertisementDetailActivity activity) {
        return activity.totalGold;
    }

    public static void startShare(AdvertisementDetailActivity activity) {
        activity.share();
    }

    public static void openActivity(AdvertisementDetailActivity activity, Class clz, Bundle bundle) {
        activity.startActivity(clz, bundle);
    }

    public static void openActivityFromHandler(AdvertisementDetailActivity activity, Class clz, Bundle bundle) {
        activity.startActivity(clz, bundle);
    }

    @Subscribe
    public void paySuccessReceived(OrderHolder value) {
        if (!isActivityAlive()) {
            return;
        }

        if (awardDialog != null) {
            PaymentResultPresenter dialog = awardDialog.getAwardPopup();
            if (dialog != null) {
                dialog.onPayResult(value);
            }
        }
    }

    @Subscribe
    public void payMemberSuccessReceived(FreeMemberFlag flag) {
        if (!isActivityAlive()) {
            return;
        }

        if (awardDialog != null) {
            PaymentResultPresenter dialog = awardDialog.getAwardPopup();
            if (dialog != null) {
                dialog.onFreeMemberLoaded(flag);
            }
        }
    }

    @Override
    public void showError(String errorMessage) {
        if (isActivityAlive()) {
            showConfirmTitleDialog(getString(R.string.tip), errorMessage,
                    getString(R.string.got_it), null);
        }
    }

    @Override
    public void showCountdown(Long leftGold, Long requiredCredit) {
        this.leftGold = leftGold;
        this.requiredCredit = requiredCredit;
    }

    @Override
    public void showAwardResult(ClaimAwardResult result, String activityType) {
        if (isActivityAlive()) {
            awardDialog = new AwardBoxDialog((BaseActivity) activity, result, activityType, "AlvodexActivityWeb");
        }
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {
        AdvertisementDetailInjector.builder()
                .setApplicationComponent(appComponent)
                .setModule(new AwardModule(this))
                .build()
                .inject(this);
    }

}
