/*
 * Hosts a pager that shows a history fragment, a bookshelf fragment, or both, according to the
 * "show_part" extra. getArgs reads the catalog id and name, the type, the course type and
 * showPart. initView builds the fragment list from showPart and hands it to a
 * CourseCatalogHistoryAdapter on a pager that cannot be swiped. Tabs appear, and the title is
 * hidden, only in the combined mode. Static helpers let other classes refresh the fragment
 * currently shown or read showPart, and a RefreshBuyCourseEvent closes the screen.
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
import com.alvodex.stu.ui.fragment.kindergarden.CourseKHistoryFragment;
import com.alvodex.stu.ui.fragment.kindergarden.KBookShelfFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.callback.CourseKHistoryPageChangeListener;
import app.ui.contract.FooterView;
import app.presenter.CatalogPresenter;
import app.di.component.AppComponent;
import app.di.ui.CourseHistoryCatalogComponent;
import app.di.factory.CourseCatalogFactoryModule;
import app.event.RefreshBuyCourseEvent;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 历史和课程目录
 */

public class CourseKHistoryAndCatalogActivity extends BaseActivity implements FooterView {

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.tb_tab)
    public TabLayout tbTab;
    @BindView(R.id.vp_tab)
    public NoSlideViewPager vpTab;

    public String catalogName;
    public long catalogId;
    public String type;
    public String courseType;
    public String showPart;
    /**
     * Created in initView and filled by initFragments; its order is the pager's page order, and
     * currentFragment indexes it by the pager's current item.
     */
    public ArrayList<Fragment> fragments;
    public CourseCatalogHistoryAdapter catalogAdapter;
    @Inject
    public CatalogPresenter presenter;

    public static void refreshBookShelf(CourseKHistoryAndCatalogActivity activity) {
        activity.refreshBookShelfFragment();
    }

    public static void refreshHistory(CourseKHistoryAndCatalogActivity activity) {
        activity.refreshHistoryFragment();
    }

    public static String getShowPart(CourseKHistoryAndCatalogActivity activity) {
        return activity.showPart;
    }

    @Override
    public int setView() {
        return R.layout.activity_catalog_history;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            catalogId = args.getLong("catalog_id");
            showPart = args.getString("show_part");
            catalogName = args.getString("catalog_name");
            type = args.getString("type");
            courseType = args.getString("courseType");
        }
    }

    @Override
    public void initView() {
        fragments = new ArrayList<>();
        tvHeaderTitle.setText(catalogName);
        setupViewPager();
    }

    private void setupViewPager() {
        // In "show_catalog_history" the title is hidden and the tab strip is shown in its place.
        tvHeaderTitle.setVisibility(StringUtils.equals(showPart, "show_catalog_history") ? View.GONE : View.VISIBLE);
        catalogAdapter = new CourseCatalogHistoryAdapter(getSupportFragmentManager(), showPart);
        catalogAdapter.setFragments(initFragments(showPart));
        vpTab.setAdapter(catalogAdapter);
        // Keeps up to two pages on each side alive, so both fragments of the combined mode stay
        // created.
        vpTab.setOffscreenPageLimit(2);
        // Swiping is turned off, so pages change only through the tabs.
        vpTab.setCanSlide(false);
        if (StringUtils.equals(showPart, "show_catalog_history")) {
            tbTab.setupWithViewPager(vpTab);
        }
    }

    @Subscribe
    public void onRefreshBuyCourse(RefreshBuyCourseEvent event) {
        // An event arriving after the activity is no longer alive is ignored.
        if (!isActivityAlive()) return;
        finish();
    }

    @Override
    public void setListener() {
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> finish());
        vpTab.setOnPageChangeListener(new CourseKHistoryPageChangeListener(this));
    }

    private Fragment currentFragment() {
        // Returns null for an empty list, which happens when showPart matched no case.
        if (ListU.isEmpty(fragments)) return null;
        return fragments.get(vpTab.getCurrentItem());
    }

    private void refreshHistoryFragment() {
        Fragment fragment = currentFragment();
        // Acts only when the current page is the history fragment; for example, in the combined
        // mode with page 1 (the bookshelf) shown, this does nothing.
        if (fragment != null && fragment instanceof CourseKHistoryFragment) {
            ((CourseKHistoryFragment) fragment).loadHistory();
        }
    }

    private void refreshBookShelfFragment() {
        Fragment fragment = currentFragment();
        if (fragment != null && fragment instanceof KBookShelfFragment) {
            ((KBookShelfFragment) fragment).handleCatalogState(showPart);
        }
    }

    private ArrayList<Fragment> initFragments(String partCode) {
        // showPart must not be null, because a switch on a null String throws
        // NullPointerException. An unknown code leaves the list empty.
        switch (partCode) {
            case "show_catalog":
                addBookShelfFragment();
                // The bookshelf is the only page in this mode, and it is told its mode straight
                // after it is added.
                refreshBookShelfFragment();
                break;
            case "show_history":
                addHistoryFragment();
                break;

            case "show_catalog_history":
                // History is added first, so it is page 0 and the bookshelf is page 1.
                addHistoryFragment();
                addBookShelfFragment();
                break;
        }
        return fragments;
    }

    private void addHistoryFragment() {
        fragments.add(CourseKHistoryFragment.newInstance());
    }

    private void addBookShelfFragment() {
        fragments.add(KBookShelfFragment.newInstance());
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Fills the @Inject presenter through the component built on the app component.
        CourseHistoryCatalogComponent.builder().setAppComponent(appComponent).setComponent(new CourseCatalogFactoryModule(this)).build().inject(this);
    }

    public boolean isNotShowCatalog() {
        // True for "show_history", for "show_catalog_history" and for a null showPart.
        return !StringUtils.equals(showPart, "show_catalog");
    }

    public long getCatalogId() {
        return catalogId;
    }

    public String getCatalogName() {
        return catalogName;
    }

    public String getCourseType() {
        return courseType;
    }

}
