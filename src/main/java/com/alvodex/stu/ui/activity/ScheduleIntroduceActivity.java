/*
 * Shows a course introduction page in a WebView and lets the page's scripts start gold-coin
 * exchanges of course combos or purchases of reviews. getArgs reads the page type and combo type
 * from the launch bundle. initView maps the page type to a title, a page location, a region and a
 * business code, asks the presenter for tips and gold and score limits, and loads the page. Script
 * calls arrive through WebJsBridge and are forwarded as message codes to ActivityHandler, which
 * does the UI work and opens the shared exchange sheet. Presenter callbacks fill combos,
 * reserveGold and unlockTime, and onOrderCreated saves the new balance and moves on to time
 * selection or payment.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ChangeCourseOrder;
import com.alvodex.stu.model.Combo;
import com.alvodex.stu.model.ExchangeCombos;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.SystemMeminfo;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.wxapi.WXPayEntryActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.ScheduleIntroduceWebViewClient;
import app.ui.callback.IntroWebChromeClient;
import app.ui.contract.ComboView;
import app.presenter.OrderCallback;
import app.util.StudentInfoHelper;
import app.util.StoragePaths;
import app.util.ScoreCalculator;
import app.util.Logger;
import app.util.FileUtil;
import app.util.DeviceInfo2;
import app.util.PayChannelHelper;
import app.util.CourseChangeSheet;
import app.common.widget.FloatView;
import app.di.component.AppComponent;
import app.di.component.ScheduleIntroduceComponentImpl;
import app.di.ScheduleIntroduceModule;
import app.model.UserProfile;
import app.main.core.event.StopVideoEvent;
import app.event.CodeHolder;
import app.main.core.event.CommentOrderEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 课程介绍
 */

public class ScheduleIntroduceActivity extends BaseActivity implements ComboView {

    /**
     * Message codes that WebJsBridge posts to ActivityHandler. MSG_PROGRESS_TICK is also reposted
     * by the handler itself, so each value must stay distinct for the switch to tell them apart.
     */
    public static final int MSG_PREPARE_COURSE = 1;
    public static final int MSG_SEE_DETAILS = 2;
    public static final int MSG_PROGRESS_TICK = 3;
    public static final int MSG_COIN_CHANGE_COURSE = 4;
    public static final int MSG_SHOW_COIN_EXCHANGE = 5;
    public static final int MSG_EXCHANGE_DISMISS = 6;
    public static final int MSG_LOOK_EVALUATION = 7;
    public static final int MSG_EXCHANGE_FOREIGN_REVIEW = 8;
    public static final int MSG_BUY_EVALUATION = 9;

    @BindView(R.id.pb_progress_bar)
    public ProgressBar pbProgressBar;
    @BindView(R.id.webview)
    public WebView webview;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    /**
     * Expected values are HTML_ONE to HTML_SEVEN. The value picks the title and page in initView,
     * and picks which flow MSG_SHOW_COIN_EXCHANGE opens.
     */
    public String htmlType;                   //课程介绍页类型
    /**
     * Counts up once per tick and wraps from 100 back to 0 in MSG_PROGRESS_TICK.
     */
    public int progress = 0;                  //进度条
    /**
     * HTML_FOUR, HTML_FIVE and HTML_SEVEN store an absolute URL here, while the other types store
     * a path relative to alvodex-class.
     */
    public String pageUrl;
    /**
     * Reused as the extras for the next screen: initView puts comboType in it, and onOrderCreated
     * adds the order fields before starting payment.
     */
    public Bundle args;
    /**
     * The handler keeps only a weak reference to the activity, so queued or delayed messages do
     * not hold a destroyed activity. onDestroy also empties its queue.
     */
    public final ActivityHandler handler = new ActivityHandler(this);
    /**
     * Set by onExperienceChecked. A value of -1 blocks both exchange flows; otherwise it is the
     * minimum current score required. Until that callback runs it stays 0.
     */
    public long unlockTime;
    /**
     * Loaded from the stored student in initView, then replaced by the balance that comes back
     * with each created order.
     */
    public long goldBalance;                  //学生金币
    /**
     * The minimum gold that must remain after an exchange, checked in hasEnoughGold.
     */
    public long reserveGold;                  //保底金币
    public UserProfile userAccount;
    public String comboType;

