/*
 * Runs a one-page wizard where the user picks a grade and a term on two wheels, then submits them
 * through the injected PayCallback presenter. initView sets up an empty pager. When showPreference
 * delivers the saved preference, resetActivityOrientation inflates the grade-and-term page,
 * preselects both wheels from that preference and rebuilds the numbered nav strip and progress
 * bar. The next control either advances the pager or, on the last page, submits grade, term and
 * the preference's starting value. success then routes by first-login state and by whether the
 * grade is "幼儿". Fields are public and static helpers expose the private nav methods, so classes
 * given this activity can read and update its state.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.adapter.SettingFragmentAdapter;
import com.alvodex.stu.model.BasePreferenceModel;
import com.alvodex.stu.model.Preference;
import com.alvodex.stu.model.PreferenceData;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.widgets.WheelView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.PreferenceDataWheelListener;
import app.ui.callback.PreferencePageChangeListener;
import app.ui.callback.PreferenceWheelSelectListener;
import app.ui.contract.PreferenceView;
import app.presenter.PayCallback;
import app.util.Logger;
import app.util.StaticResources;
import app.di.component.PreferenceSettingComponentImpl;
import app.di.component.AppComponent;
import app.event.PreferenceSettingDestroyEvent;
import app.event.RefreshPersonInfo;
import app.shared.core.event.PreferenceUpdatedEvent;
import app.di.PayModule;
import app.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PreferenceSettingActivity extends BaseActivity implements PreferenceView {
    // 页面标志位，控制显示隐藏元素
    public static final int STAGE_FIRST = 1;
    public static final int STAGE_SECOND = 2;
    @BindView(R.id.vp_preference_setting)
    public ViewPager vpPreferenceSetting;
    @BindView(R.id.ib_preference_return)
    public ImageButton ibPreferenceReturn;
    @BindView(R.id.tv_skip)
    public TextView ivPreferenceSettingNext;
    @BindView(R.id.ll_nav)
    public LinearLayout llNav;

    public ProgressBar progressBar;
    /**
     * Read from the intent extras "isfistlogin" and "isFromSignup". isFirstLogin hides the return
     * button, swallows the back key and decides where success navigates.
     */
    public boolean isFirstLogin, isFromSignup;

    /**
     * 是否取消返回按钮
     */
    public boolean noBack = false;

    /**
     * When true and the user is not on first login, success finishes this screen instead of
     * opening MyPlan2Activity.
     */
    public boolean noJumpToMyPlan;

    public PreferenceU preferenceU;

    /**
     * 年级列表
     */
    public ArrayList<PreferenceData> gradeData;
    /**
     * 学期列表
     */
    public ArrayList<PreferenceData> termData;

    /**
     * 偏好设置
     */
    public Preference preference;
    public List<BasePreferenceModel> preferenceModels;
    /**
     * pager adapter
     */
    public LayoutInflater inflater;
    public SettingFragmentAdapter adapter;
    /**
     * 页面管理list
     */
    public List<View> pageViews = new ArrayList<>();

    /**
     * 年级和学期 页面
     */
    public View gradeAndTermView;

    /**
     * Placeholders until loadGrades and setTermView overwrite them with the selected wheel values;
     * isTranslucent compares against grade.
     */
    public String grade = "none";
    public String term = "none";
    public String gradeText = "";

    /**
     * Index of the page treated as current by goToNextPage and updateNavSelection; this class
     * never assigns it after the initial 0.
     */
    public int currentPage = 0;
    /**
     * Parallel to navSelectViews: entry i of each list belongs to nav item i, and both are filled
     * together by buildNav.
     */
    public ArrayList<View> navUnselectViews = new ArrayList<>();
    public ArrayList<TextView> navSelectViews = new ArrayList<>();

    @Inject
    public PayCallback presenter;

    @Override
    public void getArgs(Bundle arguments) {
        // The bundle only gates the reads, while the flags come from getIntent() extras. With null
        // arguments all four stay false.
        if (arguments == null)
            return;
        isFirstLogin = getIntent().getBooleanExtra("isfistlogin", false);
        isFromSignup = getIntent().getBooleanExtra("isFromSignup", false);
        noBack = getIntent().getBooleanExtra("is_no_back", false);
        noJumpToMyPlan = getIntent().getBooleanExtra("setting_NO_jump_my_plan", false);
    }

    @Override
    public void updateProgress(int progress) {
        // Guards against an unbound pager; progress is used as a page index and scrolled to
        // smoothly.
        if (vpPreferenceSetting != null)
            vpPreferenceSetting.setCurrentItem(progress, true);
    }

    @Override
    public int setView() {
        return R.layout.aty_preference_setting;
    }

    @Override
    public void initView() {
        preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        // The return button is hidden in exactly the cases where onBackPressed also refuses to
        // close the screen: first login or noBack.
        if (isFirstLogin || noBack) {
            ibPreferenceReturn.setVisibility(View.GONE);
        } else {
            ibPreferenceReturn.setVisibility(View.VISIBLE);
        }
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        gradeData = new ArrayList<>();
        termData = new ArrayList<>();
        preferenceModels = new ArrayList<>();
        preference = new Preference();
        // Keeps up to six pages on each side of the current one alive, so pages are not recreated
        // while paging.
        vpPreferenceSetting.setOffscreenPageLimit(6);
        inflater = LayoutInflater.from(context);
        // The adapter starts over the still-empty pageViews list; resetActivityOrientation adds
        // the page later and calls notifyDataSetChanged.
        adapter = new SettingFragmentAdapter(pageViews);
        // 调整ViewPager的滑动时间
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachTo(vpPreferenceSetting);
        vpPreferenceSetting.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        vpPreferenceSetting.setCurrentItem(0);

        // presenter is injected in handleResult, so that must have run before initView reaches
        // this call.
        presenter.hideDialog();
    }

    @Override
    public void onBackPressed() {
        // With noBack the back key does nothing. On first login it is also ignored, so the default
        // back handling runs only when both flags are false.
        if (noBack) {
            return;
        }
        if (!isFirstLogin) {
            super.onBackPressed();
        }
    }

    @Override
    public void onDestroy() {
        // Posts PreferenceSettingDestroyEvent every time this screen is destroyed, before the base class tears
        // down.
        OttoManager.getInstance().post(new PreferenceSettingDestroyEvent());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        postSoundEvent("");
        super.onPause();
    }

    private void showNextForStage(int stage) {
        // Both stages make the next control visible; any other stage value leaves it unchanged.
        switch (stage) {
            case STAGE_FIRST:
                ivPreferenceSettingNext.setVisibility(View.VISIBLE);
                break;
            case STAGE_SECOND:
                ivPreferenceSettingNext.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setListener() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap
        // advances at most one page. Errors in the chain go to Logger.reportThrowable.
        RxView.clicks(ivPreferenceSettingNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            goToNextPage();
        }, Logger::reportThrowable);
        ibPreferenceReturn.setOnClickListener(v -> finish());
        // The listener receives this activity, giving it access to the public fields and the
        // static helpers below.
        vpPreferenceSetting.setOnPageChangeListener(new PreferencePageChangeListener(this));
    }

    public void resetActivityOrientation() {
        // Clearing first makes repeat calls replace the page instead of appending a second copy.
        pageViews.clear();
        showNextForStage(STAGE_FIRST);
        gradeAndTermView = View.inflate(activity, R.layout.item_preference_setting_grade_and_term, null);
        // loadGrades must run before the visibility check below, because isTranslucent reads the
        // grade it selects.
        loadGrades(gradeAndTermView);
        setTermView(gradeAndTermView);
        pageViews.add(gradeAndTermView);
        // For the grade "幼儿" the term wheel is made INVISIBLE rather than GONE, so it keeps its
        // space in the layout.
        if (isTranslucent()) {
            gradeAndTermView.findViewById(R.id.view_wheel_term).setVisibility(View.INVISIBLE);
        }else {
            gradeAndTermView.findViewById(R.id.view_wheel_term).setVisibility(View.VISIBLE);
        }
        adapter.notifyDataSetChanged();
        buildNav();
    }

    // 年级为幼儿时返回 true
    public boolean isTranslucent() {
        // A null or empty grade counts as false; grade starts as "none" and is reset by
        // loadGrades.
        if (StringUtils.isEmpty(grade)) {
            return false;
        }
        return grade.equals("幼儿");
    }

    /**
     * 构建导航器
     */
    private void buildNav() {
        navSelectViews.clear();
        navUnselectViews.clear();
        llNav.removeAllViews();
        // Initial progress is one page's share in integer percent: 1 page gives 100, 3 pages give
        // 33. pageViews must not be empty here, which holds because resetActivityOrientation adds
        // its page first.
        int progress = 100 / pageViews.size();
        progressBar.setProgress(progress);
        for (int i = 0; i < pageViews.size(); i++) {
            View view = View.inflate(activity, R.layout.item_nav, null);
            View unSelect = view.findViewById(R.id.view_nav_unselect);
            TextView selected = (TextView) view.findViewById(R.id.view_nav_select);
            // Nav items are labelled from 1, so page index i shows i + 1.
            selected.setText((i + 1) + "");
            navSelectViews.add(selected);
            navUnselectViews.add(unSelect);
            llNav.addView(view);
        }
        // Only the first item is switched to the selected state here; the others stay as inflated
        // until updateNavSelection runs.
        if (navUnselectViews.size() > 0) {
            navUnselectViews.get(0).setVisibility(View.GONE);
            navSelectViews.get(0).setVisibility(View.VISIBLE);
        }
    }

    private void updateNavSelection() {
        // Progress counts the current page as done: page 0 of 1 gives 100, and page 1 of 3 gives
        // (2 * 100) / 3 = 66.
        int progress = (currentPage + 1) * 100 / pageViews.size();
        progressBar.setProgress(progress);
        // Relies on navSelectViews having the same length as navUnselectViews, which buildNav
        // ensures by adding to both in one loop.
        for (int i = 0; i < navUnselectViews.size(); i++) {
            if (i == currentPage) {
                navUnselectViews.get(i).setVisibility(View.GONE);
                navSelectViews.get(i).setVisibility(View.VISIBLE);
            } else {
                navUnselectViews.get(i).setVisibility(View.VISIBLE);
                navSelectViews.get(i).setVisibility(View.GONE);
            }
        }
    }

    private void goToNextPage() {
        if (ListU.notEmpty(pageViews)) {
            // On the last page, or with no pages at all, the next control submits instead of
            // advancing. With the single page built here and currentPage 0, the check 0 < 0 is
            // false, so the first click submits.
            if (currentPage < pageViews.size() - 1) {
                vpPreferenceSetting.setCurrentItem(currentPage + 1);
            } else {
                startEyeProtectTimer();
            }
        } else {
            startEyeProtectTimer();
        }
    }

    public void startEyeProtectTimer() {
            // Sends the preference's starting value together with the grade and term chosen on the
            // wheels and the first-login flag.
            presenter.showPayResult(preference.getStarting(),grade,term,isFirstLogin);
    }

    @Override
    public void success() {
        // A result that arrives after the activity is no longer alive is ignored.
        if (!isActivityAlive()) {
            return;
        }
        // On first login, "幼儿" goes to MainActivity and any other grade to MyPlan2Activity. On
        // later visits, "幼儿" or noJumpToMyPlan posts refresh events and finishes; otherwise
        // MyPlan2Activity opens.
        if (isFirstLogin) {
            if (isTranslucent()) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isfistlogin", isFirstLogin);
                startActivity(MainActivity.class, bundle, true);
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isfistlogin", isFirstLogin);
                bundle.putBoolean("isFromSignup", isFromSignup);
                startActivity(MyPlan2Activity.class, bundle, true);
            }
        } else {
            //若用户不是新用户
            boolean isYuER = isTranslucent();
            if (isYuER || noJumpToMyPlan) {
                // Both events go out on the Otto bus before this screen finishes.
                OttoManager.getInstance().post(new RefreshPersonInfo(isFirstLogin));
                OttoManager.getInstance().post(new PreferenceUpdatedEvent());
                finish();
            } else {
                Bundle bundle = new Bundle();
                bundle.putBoolean("isfistlogin", isFirstLogin);
                bundle.putBoolean("isFromSignup", isFromSignup);
                bundle.putBoolean("setting_need_bind_phone", false);
                startActivity(MyPlan2Activity.class, bundle, true);
            }
        }
    }

    @Override
    public void showPreference(Preference preference) {
        if (!isActivityAlive()) {
            return;
        }
        // A null preference keeps the empty Preference created in initView, so the wheels fall
        // back to their defaults; the page is built in both cases.
        if (preference == null) {
            Logger.logInfo(getString(R.string.preference_null));
        } else {
            this.preference = preference;
        }
        resetActivityOrientation();
    }
    public void setTermView(View view) {
        termData.clear();
        // The term list is fixed at two entries with values FIRST and SECOND, and term defaults to
        // FIRST at index 0.
        PreferenceData preferenceData1 = new PreferenceData();
        preferenceData1.setText("上学期");
        preferenceData1.setValue("FIRST");
        PreferenceData preferenceData2 = new PreferenceData();
        preferenceData2.setText("下学期");
        preferenceData2.setValue("SECOND");
        termData.add(preferenceData1);
        termData.add(preferenceData2);
        WheelView wheelView = (WheelView) view.findViewById(R.id.view_wheel_term);
        wheelView.setOffset(2);
        wheelView.setSeletion(0);
        ArrayList<String> strings = new ArrayList<>();
        if (ListU.notEmpty(termData)) {
            term = termData.get(0).getValue();
            for (int i = 0, size = termData.size(); i < size; i++) {
                strings.add(termData.get(i).getText());
                // The saved term picks the wheel row: a saved term of SECOND sets term to SECOND
                // and selects row 1, while no match keeps row 0.
                if (StringUtils.equals(termData.get(i).getValue(), preference.getTrem())) {
                    term = termData.get(i).getValue();
                    wheelView.setSeletion(i);
                }
            }
            wheelView.setItems(strings);
            wheelView.setOnWheelViewListener(new PreferenceDataWheelListener(this));
        }
    }
    public List<BasePreferenceModel> loadGrades(View view) {
        gradeData.clear();
        // The loaded list replaces preferenceModels and is also returned to the caller.
        preferenceModels = StaticResources.loadFitGradeList();
        WheelView wheelView = (WheelView) view.findViewById(R.id.view_wheel_grade);
        wheelView.setOffset(2);
        wheelView.setSeletion(0);
        ArrayList<String> strings = new ArrayList<>();
        if (ListU.notEmpty(preferenceModels)) {
            // Defaults to the entry at index 1, so the loaded list needs at least two entries or
            // get(1) throws.
            wheelView.setSeletion(1);
            grade = preferenceModels.get(1).getValue();
            gradeText = preferenceModels.get(1).getText();
            for (int i = 0, size = preferenceModels.size(); i < size; i++) {
                BasePreferenceModel basePreferenceModel = preferenceModels.get(i);
                PreferenceData preferenceData = new PreferenceData();
                preferenceData.setValue(basePreferenceModel.getValue());
                preferenceData.setText(basePreferenceModel.getText());
                preferenceData.setIsSelect(false);
                strings.add(basePreferenceModel.getText());
                gradeData.add(preferenceData);
                // A grade matching the saved preference overrides the default, and if several
                // match, the last one wins. For example, a saved grade equal to entry 3's value
                // selects row 3 and copies its value and text.
                if (StringUtils.equals(basePreferenceModel.getValue(), preference.getGrade())) {
                    wheelView.setSeletion(i);
                    grade = basePreferenceModel.getValue();
                    gradeText = basePreferenceModel.getText();
                }
            }
            wheelView.setItems(strings);
            wheelView.setOnWheelViewListener(new PreferenceWheelSelectListener(this, view));
        }
        return preferenceModels;
    }
    private void emptyHook() {
    }
    /**
     * Static wrappers let classes holding a PreferenceSettingActivity call its private nav and
     * stage methods.
     */
    public static void showNextForStageFrom(PreferenceSettingActivity activity, int stage) {
        activity.showNextForStage(stage);
    }

    public static void updateNavSelectionFrom(PreferenceSettingActivity activity) {
        activity.updateNavSelection();
    }

    public static void buildNavFrom(PreferenceSettingActivity activity) {
        activity.buildNav();
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Builds the component from the app component and a PayModule tied to this activity, then
        // fills the @Inject presenter field.
        PreferenceSettingComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new PayModule(this))
                .build()
                .inject(this);
    }

}
