/*
 * Runs the course-plan forecast screen: it shows the student's current and forecast level on a
 * progress bar and lists course, ability and data items in one RecyclerView. `getArgs` stores the
 * bundle values; `initView` then uses `productCode` and `nextTitle`, so it has to run after
 * `getArgs`. `handleResult` injects the presenter, and the presenter is used by `initView` and the
 * button click. The presenter answers through the `TermForecastView` callbacks: `showForecast`
 * fills the adapters and progress views, and `showForecastPrice`/`showForecastOrder` open
 * `PayOrderActivity`. A per-student preference flag chooses what the main button does, and Otto
 * events can close the page.
 */
package com.alvodex.stu.ui.activity;

import android.animation.ValueAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.fresco.BlurPostprocessor;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.TermCombosAbilityComplexAdapter;
import com.alvodex.stu.adapter.TermCombosCourseComplexAdapter;
import com.alvodex.stu.adapter.TermCombosDataComplexAdapter;
import com.alvodex.stu.model.ComboDurations;
import com.alvodex.stu.model.OrderData;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.AnalyticsView;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.contract.TermForecastView;
import app.presenter.ImageCallback;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.EventTracker;
import app.util.StaticResources;
import app.common.widget.FloatView;
import app.di.component.DaggerSelectCourseTypeTermAwardComponent;
import app.di.component.AppComponent;
import app.model.UserProfile;
import app.event.TimeUnusedEvent;
import app.event.CodeHolder;
import app.student.core.event.PageFinishEvent;
import app.student.core.event.PayOrderStartedEvent;
import app.di.TermForecastModule;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 选择购买课程界面
 */