    @Inject
    public OrderCallback presenter;
    /**
     * Appended to by showCombos. Every read in this class uses only the first entry.
     */
    public ArrayList<Combo> combos;         //浮窗所需的数据
    /**
     * Singleton sheet shared by both exchange flows; each flow reconfigures it and replaces its
     * listener before use.
     */
    public CourseChangeSheet exchangeDialog;
    /**
     * The count picked in the sheet, written just before hasEnoughGold reads it.
     */
    public int selectedAmount;
    /**
     * Stays null for HTML_ONE, HTML_FOUR and HTML_FIVE, and is sent to the presenter as it is.
     */
    public String courseRegion;             //所需参数之国内\国外
    /**
     * Stays 0 for HTML_ONE. The codes 1001 and 1002 are also the order types passed to
     * onOrderChange and received again in onOrderCreated.
     */
    public int businessType;                //所需参数之兑课\评阅

    /**
     * Price is the first combo's pay fee times selectedAmount, and the result is true when the
     * balance minus that price still covers reserveGold. For example, balance 50000, fee 10000 and
     * reserve 15000 gives true for 3 (20000 left) and false for 4 (10000 left). With no combo the
     * price is 0, so only balance against reserve counts.
     */
    public boolean hasEnoughGold() {      //兑课\评阅时检测学生金币是否足够
        double price = 0;
        if (combos.size() != 0 && combos.get(0) != null) { //非空验证
            // The fee is cast to double first, so the product is computed in floating point.
            price = (double) combos.get(0).getPayFee() * selectedAmount;
        }
        return goldBalance - price >= reserveGold;
    }

    @Override
    public int setView() {
        return R.layout.aty_schedule_introduce;
    }

    /**
     * JavaScript must be on for the pages to reach the bridge. The bridge and the client are
     * attached before startEyeProtectTimer calls loadUrl, so the first page already sees them.
     */
    public void initWebView() {
        webview.getSettings().setJavaScriptEnabled(true);
        webview.getSettings().setSavePassword(false);
        // Page scripts reach the bridge methods through a global object called android, for
        // example android.buyEvaluation().
        webview.addJavascriptInterface(new WebJsBridge(), "android");
        webview.setWebViewClient(new ScheduleIntroduceWebViewClient(this));
        startEyeProtectTimer();
    }

    /**
     * Moves bridge calls onto the thread that created the handler. Here that is the main thread,
     * because the handler is created in a field initializer while the activity is constructed.
     */
    public static class ActivityHandler extends Handler {
        public final WeakReference<ScheduleIntroduceActivity> activityRef;

