/*
 * Runs a one-page wizard where the user picks a difficulty level on a wheel and submits it through
 * the injected PayCallback presenter. initView prepares an empty pager. showPreference stores the
 * saved preference and calls resetActivityOrientation, which shows the level background, sound and
 * next control, inflates the level page, preselects the wheel from the preference's national stage
 * and rebuilds the nav strip. The next control either advances the pager or, on the last page,
 * calls isTranslucent, which hands selectedStage to the presenter; success then opens
 * MyPlan2Activity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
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
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.SettingFragmentAdapter;
import com.alvodex.stu.model.Preference;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.widgets.WheelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.PreferenceLevelPageChangeListener;
import app.ui.callback.PreferenceLevelWheelListener;
import app.ui.contract.PreferenceView;
import app.presenter.PayCallback;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
import app.di.component.PreferenceSettingComponentImpl;
import app.di.component.AppComponent;
import app.event.PreferenceSettingDestroyEvent;
import app.di.PayModule;
import app.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class PreferenceSettingSetLevelActivity extends BaseActivity implements PreferenceView {
    // 页面标志位，控制显示隐藏元素
    public static final int STAGE_LEVEL = 1;
    @BindView(R.id.vp_preference_setting)
    public ViewPager vpPreferenceSetting;
    @BindView(R.id.ib_preference_return)
    public ImageButton ibPreferenceReturn;
    @BindView(R.id.iv_preference_setting_next)
    public ImageView ivPreferenceSettingNext;
    @BindView(R.id.iv_preference_bg)
    public SimpleDraweeView ivPreferenceBg;
    @BindView(R.id.ll_nav)
    public LinearLayout llNav;

    public ProgressBar progressBar;
    public PreferenceU preferenceU;

    /**
     * 级别列表
     */
    public List<SettingDifficulty> difficulties;
    public Preference preference;
    /**
     * pager adapter
     */
    public LayoutInflater inflater;
    public SettingFragmentAdapter adapter;
    public WheelView stageWheel;
    /**
     * 页面管理list
     */
    public List<View> pageViews = new ArrayList<>();

    public View stageView;
    /**
     * 选中的级别
     */
    public String selectedStage = "none";

    public ArrayList<View> navUnselectViews = new ArrayList<>();
    public ArrayList<TextView> navSelectViews = new ArrayList<>();

    /**
     * Read by goToNextPage and updateNavSelection; this class never assigns it after the initial
     * 0.
     */
    public int currentPage = 0;

    @Inject
    public PayCallback presenter;

    @Override
    public void getArgs(Bundle arguments) {}

    @Override
    public void updateProgress(int progress) {
        if (vpPreferenceSetting != null)
            vpPreferenceSetting.setCurrentItem(progress, true);
    }

    @Override
    public int setView() {
        return R.layout.aty_preference_setting_set_level;
    }

    @Override
    public void initView() {
        preferenceU = PreferenceU.getInstance(CommApplication.getAppContext());
        // The return button is always shown, and onBackPressed below always defers to the default
        // handling.
        ibPreferenceReturn.setVisibility(View.VISIBLE);
        progressBar = (ProgressBar) findViewById(R.id.progress_bar);
        difficulties = new ArrayList<>();
        preference = new Preference();
        // Keeps up to six pages on each side of the current one alive.
        vpPreferenceSetting.setOffscreenPageLimit(6);
        inflater = LayoutInflater.from(context);
        adapter = new SettingFragmentAdapter(pageViews);
        // 调整ViewPager的滑动时间
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.attachTo(vpPreferenceSetting);
        vpPreferenceSetting.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        vpPreferenceSetting.setCurrentItem(0);

        // Relies on handleResult having injected presenter before initView runs.
        presenter.hideDialog();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }


    @Override
    public void onDestroy() {
        // Posts the same PreferenceSettingDestroyEvent as the grade-and-term screen, before the
        // base class tears down.
        OttoManager.getInstance().post(new PreferenceSettingDestroyEvent());
        super.onDestroy();
    }

    @Override
    public void onPause() {
        postSoundEvent("");
        super.onPause();
    }

    private void showStage(int stage) {
        // Only STAGE_LEVEL is handled: it sets the level background, posts the prompt sound and
        // shows the next control.
        switch (stage) {
            case STAGE_LEVEL:
                setBackgroundDrawable(R.drawable.bg_m_preference_level);
                postSoundEvent("where_do_you_want_to_start.mp3");
                ivPreferenceSettingNext.setVisibility(View.VISIBLE);
                break;
        }
    }

    private void setBackgroundDrawable(int bgDrawable) {
        // The background is requested at full screen width and three fifths of screen height, so a
        // 1080 x 1920 screen gives 1080 x 1152.
        ivPreferenceBg.setController(FrescoImageLoader.buildResourceController
                (bgDrawable, StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight() * 3 / 5));
    }

    @Override
    public void setListener() {
        // throttleFirst lets only the first click in each 500 ms window through, so a double tap
        // advances at most one page.
        RxView.clicks(ivPreferenceSettingNext).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            goToNextPage();
        }, Logger::reportThrowable);
        ibPreferenceReturn.setOnClickListener(v -> finish());
        vpPreferenceSetting.setOnPageChangeListener(new PreferenceLevelPageChangeListener(this));
    }

    public void resetActivityOrientation() {
        // Clearing first makes repeat calls replace the level page instead of appending another.
        pageViews.clear();
        showStage(STAGE_LEVEL);
        stageView = View.inflate(activity, R.layout.item_preference_setting, null);
        setStageView(stageView);
        pageViews.add(stageView);
        adapter.notifyDataSetChanged();
        buildNav();
    }

    /**
     * 构建导航器
     */
    private void buildNav() {
        navSelectViews.clear();
        navUnselectViews.clear();
        llNav.removeAllViews();
        // Integer percent of one page: with the single level page this is 100. pageViews must not
        // be empty here.
        int progress = 100 / pageViews.size();
        progressBar.setProgress(progress);
        for (int i = 0; i < pageViews.size(); i++) {
            View view = View.inflate(activity, R.layout.item_nav, null);
            View unSelect = view.findViewById(R.id.view_nav_unselect);
            TextView selected = (TextView) view.findViewById(R.id.view_nav_select);
            selected.setText((i + 1) + "");
            navSelectViews.add(selected);
            navUnselectViews.add(unSelect);
            llNav.addView(view);
        }
        if (navUnselectViews.size() > 0) {
            navUnselectViews.get(0).setVisibility(View.GONE);
            navSelectViews.get(0).setVisibility(View.VISIBLE);
        }
    }

    private void updateNavSelection() {
        // With one page, page 0 gives (0 + 1) * 100 / 1 = 100.
        int progress = (currentPage + 1) * 100 / pageViews.size();
        progressBar.setProgress(progress);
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
            // With the single page and currentPage 0, the first click submits rather than
            // advancing.
            if (currentPage < pageViews.size() - 1) {
                vpPreferenceSetting.setCurrentItem(currentPage + 1);
            } else {
                isTranslucent();
            }
        } else {
            isTranslucent();
        }
    }

    public void isTranslucent() {
        // Submits the chosen difficulty value to the presenter.
        presenter.showPayTip(selectedStage);
    }

    @Override
    public void success() {
        if (!isActivityAlive()) {
            return;
        }
            // Every successful result opens MyPlan2Activity with an empty bundle, whatever level
            // was chosen.
            Bundle bundle = new Bundle();
            startActivity(MyPlan2Activity.class, bundle, true);
    }


    public void setStageView(View view) {
        difficulties.clear();
        stageWheel = (WheelView) view.findViewById(R.id.view_wheel);
        stageWheel.setSeletion(0);
        stageWheel.setOffset(2);
        ArrayList<String> strings = new ArrayList<>();
        // The wheel is filled from the static difficulty list, which replaces the list cleared
        // above.
        difficulties = StaticResources.loadDifficultyLevels();
        if (ListU.notEmpty(difficulties)) {
                // Defaults to the first difficulty. A difficulty whose value equals the
                // preference's national stage overrides it, is marked selected and becomes the
                // wheel's row; if several match, the last one wins.
                selectedStage = difficulties.get(0).getValue();
            for (int i = 0, size = difficulties.size(); i < size; i++) {
                SettingDifficulty settingDifficulty = difficulties.get(i);
                strings.add(settingDifficulty.getText());
                // Each entry is reset to unselected before the match check below.
                settingDifficulty.setSelect(false);
                    if (StringUtils.equals(settingDifficulty.getValue(), preference.getNational_stage())) {
                        selectedStage = String.valueOf(settingDifficulty.getValue());
                        settingDifficulty.setSelect(true);
                        stageWheel.setSeletion(i);
                    }
            }
            stageWheel.setItems(strings);
            stageWheel.setOnWheelViewListener(new PreferenceLevelWheelListener(this));
        }
    }

    @Override
    public void showPreference(Preference preference) {
        if (!isActivityAlive()) {
            return;
        }
        // A null preference keeps the empty Preference created in initView, so the wheel defaults
        // to its first row.
        if (preference == null) {
            Logger.logInfo(getString(R.string.preference_null));
        } else {
            this.preference = preference;
        }
        resetActivityOrientation();
    }

    /**
     * Static wrapper that gives outside classes access to the private updateNavSelection.
     */
    public static void updateNavSelectionFrom(PreferenceSettingSetLevelActivity activity) {
        activity.updateNavSelection();
    }


    @Override
    public void handleResult(AppComponent appComponent) {
        // Fills the @Inject presenter using the app component and a PayModule bound to this
        // activity.
        PreferenceSettingComponentImpl.builder()
                .setAppComponent(appComponent)
                .setModule(new PayModule(this))
                .build()
                .inject(this);
    }

}
