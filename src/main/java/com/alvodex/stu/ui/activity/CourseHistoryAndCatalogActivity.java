/*
 * Shows a course history list, a catalog bookshelf, or both as tabs, depending on the show_part
 * string read in getArgs. initView sets the header title, and setupTabs builds the fragment list
 * for that mode, hands it to the adapter and links the tab bar only in the combined mode. Static
 * helpers let other code refresh whichever fragment is on the current page, and a
 * BuyCourseRefreshEvent closes the screen.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.CourseCatalogHistoryAdapter;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.alvodex.stu.ui.fragment.BookShelfFragment;
import com.alvodex.stu.ui.fragment.CourseCatalogHistoryInnerFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseCatalogPageListener;
import app.ui.contract.NoOpView;
import app.presenter.LessonView;
import app.di.component.AppComponent;
import app.di.ui.CourseHistoryAndCatalogComponentImpl;
import app.di.factory.CourseHistoryAndCatalogModule;
import app.event.BuyCourseRefreshEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 课程历史和课程分类集成界面
 */
public class CourseHistoryAndCatalogActivity extends BaseActivity implements NoOpView {

    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.iv_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tb_tab)
    public TabLayout tbTab;
    @BindView(R.id.vp_tab)
    public NoSlideViewPager vpTab;

    public CourseCatalogHistoryAdapter adapter;
    public ArrayList<Fragment> fragments;
    public long catalogId;
    public String showPart;    //要显示的部分
    public String catalogName; //课程目录名
    public String courseType;
    @Inject
    public LessonView presenter;

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // Values come only from the passed Bundle; when it is null, every field keeps its default.
        if (savedInstanceState != null) {
            catalogId = savedInstanceState.getLong("catalog_id");
            showPart = savedInstanceState.getString("show_part");
            catalogName = savedInstanceState.getString("catalog_name");
            courseType = savedInstanceState.getString("courseType");
        }
    }

    @Override
    public int setView() {
        return R.layout.activity_catalog_history;
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        // A catalog ID of 100102100 gets a fixed title instead of catalogName; the ID is compared
        // as text.
        tvHeaderTitle.setText(StringUtils.equals(String.valueOf(catalogId), "100102100")
                ? "教材知识点形象强化" : catalogName);
        setupTabs();
    }

    private void setupTabs() {
        // The header title is hidden in the combined mode and visible for every other value.
        tvHeaderTitle.setVisibility(StringUtils.equals(showPart, "show_catalog_history")
                ? View.GONE : View.VISIBLE);
        adapter = new CourseCatalogHistoryAdapter(getSupportFragmentManager(), showPart);
        adapter.setFragments(initFragments(showPart));
        vpTab.setAdapter(adapter);
        // Keeps up to two pages on each side alive, which covers both fragments in the two-tab
        // mode.
        vpTab.setOffscreenPageLimit(2);
        //禁止界面滑动
        vpTab.setCanSlide(false);
        // Tabs are linked only in the combined mode; single-part modes leave the tab bar unlinked.
        if (StringUtils.equals(showPart, "show_catalog_history"))
            tbTab.setupWithViewPager(vpTab);
    }

    /**
     * 处理fragments
     *
     * @param showPart 要显示的部分
     * @return
     */
    private ArrayList<Fragment> initFragments(String showPart) {
        // Appends to the shared fragments field and returns it; an unknown mode leaves the list
        // empty.
        switch (showPart) {
            case "show_catalog_history":
                addHistoryFragment();
                addBookShelfFragment();
                break;
            case "show_history":
                addHistoryFragment();
                break;
            case "show_catalog":
                addBookShelfFragment();
                // Runs before the adapter is attached, so the pager's current item is 0, which is
                // the bookshelf fragment just added.
                refreshBookShelfFragment();
                break;
            default:
                break;
        }
        return fragments;
    }

    private void addBookShelfFragment() {
        fragments.add(BookShelfFragment.newInstance());
    }

    private void addHistoryFragment() {
        fragments.add(CourseCatalogHistoryInnerFragment.newInstance());
    }

    private Fragment getCurrentFragment() {
        // Returns null for an empty list; otherwise, the fragment at the pager's current page.
        return ListU.isEmpty(fragments) ? null : fragments.get(vpTab.getCurrentItem());
    }

    public static String getShowPart(CourseHistoryAndCatalogActivity activity) {
        return activity.showPart;
    }

    /**
     * 刷新历史记录页
     *
     * @param activity
     */
    public static void refreshCatalogHistory(CourseHistoryAndCatalogActivity activity) {
        activity.refreshCatalogHistoryFragment();
    }

    /**
     * 刷新
     *
     * @param activity
     */
    public static void refreshBookShelf(CourseHistoryAndCatalogActivity activity) {
        activity.refreshBookShelfFragment();
    }

    /**
     * 刷新课程目录页面
     */
    private void refreshBookShelfFragment() {
        Fragment fragment = getCurrentFragment();
        if (null == fragment) return;
        // Does nothing unless the current page is the bookshelf, so a refresh while the history
        // tab is showing is dropped.
        if (fragment instanceof BookShelfFragment) {
            ((BookShelfFragment) fragment).showCatalog(showPart);
        }
    }

    /**
     * 重载history页面的history
     */
    private void refreshCatalogHistoryFragment() {
        Fragment fragment = getCurrentFragment();
        if (null == fragment) return;
        // Reloads only when the current page is the history fragment; on any other page the call
        // is dropped.
        if (fragment instanceof CourseCatalogHistoryInnerFragment) {
            ((CourseCatalogHistoryInnerFragment) fragment).loadHistory();
        }
    }

    @Override
    public void setListener() {
        // Taps within 500 ms of an accepted tap are ignored; the back button simply finishes.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish());
        // The listener is given this activity so it can call back into it.
        vpTab.setOnPageChangeListener(
                new CourseCatalogPageListener(CourseHistoryAndCatalogActivity.this));
    }

    @Subscribe
    public void onRefreshBuyCourse(BuyCourseRefreshEvent buyHadTrial) {
        // Finishes only while alive, so an event after teardown does nothing.
        if (!isActivityAlive()) return;
        finish();
    }

    /**
     * @return 是否不只显示课程目录
     */
    public boolean isNotCatalogOnly() {
        // True for the history-only and combined modes, and for any other value, including null.
        return !StringUtils.equals(showPart, "show_catalog");
    }

    public String getCatalogName() {
        return catalogName;
    }

    public long getCatalogId() {
        return catalogId;
    }

    /**
     * 获取课域
     * @return
     */
    public String getCourseType() {
        return courseType;
    }

    @Override
    public void handleResult(AppComponent component) {
        // Builds the component from the app component and a module created with this activity,
        // filling the @Inject presenter field.
        CourseHistoryAndCatalogComponentImpl.builder()
                .setDependency(component)
                .setModule(new CourseHistoryAndCatalogModule(this))
                .build().inject(this);
    }
}