        public ActivityHandler(ScheduleIntroduceActivity activity) {
            super();
            activityRef = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            // Messages can arrive after the activity is collected or finished, so both cases drop
            // the message.
            ScheduleIntroduceActivity curActivity = activityRef.get();
            if (null == curActivity)
                return;
            if (!curActivity.isActivityAlive()) {
                return;
            }
            switch (msg.what) {
                case MSG_PREPARE_COURSE:
                    break;
                case MSG_SEE_DETAILS:
                    curActivity.tvHeaderTitle.setText(R.string.good_teachers);
                    // A downloaded copy under the files path is preferred; otherwise the copy
                    // bundled in assets is loaded.
                    String realWhy = StoragePaths.getInstance().getFilesPath() + "/staticres/alvodex-class/detail/detail2/why-Android.html";
                    if (FileUtil.isExist(realWhy)) {
                        curActivity.webview.loadUrl("file://" + realWhy);
                    } else {
                        curActivity.webview.loadUrl("file:///android_asset/alvodex-class/detail/detail2/why-Android.html");
                    }
                    break;
                // Each tick advances the bar by one, wraps after 100 and reschedules itself 10 ms
                // later. The loop therefore runs until onDestroy removes pending messages.
                case MSG_PROGRESS_TICK:
                    curActivity.progress++;
                    curActivity.pbProgressBar.setProgress(curActivity.progress);
                    if (curActivity.progress == 100) curActivity.progress = 0;
                    curActivity.handler.sendEmptyMessageDelayed(MSG_PROGRESS_TICK, 10);
                    break;
                case MSG_COIN_CHANGE_COURSE:
                    curActivity.webview.loadUrl("https://www.school.example/activity/exchange/index-Android.html");
                    break;
                // If unlockTime is -1, a no-permission tip is shown. If the score is below
                // unlockTime, the threshold tip is shown. Otherwise the presenter is told first,
                // then HTML_FOUR opens ChangeCourseActivity, the four listed types open the sheet,
                // and any other type does nothing more.
                case MSG_SHOW_COIN_EXCHANGE:                       //点击兑课插件
                    if (curActivity.unlockTime != -1) {                          //是否解锁功能
                        if (ScoreCalculator.getCurrentScore() >= curActivity.unlockTime) {             //兑课权限验证
                            curActivity.presenter.onOrderUpdate(true, curActivity.goldBalance,
                                    ScoreCalculator.getCurrentScore(), "course");
                            if (StringUtils.equals(curActivity.htmlType, "HTML_FOUR")) {
                                curActivity.startActivity(ChangeCourseActivity.class);
                            } else if (StringUtils.equals(curActivity.htmlType, "HTML_TWO")
                                    || StringUtils.equals(curActivity.htmlType, "HTML_THREE")
                                    || StringUtils.equals(curActivity.htmlType, "HTML_SIX")
                                    || StringUtils.equals(curActivity.htmlType, "HTML_SEVEN")) {
                                // Without a usable first combo, this break leaves the switch
                                // before the sheet is shown.
                                if (curActivity.combos.size() == 0 || curActivity.combos.get(0) == null) {          //无可用套餐
                                    break;
                                }

                                // The sheet's maximum count is the combo's total amount.
                                curActivity.exchangeDialog.showSheet(curActivity, curActivity.combos.get(0).getTotalAmount(), curActivity.getString(R.string.nums_of_class));
                                curActivity.exchangeDialog.setCountByTimes(false);
                                // StringUtils.split treats runs of semicolons as one separator and
                                // returns null for a null description. For "A;B;C" the title is A
                                // and the description is "B\nC". For "A;;C" only two parts come
                                // back, so no description is set.
                                String[] split = StringUtils.split(curActivity.combos.get(0).getComboDesc(), ";");
                                if (split != null && split.length > 0 && StringUtils.isNotEmpty(split[0])) {
                                    curActivity.exchangeDialog.setTitle(split[0]);
                                }
                                if (split != null && split.length > 2 && StringUtils.isNotEmpty(split[1]) && StringUtils.isNotEmpty(split[2])) {
                                    curActivity.exchangeDialog.setDesc(split[1] + "\n" + split[2]);
                                }
                                // Shows the fee divided by 10000 followed by the gold_thousand
                                // text; a fee of 25000 shows as 2.5.
                                curActivity.exchangeDialog.setCoin(String.valueOf(curActivity.combos.get(0).getPayFee() / 10000.0) + curActivity.getString(R.string.gold_thousand));
                                curActivity.exchangeDialog.setPrice(curActivity.combos.get(0).getPayFee(), curActivity.goldBalance);
                                // Exchange mode is on only when the flag is exactly "ENABLE";
                                // StringUtils.equals returns false for null.
                                curActivity.exchangeDialog.setExchangeMode(StringUtils.equals(curActivity.combos.get(0).getFlagEnable(), "ENABLE"));
                                curActivity.exchangeDialog.animateIn();
                                // If gold is enough and the check box is set, the callback builds
                                // an order holding one ExchangeCombos entry for the chosen count.
                                // It sends the order with type 1001, which onOrderCreated turns
                                // into the time-selection screen.
                                curActivity.exchangeDialog.setListener((v, isCheck, count) -> {
                                    curActivity.selectedAmount = count;
                                    if (curActivity.hasEnoughGold()) {
                                        ChangeCourseOrder changeCourseOrder = new ChangeCourseOrder();
                                        changeCourseOrder.setOrderSource("ANDROID");
                                        ArrayList<ExchangeCombos> exchangeCombos = new ArrayList<>();
                                        if (isCheck) {
                                            ExchangeCombos exchangeCombo = new ExchangeCombos();
                                            if (curActivity.combos.size() != 0 && curActivity.combos.get(0) != null) {
                                                exchangeCombo.setComboId(curActivity.combos.get(0).getId());
                                            }
                                            exchangeCombo.setExchangeAmount(count);
                                            exchangeCombos.add(exchangeCombo);
                                            changeCourseOrder.setExchangeCombos(exchangeCombos);
                                            curActivity.presenter.onOrderChange(changeCourseOrder, 1001);
                                        } else {
                                            curActivity.onTip(R.string.do_not_chose_combo);
                                        }
                                    } else {

                                        curActivity.onTip(R.string.do_not_have_enough_money);
                                    }
                                });
                            }
                        } else {
                            // Integer division drops the remainder, so an unlockTime of 55000 is
                            // shown as 5.
                            curActivity.onTip(String.format(curActivity.getString(R.string.not_have_fifty_thousand_money), String.valueOf(curActivity.unlockTime / 10000L)));
                        }
                    } else {            //功能不被允许
                        curActivity.onTip(curActivity.getString(R.string.no_change_permissions));
                    }
                    break;
                case MSG_EXCHANGE_DISMISS:
                    // Calls the page's own exchangeDimiss script function by name.
                    curActivity.webview.loadUrl("javascript:exchangeDimiss()");
                    break;
                case MSG_LOOK_EVALUATION:
                    String realEvaluate = StoragePaths.getInstance().getFilesPath() + "/staticres/alvodex-class/detail/evaluation.html";
                    if (FileUtil.isExist(realEvaluate)) {
                        curActivity.webview.loadUrl("file://" + realEvaluate);
                    } else {
                        curActivity.webview.loadUrl("file:///android_asset/alvodex-class/detail/evaluation.html");
                    }
                    break;
                case MSG_EXCHANGE_FOREIGN_REVIEW:
                    break;
                // The same gating as the exchange flow, except that the combo check runs before
                // the presenter is told, and the sheet count is capped by what the balance can
                // buy.
                case MSG_BUY_EVALUATION:
                    if (curActivity.unlockTime != -1) {
                        if (ScoreCalculator.getCurrentScore() >= curActivity.unlockTime) {
                            if (curActivity.combos.size() == 0 || curActivity.combos.get(0) == null) {
                                break;
                            }
                            curActivity.presenter.onOrderUpdate(true, curActivity.goldBalance,
                                    ScoreCalculator.getCurrentScore(), "comment");
                            // The affordable count is the floor of (goldBalance − 1000) / fee. For
                            // example, gold 6000 and fee 2000 give 2.5, so 2. A result of 0 or
                            // less shows the tip instead of the sheet.
                            if ((int) ((double) (curActivity.goldBalance - 1000L) / curActivity.combos.get(0).getPayFee()) <= 0) {
                                curActivity.onTip(R.string.do_not_have_enough_money_atlest_left);
                            } else {
                                // Takes the smaller of the affordable count and the combo's total
                                // amount: affordable 2 with a total of 5 gives 2, and affordable 8
                                // with a total of 5 gives 5.
                                int totalAmount = (int) ((double) (curActivity.goldBalance - 1000L) / curActivity.combos.get(0).getPayFee())
                                        >= curActivity.combos.get(0).getTotalAmount() ?
                                        curActivity.combos.get(0).getTotalAmount() : (int) ((double) (curActivity.goldBalance - 1000L) / curActivity.combos.get(0).getPayFee());

                                curActivity.exchangeDialog.showSheet(curActivity, totalAmount, curActivity.getString(R.string.num_of_time));
                                curActivity.exchangeDialog.setCountByTimes(true);
                                String[] split = StringUtils.split(curActivity.combos.get(0).getComboDesc(), ";");
                                if (split != null && split.length > 0 && StringUtils.isNotEmpty(split[0])) {
                                    curActivity.exchangeDialog.setTitle(split[0]);
                                }
                                if (split != null && split.length > 2 && StringUtils.isNotEmpty(split[1]) && StringUtils.isNotEmpty(split[2])) {
                                    curActivity.exchangeDialog.setDesc(split[1] + "\n" + split[2]);
                                }
                                curActivity.exchangeDialog.setCoin(String.valueOf(curActivity.combos.get(0).getPayFee() / 10000.0) + curActivity.getString(R.string.gold_thousand));
                                curActivity.exchangeDialog.setPrice(curActivity.combos.get(0).getPayFee(), curActivity.goldBalance);
                                curActivity.exchangeDialog.setExchangeMode(StringUtils.equals(curActivity.combos.get(0).getFlagEnable(), "ENABLE"));
                                curActivity.exchangeDialog.animateIn();
                                // Same order building as the exchange sheet, but with type 1002,
                                // which leads to the payment screen in onOrderCreated.
                                curActivity.exchangeDialog.setListener((v, isCheck, count) -> {
                                    curActivity.selectedAmount = count;
                                    if (curActivity.hasEnoughGold()) {

                                        ChangeCourseOrder changeCourseOrder = new ChangeCourseOrder();
                                        changeCourseOrder.setOrderSource("ANDROID");
                                        ArrayList<ExchangeCombos> exchangeCombos = new ArrayList<>();
                                        if (isCheck) {
                                            ExchangeCombos exchangeCombo = new ExchangeCombos();
                                            if (curActivity.combos.size() != 0 && curActivity.combos.get(0) != null) {
                                                exchangeCombo.setComboId(curActivity.combos.get(0).getId());
                                            }
                                            exchangeCombo.setExchangeAmount(count);
                                            exchangeCombos.add(exchangeCombo);
                                            changeCourseOrder.setExchangeCombos(exchangeCombos);
                                            curActivity.presenter.onOrderChange(changeCourseOrder, 1002);
                                        } else {

                                            curActivity.onTip(R.string.do_not_chose_combo);
                                        }
                                    } else {

                                        curActivity.onTip(R.string.do_not_have_enough_money);
                                    }
                                });
                            }
                        } else {
                            curActivity.onTip(String.format(curActivity.getString(R.string.not_have_fifty_thousand_money), String.valueOf(curActivity.unlockTime / 10000L)));
                        }
                    } else {
                        curActivity.onTip(curActivity.getString(R.string.no_change_permissions));
                    }
                    break;
            }
        }
    }

