/*
 * Lets the user pick an AI test difficulty on a wheel inside a one-page ViewPager, then confirms
 * the choice through a PreferencePresenter3. initView sets up the pager and background and builds
 * the single settings page, whose WheelView lists the levels from StaticResources. Bus events move
 * the wheel or change the chosen level, and the Next button passes selectedLevel to
 * presenter.showNotice. The presenter answers through showReminder, which closes the page with the
 * error_net_ai_test tip, or hideReminder, which posts LevelSelectedEvent and closes it.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.SettingFragmentAdapter;
import com.alvodex.stu.model.SettingDifficulty;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.views.widgets.WheelView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.DifficultyWheelSelectListener;
import app.ui.contract.ReminderView;
import app.presenter.NoticeCallback;
import app.presenter2.PreferencePresenter3;
import app.util.Logger;
import app.util.EventTracker;
import app.util.StaticResources;
import app.util.FrescoImageLoader;
import app.di.component.AppComponent;
import app.main.core.event.AiTestSetLevelClosedEvent;
import app.event.DifficultyConfig;
import app.event.DifficultySettingHolder;
import app.main.core.event.LevelSelectedEvent;
import app.widget.ViewPagerScroller;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class AiTestSetLevelActivity extends BaseActivity implements ReminderView {

    @BindView(R.id.vp_preference_setting)
    public ViewPager vpPreferenceSetting;

    @BindView(R.id.iv_preference_bg)
    public SimpleDraweeView ivPreferenceBg;

    @BindView(R.id.ib_preference_return)
    public ImageButton ibPreferenceReturn;

    @BindView(R.id.iv_preference_setting_next)
    public ImageView ivPreferenceSettingNext;

    /**
     * Created directly in initView, not injected; setupActivityComponent is empty.
     */
    public NoticeCallback presenter;
    public List<View> pageViews = new ArrayList<>();
    public LayoutInflater layoutInflater;
    public SettingFragmentAdapter pagerAdapter;
    public WheelView wheelView;
    public List<SettingDifficulty> difficulties;
    public View settingView;
    /**
     * Stays "none" until setDiffView takes the first level's value or a DifficultySettingHolder
     * event replaces it; Next sends this value.
     */
    public String selectedLevel = "none";


    @Override
    public void getArgs(Bundle args) {

    }

    @Override
    public int setView() {
        return R.layout.aty_ai_test_set_level;
    }

    @Override
    public void initView() {
        presenter = new PreferencePresenter3(this);

        difficulties = new ArrayList<>();

        vpPreferenceSetting.setOffscreenPageLimit(6);
        layoutInflater = LayoutInflater.from(context);
        pagerAdapter = new SettingFragmentAdapter(pageViews);

        // Custom scroller so page changes animate over 1000 ms.
        ViewPagerScroller scroller = new ViewPagerScroller(context);
        scroller.setScrollDuration(1000);
        scroller.bindViewPager(vpPreferenceSetting);

        vpPreferenceSetting.setAdapter(pagerAdapter);


        pagerAdapter.notifyDataSetChanged();
        vpPreferenceSetting.setCurrentItem(0);

        showLevelPage();

        resetActivityOrientation();
    }

    /**
     * Rebuilds the pager content. The adapter holds pageViews, so clearing that list, adding a
     * freshly inflated settings page and notifying leaves exactly one page; each call also resets
     * the wheel and selectedLevel through setDiffView.
     */
    public void resetActivityOrientation() {
        pageViews.clear();
        settingView = View.inflate(activity, R.layout.item_preference_setting, null);
        setDiffView(settingView);
        pageViews.add(settingView);
        pagerAdapter.notifyDataSetChanged();
    }

    /**
     * Moves the wheel to the event's level, then opens DifficultyIntroduceVideoActivity without
     * finishing this page.
     */
    @Subscribe
    public void leveNext(DifficultyConfig difficultyConfig) {
        if (wheelView != null) {
            wheelView.setSeletion(difficultyConfig.getLevel());
        }

        // Runs 50 ms later, so the alive check skips the launch if the page closed meanwhile; the
        // bundle carries the level and the level list.
        new Handler().postDelayed(() -> {
            if (!isActivityAlive()) {
                return;
            }

            Bundle bundle = new Bundle();
            bundle.putInt("CoursediffcultyLevel", difficultyConfig.getLevel());
            bundle.putSerializable("course_diffculty_level_data", difficultyConfig.getDifficulties());
            startActivity(DifficultyIntroduceVideoActivity.class, bundle, false);
            overridePendingTransition(R.anim.umeng_socialize_slide_in_from_bottom, R.anim.umeng_socialize_slide_out_from_bottom);
        }, 50L);
    }

    @Subscribe
    public void viewPateNext(DifficultySettingHolder difficultySettingHolder) {
        selectedLevel = difficultySettingHolder.getCurrentSettingDifficulty().getValue();
    }

    @Override
    public void setListener() {
        // Only the first tap in each 500 ms is handled; errors go to Logger.reportThrowable.
        RxView.clicks(ivPreferenceSettingNext).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(v -> {
            EventTracker.reportButtonClick("next_for_evaluating", "select_evaluate_level");
            presenter.showNotice(selectedLevel);

        }, Logger::reportThrowable);

        ibPreferenceReturn.setOnClickListener(view -> {
            EventTracker.reportButtonClick("back_to_evaluating", "select_evaluate_level");
            finish();
        });

    }

    @Override
    public void onPause() {
        postSoundEvent("");
        super.onPause();
    }

    /**
     * Resets the wheel to the first item with an offset of 2 and fills it with each level's text
     * in list order, clearing every level's select flag. selectedLevel defaults to the first
     * level's value; with an empty list the wheel gets no items or listener and selectedLevel is
     * left unchanged.
     */
    public void setDiffView(View view) {
        difficulties.clear();
        wheelView = view.findViewById(R.id.view_wheel);
        wheelView.setSeletion(0);
        wheelView.setOffset(2);

        ArrayList<String> diffcultyAlias = new ArrayList<>();
        difficulties = StaticResources.loadAiTestLevels();
        if (ListU.notEmpty(difficulties)) {
            selectedLevel = difficulties.get(0).getValue();
            for (int i = 0, len = difficulties.size(); i < len; i++) {
                SettingDifficulty d = difficulties.get(i);
                diffcultyAlias.add(d.getText());
                d.setSelect(false);
            }
            wheelView.setItems(diffcultyAlias);
            wheelView.setOnWheelViewListener(new DifficultyWheelSelectListener(this));
        }
    }

    /**
     * Static pass-through so code holding only the activity reference can call its three-argument
     * startActivity.
     */
    public static void openActivity(AiTestSetLevelActivity activity, Class clz, Bundle bundle, boolean isFinish) {
        activity.startActivity(clz, bundle, isFinish);
    }

    @Override
    public void setupActivityComponent(AppComponent appComponent) {

    }

    @Override
    public void onDestroy() {
        // Posted before super.onDestroy on every close, including the finish() calls in
        // showReminder and hideReminder.
        OttoManager.getInstance().post(new AiTestSetLevelClosedEvent());
        super.onDestroy();
    }

    @Override
    public void showReminder() {
        if (!isActivityAlive()) {
            return;
        }

        finish();
        onTip(getString(R.string.error_net_ai_test));
    }

    @Override
    public void hideReminder() {
        if (!isActivityAlive()) {
            return;
        }

        OttoManager.getInstance().post(new LevelSelectedEvent());
        finish();
    }

    /**
     * 显示级别选择页面
     */
    private void showLevelPage() {
        loadBackground(R.drawable.bg_ai_test_level);
        ivPreferenceSettingNext.setVisibility(View.VISIBLE);
    }

    /**
     * 加载背景
     *
     * @param drawable 默认图
     */
    private void loadBackground(int drawable) {
        // The background is requested at screen width by three fifths of screen height, multiplied
        // before dividing in integers: a height of 1920 gives 1152.
        ivPreferenceBg.setController(FrescoImageLoader.buildResourceController(drawable,
                StudentApplication.getScreenWidth(), StudentApplication.getScreenHeight() * 3 / 5));
    }
}