public class SelectCourseTypeTermAwardActivity extends BaseActivity implements TermForecastView {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_line)
    public ImageView ivLine;

    @BindView(R.id.rl_course_term_bg)
    public RelativeLayout rlCourseTermBg;
    @BindView(R.id.iv_main_bg)
    public SimpleDraweeView ivMainBg;
    @BindView(R.id.tv_target_title)
    public TextView tvTargetTitle;
    @BindView(R.id.tv_target_desc)
    public TextView tvTargetDesc;
    @BindView(R.id.tv_content_title)
    public TextView tvContentTitle;
    @BindView(R.id.rl_container_person_info)
    public RelativeLayout rlContainerPersonInfo;
    @BindView(R.id.tv_now_ability)
    public TextView tvNowAbility;
    @BindView(R.id.tv_now_begin)
    public TextView tvNowBegin;
    @BindView(R.id.tv_current_level)
    public TextView tvCurrentLevel;
    @BindView(R.id.pb_progress)
    public RoundCornerProgressBar pbProgress;
    @BindView(R.id.rl_spray)
    public RelativeLayout rlSpray;
    @BindView(R.id.tv_progress)
    public TextView tvProgress;
    @BindView(R.id.tv_grade)
    public TextView tvGrade;
    @BindView(R.id.ll_main_analytics)
    public AnalyticsView analyticsView;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;
    @BindView(R.id.btn_select_course_count)
    public Button btnSelectCourseCount;

    @BindView(R.id.tv_target)
    public TextView tvTarget;

    /**
     * Created empty in `initView`; `buildDurationDescriptions` clears and refills this same
     * instance.
     */
    public ArrayList<String> durationDescriptions;

    public UserProfile userProfile;
    /**
     * Request code for the reward-rule `HtmlActivity` started from the main button;
     * `onActivityResult` matches on it.
     */
    public static final int REQUEST_REWARD_RULE = 1;

    /**
     * 请求的productCode
     */
    public String productCode;

    /**
     * Holds the animator most recently started by `animateProgress`; each call replaces it with a
     * new one.
     */
    public ValueAnimator progressAnimator;

    /**
     * 期数id
     */
    public int durationId;

    /**
     * 服务包code
     */
    public String awardCode;

    /**
     * 课程券
     */
    public String couponCode;

    /**
     * Applied only when `rlCourseTermBg` has no layout params yet; otherwise the existing params
     * are changed in place.
     */
    public ViewGroup.LayoutParams backgroundLayoutParams;
    /**
     * app版本号
     */
    public String appVersion;

    /**
     * 会员code
     */
    public String memberCode;

    /**
     * Assigned by the Dagger injection in `handleResult`; `initView` and the button click call it,
     * so injection must happen before either runs.
     */
    @Inject
    public ImageCallback presenter;

    /**
     * 各版本课时数量的适配器
     */
    public TermCombosCourseComplexAdapter courseAdapter;
    /**
     * 能力
     */
    public TermCombosAbilityComplexAdapter abilityAdapter;
    /**
     * 数据
     */
    public TermCombosDataComplexAdapter dataAdapter;

    public String nextTitle;

    /**
     * Set by `showForecastPrice` from the presenter, forced to 0 by `showForecastOrder`, and
     * forwarded to `PayOrderActivity` under "balance".
     */
    public double balance;


    /**
     * 设置背景的图片和高、宽
     */
    private void initBackground() {
        // With no current student the default figure is blurred and the header size is left as it
        // is.
        userProfile = StudentInfoHelper.getCurrentStudent();
        if (userProfile != null) {
            String figureUrl = userProfile.getFigure_url();
            if (StringUtils.isNotEmpty(figureUrl)) {
                ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(figureUrl, new BlurPostprocessor(80)));
            } else {
                ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
            }
            // Multiplying before dividing keeps the int arithmetic exact enough: a 1080 px wide
            // screen gives 1080 * 260 / 360 = 780 px, whereas 260 / 360 alone would truncate to 0.
            int height = (StudentApplication.getScreenWidth()) * 260 / 360;
            backgroundLayoutParams = new ViewGroup.LayoutParams(StudentApplication.getScreenWidth(), height);
            if (rlCourseTermBg.getLayoutParams() == null) {
                rlCourseTermBg.setLayoutParams(backgroundLayoutParams);
            } else {
                // Editing the existing params object keeps any margins or rules it already
                // carries; replacing it would drop them.
                rlCourseTermBg.getLayoutParams().width = StudentApplication.getScreenWidth();
                rlCourseTermBg.getLayoutParams().height = height;
            }
        } else {
            ivMainBg.setController(FrescoImageLoader.buildBlurredStringController(StaticResources.getDefaultFigureUri(), new BlurPostprocessor(80)));
        }
    }

    /**
     * 进度条动画效果
     */
    private void animateProgress(int end) {

        // Width is captured once at the start; before layout it is 0, so the spray view stays at
        // its origin during the whole animation.
        final int k = pbProgress.getWidth();
        // 动画的进度变化范围以实际为准
        float a = pbProgress.getProgress();
        float b = end;
        // 根据所需要的次数来定
        int duration = (int) Math.abs(a - b) * 20;
        progressAnimator = ValueAnimator.ofFloat(
                pbProgress.getProgress(), b);
        progressAnimator.setDuration(duration);
        progressAnimator.setInterpolator(new DecelerateInterpolator());
        // Only the secondary progress is animated; the primary progress keeps whatever
        // `bindForecastViews` set, so the bar shows current and forecast at once.
        progressAnimator.addUpdateListener(animation -> {
            float value = (float) animation.getAnimatedValue();
            // The null checks cover frames that arrive after unbinding has cleared these fields
            // while the animation is still running.
            if (pbProgress != null) {
                pbProgress.setSecondaryProgress(value);
            }

            if (rlSpray != null) {
                // The spray moves by the same fraction of the bar width: a value of 50 on a 600 px
                // bar moves it 300 px.
                rlSpray.setTranslationX(value / 100 * k);
            }
        });
        progressAnimator.start();
    }

    /**
     * 构建时长描述列表
     */
    public ArrayList<String> buildDurationDescriptions(List<ComboDurations> combosDurations) {
        // `initView` must have created the list first; the result keeps the input order, and an
        // empty input leaves it empty.
        durationDescriptions.clear();
        for (int i = 0; i < combosDurations.size(); i++) {
            durationDescriptions.add(combosDurations.get(i).getDurationDescription());
        }
        return durationDescriptions;
    }



    /**
     * Otto dispatches on the parameter type, so this and the `PageFinishEvent` overload are
     * separate subscriptions; only this one checks that the activity is alive.
     */
    @Subscribe
    public void finishPage(CodeHolder stub) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void getArgs(Bundle bundle) {
        // A null bundle leaves every field at its default. A missing "durationid" reads as 0, and
        // `awardCode`, `couponCode` and `memberCode` have no default, so they can be null when
        // passed to `presenter.onImageData`.
        if (bundle == null) return;
        nextTitle = bundle.getString("next_title", "");
        productCode = bundle.getString("productCode", "");
        durationId = bundle.getInt("durationid");
        awardCode = bundle.getString("awardCode");
        couponCode = bundle.getString("couponCode");
        appVersion = bundle.getString("app_version", "");
        memberCode = bundle.getString("memberCode");
    }

    /**
     * 接收需要结束当前页面的事件
     */
    @Subscribe
    public void getTimeUnusedOtto(TimeUnusedEvent targetOtto) {
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void initView() {
        EventTracker.reportDebug("自主学习 " + "学习预测页面的productCode " + productCode);

        tvTargetTitle.setText(nextTitle);
        // The image tip is requested only for a non-empty product code, including a code that
        // arrived as the "" default.
        if (StringUtils.isNotEmpty(productCode)) {
            presenter.showImageTip(productCode);
        }

        durationDescriptions = new ArrayList<>();
        tvHeaderTitle.setText(getString(R.string.term_title));
        initBackground();
        analyticsView.setDesc(getString(R.string.term_course_count_desc), getString(R.string.term_ability_desc), getString(R.string.term_data));
        // Index 1 is the ability tab, which matches `showForecast` installing `abilityAdapter`
        // when ability items arrive; `courseAdapter` is not created here.
        analyticsView.setSelectPosition(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShowContent.setLayoutManager(layoutManager);
        abilityAdapter = new TermCombosAbilityComplexAdapter(this, true, true, false, false);
        dataAdapter = new TermCombosDataComplexAdapter(this, true, true, true);

        // The key ends with the student id, so each student on the device has their own flag;
        // within this class only `showForecastPrice` sets it to true.
        if (PreferenceU.getInstance(
                CommApplication.getAppContext()).getBoolean(
                "buy_course_check_reward_rule" + StudentApplication.getStudentId(),
                false)) {
            btnSelectCourseCount.setText(context.getResources()
                    .getString(R.string.reservation));
        } else {
            btnSelectCourseCount.setText(context.getResources()
                    .getString(R.string.check_reward_rule));
        }

        FloatView fv = new FloatView(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // After the rule page returns OK, the flag is read again, and the label switches only if
        // the flag is now true; it is never switched back.
        if (requestCode == REQUEST_REWARD_RULE && resultCode == RESULT_OK) {
            if (PreferenceU.getInstance(
                    CommApplication.getAppContext()).getBoolean(
                    "buy_course_check_reward_rule" + StudentApplication.getStudentId(),
                    false)) {
                btnSelectCourseCount.setText(context.getResources()
                        .getString(R.string.reservation));
            }
        }
    }

    @Override
    public void setListener() {
        // `throttleFirst` passes the first click in each 1000 ms window and drops the rest, so a
        // double tap calls `finish` once.
        RxView.clicks(ibHeaderBack).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe((click) -> finish());
        // Positions other than 0 to 2 are ignored. Position 0 installs `courseAdapter`, which
        // stays null until `showForecast` has received a non-null forecast.
        analyticsView.setTermTabClickListener(position -> {
            if (position == 0) {
                rvShowContent.setAdapter(courseAdapter);
            } else if (position == 1) {
                rvShowContent.setAdapter(abilityAdapter);
            } else if (position == 2) {
                rvShowContent.setAdapter(dataAdapter);
            }
        });

        RxView.clicks(btnSelectCourseCount)
                .throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(click -> {
            EventTracker.reportButtonClick("money", "course_combo");
            EventTracker.reportCriticalPath("course_combo", "combo_detail");
            // With the flag set, the click goes straight to the presenter with the bundle values;
            // otherwise the rule page opens for a result, and `onActivityResult` updates the
            // label.
            if (PreferenceU.getInstance(
                    CommApplication.getAppContext()).getBoolean(
                    "buy_course_check_reward_rule" + StudentApplication.getStudentId(),
                    false)) {
                presenter.onImageData(durationId, awardCode, couponCode, appVersion, memberCode);
            } else {
                Intent htmlIntent = new Intent(this,
                        HtmlActivity.class);
                Bundle tb = new Bundle();
                tb.putInt("html_type",
                        9);
                htmlIntent.putExtras(tb);

                startActivityForResult(htmlIntent,
                        REQUEST_REWARD_RULE);
            }
        }, Logger::reportThrowable);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // The module receives this activity as its view, which is how the presenter's callbacks
        // reach the `TermForecastView` methods below.
        DaggerSelectCourseTypeTermAwardComponent.builder().dependencies(appComponent)
                .module(new TermForecastModule(this))
                .build().inject(this);
    }

    @Override
    public int setView() {
        return R.layout.aty_select_course_type_term_award;
    }

    /**
     * Unlike the `CodeHolder` overload, this finishes without checking that the activity is alive.
     */
    @Subscribe
    public void finishPage(PageFinishEvent stub) {
        finish();
    }

    @Override
    public void showForecastPrice(OrderData orderData, double balance) {
        if (!isActivityAlive()) return;
        this.balance = balance;
        PreferenceU.getInstance(
                CommApplication.getAppContext()).saveBoolean(
                "buy_course_check_reward_rule" + StudentApplication.getStudentId(),
                true);
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", this.balance);
        startActivity(PayOrderActivity.class, bundle);
        // Other subscribers, including `finishPage(PageFinishEvent)` only if that event is posted
        // elsewhere, learn here that payment has started.
        OttoManager.getInstance().post(new PayOrderStartedEvent());
    }

    /**
     * The integer part of a level value picks one of 15 level names, and the fractional part times
     * 100 is the percent within that level. For example, 7.35 gives level 7 and about 35%, and its
     * bar position is (7.35 - 1) / 15 * 100 ≈ 42.3.
     */
    private void bindForecastViews(TermCourseSemesterForecast combosTermBean) {
        tvTargetDesc.setText(combosTermBean.getTargetF());
        tvContentTitle.setText(combosTermBean.getContentF());

        // 接口数据
        float nowTotalAbility = combosTermBean.getProgressFuture();
        float totalNowForecast = combosTermBean.getProgressNow();


        // 进度条上的能力等级
        int totalAblityLevel = (int) nowTotalAbility;
        float toatlAblityPoint = (nowTotalAbility - totalAblityLevel) * 100;
        // 进度条上的进度值
        float totalAblityForecastPoint = ((nowTotalAbility - 1) / 15) * 100;
        String totalRoundAbilityName = "";

        // A forecast level outside 1 to 15 leaves the grade name empty.
        switch (totalAblityLevel) {
            case 1:
                totalRoundAbilityName = "初一上";
                break;
            case 2:
                totalRoundAbilityName = "初一下";
                break;
            case 3:
                totalRoundAbilityName = "初二上";
                break;
            case 4:
                totalRoundAbilityName = "初二下";
                break;
            case 5:
                totalRoundAbilityName = "初三上";
                break;
            case 6:
                totalRoundAbilityName = "初三下";
                break;
            case 7:
                totalRoundAbilityName = "高一上";
                break;
            case 8:
                totalRoundAbilityName = "高一下";
                break;
            case 9:
                totalRoundAbilityName = "高二上";
                break;
            case 10:
                totalRoundAbilityName = "高二下";
                break;
            case 11:
                totalRoundAbilityName = "高三上";
                break;
            case 12:
                totalRoundAbilityName = "高三下";
                break;
            case 13:
                totalRoundAbilityName = "四级";
                break;
            case 14:
                totalRoundAbilityName = "六级";
                break;
            case 15:
                totalRoundAbilityName = "托福";
                break;
        }

        // 本期能力等级评估
        tvGrade.setText(totalRoundAbilityName);


        // 用户当前的英语水平
        int nowAbilityLevel = (int) totalNowForecast;
        String nowAbilityLevelName = "";
        switch (nowAbilityLevel) {
            case 1:
                nowAbilityLevelName = "初一上";
                break;
            case 2:
                nowAbilityLevelName = "初一下";
                break;
            case 3:
                nowAbilityLevelName = "初二上";
                break;
            case 4:
                nowAbilityLevelName = "初二下";
                break;
            case 5:
                nowAbilityLevelName = "初三上";
                break;
            case 6:
                nowAbilityLevelName = "初三下";
                break;
            case 7:
                nowAbilityLevelName = "高一上";
                break;
            case 8:
                nowAbilityLevelName = "高一下";
                break;
            case 9:
                nowAbilityLevelName = "高二上";
                break;
            case 10:
                nowAbilityLevelName = "高二下";
                break;
            case 11:
                nowAbilityLevelName = "高三上";
                break;
            case 12:
                nowAbilityLevelName = "高三下";
                break;
            case 13:
                nowAbilityLevelName = "四级";
                break;
            case 14:
                nowAbilityLevelName = "六级";
                break;
            case 15:
                nowAbilityLevelName = "托福";
                break;
            // Any current level outside 1 to 15 borrows the forecast level name.
            default:
                nowAbilityLevelName = totalRoundAbilityName;
                break;
        }

        int rightMargin = getResources().getDimensionPixelSize(R.dimen.d22);
        // 用户当前能力
        tvNowAbility.setText(nowAbilityLevelName + (int) (((totalNowForecast) - nowAbilityLevel) * 100)
                + "%");
        int toatlAblityPointInt = (int) toatlAblityPoint;
        // A whole percent prints as an int. Otherwise one decimal is kept unless it formats as
        // ".0": 35.04 becomes "35.0" and is printed as rounded "35%", while 35.27 prints "35.3%".
        if (toatlAblityPoint - toatlAblityPointInt != 0) {
            String formatData = String.format("%.1f", toatlAblityPoint);
            if (formatData.contains(".0")) {
                tvProgress.setText(String.valueOf(Math.round(toatlAblityPoint) + "%"));
            } else {
                tvProgress.setText(formatData + "%");
            }
        } else {
            tvProgress.setText(String.valueOf(toatlAblityPointInt + "%"));
        }
        // The tvTarget label is hidden only when the current level is the top one (15).
        if (nowAbilityLevelName.equals("托福")) {
            tvTarget.setVisibility(View.GONE);
        }

        RelativeLayout.LayoutParams nowLevelparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout.LayoutParams nowAbilityparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // At level 1 the labels sit at the left margin with no offset, and the primary progress is
        // not changed, so the animation starts from whatever the bar already shows.
        if (nowAbilityLevel == 1) {
            tvNowBegin.setVisibility(View.GONE);
            nowLevelparams.setMargins(rightMargin, 0, 0, 0);
            nowLevelparams.addRule(RelativeLayout.ABOVE, R.id.pb_progress);

            tvCurrentLevel.setLayoutParams(nowLevelparams);
            tvCurrentLevel.setVisibility(View.VISIBLE);
            nowAbilityparams.setMargins(rightMargin, 0, 0, 0);
            nowAbilityparams.addRule(RelativeLayout.BELOW, R.id.pb_progress);
            tvNowAbility.setLayoutParams(nowAbilityparams);
            // 进度条动画
            animateProgress((int) totalAblityForecastPoint);
        } else {
            tvNowBegin.setVisibility(View.VISIBLE);
            // The fraction of the bar width for the current level: for 4.0 on a 600 px bar, e =
            // 0.2, so the labels shift 120 px plus the margin. A bar that has not been laid out
            // yet reports width 0, so the offset is 0.
            float e = ((totalNowForecast - 1) / 15);
            int width = (int) (pbProgress.getWidth() * e);

            nowLevelparams.setMargins(width + rightMargin, 0, 0, 0);
            nowLevelparams.addRule(RelativeLayout.ABOVE, R.id.pb_progress);
            tvCurrentLevel.setLayoutParams(nowLevelparams);

            tvCurrentLevel.setVisibility(View.VISIBLE);

            nowAbilityparams.setMargins(width + rightMargin, 0, 0, 0);
            nowAbilityparams.addRule(RelativeLayout.BELOW, R.id.pb_progress);
            tvNowAbility.setLayoutParams(nowAbilityparams);

            // 进度条动画
            pbProgress.setProgress((int) (e * 100));
            // `animateProgress` starts from `getProgress()`, so the `setProgress` call just above
            // must come first; reversed, the animation would start from the old value.
            animateProgress((int) totalAblityForecastPoint);
        }
    }

    @Override
    public void showForecastOrder(OrderData orderData) {
        // Same path as `showForecastPrice`, except the balance is always 0 and the per-student
        // flag is left unchanged.
        if (!isActivityAlive()) return;
        balance = 0;
        Bundle bundle = new Bundle();
        bundle.putSerializable("orderdata", orderData);
        bundle.putDouble("balance", balance);
        startActivity(PayOrderActivity.class, bundle);
        OttoManager.getInstance().post(new PayOrderStartedEvent());
    }

    @Override
    public void showForecast(int id, List<Object> data1, List<Object> data2, List<Object> data3, TermCourseSemesterForecast data4) {
        if (!isActivityAlive()) return;
        // Each non-null forecast replaces `courseAdapter` with a new instance. The `data1` items
        // that follow go into that adapter, so they need a non-null forecast in the same call or
        // an earlier one.
        if (data4 != null) {
            data4.getTargetAmount();
            data4.getRealAmount();
            courseAdapter = new TermCombosCourseComplexAdapter(this, true, true, true);
            bindForecastViews(data4);
        }
        if (ListU.notEmpty(data1)) {
            courseAdapter.setItems(data1);
        }
        if (ListU.notEmpty(data2)) {
            abilityAdapter.setItems(data2);
            // Non-empty ability items also switch the list to the ability adapter; course and data
            // items appear only when their tab is selected.
            rvShowContent.setAdapter(abilityAdapter);
        }
        if (ListU.notEmpty(data3)) {
            dataAdapter.setItems(data3);
        }
    }
}