    @Override
    public void initView() {
        // These are created before the switch so that every page type has them.
        exchangeDialog = CourseChangeSheet.getInstance();
        args = new Bundle();
        combos = new ArrayList<>();
        // htmlType must be non-null here, because a switch on a null String throws
        // NullPointerException. An unmatched type leaves pageUrl null and only uses the fields
        // created above.
        switch (htmlType) {
            case "HTML_ONE":
                tvHeaderTitle.setText(R.string.magic_study);
                pageUrl = "index-Android.html";
                break;
            case "HTML_TWO":
                tvHeaderTitle.setText(R.string.repid_ascension);
                args.putString("comboType", comboType);
                courseRegion = "CN";
                businessType = 1001;
                pageUrl = "detail/detail2-Android.html";
                break;
            case "HTML_THREE":
                tvHeaderTitle.setText(R.string.talk_foreign);
                args.putString("comboType", comboType);
                courseRegion = "FRN";
                businessType = 1001;
                pageUrl = "detail/detail1-Android.html";
                break;
            case "HTML_FOUR":
                tvHeaderTitle.setText(R.string.alvodex_sister);
                pageUrl = "https://www.school.example/activity/exchange/index-Android.html";
                businessType = 1001;
                break;
            case "HTML_FIVE":
                tvHeaderTitle.setText(R.string.exchange_foreign_comment);
                pageUrl = "https://www.school.example/exchange-review/index.html";
                businessType = 1002;
                break;
            case "HTML_SIX":
                tvHeaderTitle.setText(R.string.final_dream);
                args.putString("comboType", comboType);
                courseRegion = "FRN";
                businessType = 1001;
                pageUrl = "speaker-Android.html";
                break;
            case "HTML_SEVEN":
                tvHeaderTitle.setText(R.string.repid_ascension);
                args.putString("comboType", comboType);
                courseRegion = "CN";
                businessType = 1001;
                pageUrl = "https://www.school.example/activity/exchange/index-Android.html";
                break;
        }
        // Both requests carry the region and business code set above. Their answers come back
        // through the ComboView callbacks further down.
        presenter.onOrderTip(courseRegion, businessType);
        presenter.checkGoldAndScore(courseRegion, businessType);
        // The page starts loading before the student's gold is read below.
        initWebView();
        userAccount = StudentInfoHelper.getCurrentStudent();
        // Without a stored student, goldBalance stays 0 and the FloatView is not created.
        if (userAccount != null) {
            goldBalance = userAccount.getGold();
            Logger.logInfo("gold:" + goldBalance);
        } else {
            return;
        }

        // The float view gets this activity as its argument, and no reference to it is kept here.
        new FloatView(this);
    }


    /**
     * WebView calls these methods on its own background thread, not the main thread, so each one
     * only posts a message code and the handler does the UI work.
     */
    class WebJsBridge {
        public WebJsBridge() {}

        @JavascriptInterface
        public void clickButtonPrepareCourse() {//备课成功回调
            // A reading of 0 is treated as unknown and skips that check. Otherwise the page aborts
            // with a tip when total memory is below 1024³ bytes or free memory is below 45 × 1024²
            // bytes.
            SystemMeminfo sysMem = DeviceInfo2.readMeminfo();
            if (sysMem.getMemTotal() != 0 && sysMem.getMemTotal() < 1024 * 1024 * 1024) {//手机总内存大约1G
                onTip(R.string.mem_low_abort);
                return;
            }
            if (sysMem.getMemFree() != 0 && sysMem.getMemFree() < 45 * 1024 * 1024) {
                onTip(R.string.mem_low_abort);
                return;
            }
            handler.sendEmptyMessage(MSG_PREPARE_COURSE);
        }

        @JavascriptInterface
        public void seeDetailsIntroduce() {//查看详细介绍
            handler.sendEmptyMessage(MSG_SEE_DETAILS);
        }

        @JavascriptInterface
        public void coinChangeCourse() {//用魔术币兑换课程
            handler.sendEmptyMessage(MSG_COIN_CHANGE_COURSE);
        }

        @JavascriptInterface
        public void showCoinExchangeCourse() {//获得兑换课时页面信息
            handler.sendEmptyMessage(MSG_SHOW_COIN_EXCHANGE);
        }

        @JavascriptInterface
        public void lookDetailEvaluation() {//查看课程评估详细介绍
            handler.sendEmptyMessage(MSG_LOOK_EVALUATION);
        }

        @JavascriptInterface
        public void exchangeForeignReview() {//兑换外教点评
            handler.sendEmptyMessage(MSG_EXCHANGE_FOREIGN_REVIEW);
        }

        @JavascriptInterface
        public void buyEvaluation() {//购买课程评估
            handler.sendEmptyMessage(MSG_BUY_EVALUATION);
        }
    }

    /**
     * HTML_FOUR, HTML_FIVE and HTML_SEVEN hold absolute URLs that are loaded as they are. Other
     * types hold paths relative to alvodex-class, tried first in downloaded storage and then in
     * assets.
     */
    public void startEyeProtectTimer() {
        // The progress loop and the chrome client are set up before the page starts loading.
        startProgress();
        if (StringUtils.equals(htmlType, "HTML_FOUR") || StringUtils.equals(htmlType, "HTML_FIVE") || StringUtils.equals(htmlType, "HTML_SEVEN")) {
            webview.loadUrl(pageUrl);
        } else {
            // For example, pageUrl "detail/detail1-Android.html" becomes the files path plus
            // "/staticres/alvodex-class/detail/detail1-Android.html".
            String real = StoragePaths.getInstance().getFilesPath() + "/staticres/alvodex-class/" + pageUrl;
            if (FileUtil.isExist(real)) {
                webview.loadUrl("file://" + real);
            } else {
                webview.loadUrl("file:///android_asset/alvodex-class/" + pageUrl);
            }
        }
    }

    public void startProgress() {
        // The first tick comes 20 ms later, and later ticks are rescheduled by the handler itself.
        handler.sendEmptyMessageDelayed(ScheduleIntroduceActivity.MSG_PROGRESS_TICK, 20);
        webview.setWebChromeClient(new IntroWebChromeClient(this));
    }

    @Subscribe
    public void finishPage(CodeHolder codeHolder) {
        this.finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves htmlType null, which initView's switch cannot accept.
        if (bundle != null) {
            htmlType = bundle.getString("HTMLTYPE");
            comboType = bundle.getString("comboType");
        }
    }

    @Override
    public void inject(AppComponent appComponent) {
        // presenter is filled only by this injection, and initView calls it, so it must have run
        // by then.
        ScheduleIntroduceComponentImpl.builder()
                .setComponentDependency(appComponent)
                .setDependency(new ScheduleIntroduceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showCombos(List<Combo> comboList) {
        // Each call appends, so repeated answers add up; the flows still read only index 0.
        combos.addAll(comboList);
    }

    @Override
    public void onOrderCreated(OrderData oderData, Long gold, int type) {
        // A null gold keeps the previous goldBalance.
        if (gold != null) {
            goldBalance = gold;
        }
        // The stored student is updated and saved, so later reads of the current student see the
        // new gold.
        userAccount = StudentInfoHelper.getCurrentStudent();
        if (userAccount != null) {
            userAccount.setGold(gold);
            StudentInfoHelper.saveStudent(userAccount);
        }
        if (type == 1001)
            startActivity(SelectCourseTimeActivity.class, buildOrderBundle(oderData));
        // Adds the order code and comment flags to args, resets the pay channel, opens payment,
        // posts CommentOrderEvent and closes this page.
        if (type == 1002) {
            args.putString("orderCode", oderData.getOrderCode());
            args.putString("orderType", "comment");//----------------------------------订单类型
            args.putBoolean("isExchangeComment", true);
            PayChannelHelper.resetPayChannel();
            startActivity(WXPayEntryActivity.class, args);
            OttoManager.getInstance().post(new CommentOrderEvent());
            finish();
        }
    }

    @Override
    public void onExperienceChecked(Long reserve, Long unlock) {
        // Both values are auto-unboxed, so a null argument throws NullPointerException. An unlock
        // value of -1 blocks both exchange flows.
        this.reserveGold = reserve;
        this.unlockTime = unlock;
    }

    @Override
    public void onCombosEmpty() {

    }

    @Subscribe
    public void needStopVideo(StopVideoEvent isPause) {
        // When the event reports visible, loading an empty URL stops the page. Otherwise the page
        // is reloaded and the progress loop restarted.
        if (isPause.isVisible()) {
            webview.loadUrl("");
        } else {
            startEyeProtectTimer();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Calls the page's pause script function every time the activity pauses.
        webview.loadUrl("javascript:pause()");
    }

    @Override
    public void onDestroy() {
        if (handler != null) {
            // Removing all messages stops the self-rescheduling progress tick and drops any bridge
            // messages still waiting.
            handler.removeCallbacksAndMessages(null);
        }
        super.onDestroy();
    }

    @Override
    public void setListener() {
        // Taps within 500 ms of the last accepted one are ignored. Web history is unwound before
        // the page closes, and errors go to Logger.reportThrowable.
        RxView.clicks(ibHeaderBack).throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (webview.canGoBack()) {
                        webview.goBack();
                    } else {
                        finish();
                    }
                }, Logger::reportThrowable);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first hides the open sheet, then steps back through web history, and finally
        // finishes. After finishing, the event still falls through to super.onKeyDown.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (exchangeDialog.isShowing()) {
                exchangeDialog.hide();
                return true;
            } else {
                if (webview.canGoBack()) {
                    webview.goBack();
                    return true;
                }
                finish();
            }
        }
        return super.onKeyDown(keyCode, event);
    }
}
