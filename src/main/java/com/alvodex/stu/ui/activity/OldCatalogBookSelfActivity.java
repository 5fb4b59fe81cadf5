/*
 * Shows a list of old course catalogs and opens a catalog's course history when one is tapped.
 * Injection through handleResult supplies the presenter. initView asks the presenter to refresh
 * and builds the adapter, and the view callback showCatalog later fills that adapter. setListener
 * attaches the click handler to the same adapter, so it needs initView to have run first. Tapping
 * an entry packs fields of the chosen CourseCatalogBean into a Bundle for
 * CourseHistoryAndCatalogActivity.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OldCatalogListAdapter;
import com.alvodex.stu.model.CourseCatalogBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.di.component.AppComponent;
import app.di.component.OldCatalogBookSelfComponent2;
import app.di.CourseCatalogModule;
import app.ui.contract.CourseCatalogView;
import app.presenter.RefreshView;
import app.common.widget.ItemDecorationBuilder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * 用来展示旧书架
 */
public class OldCatalogBookSelfActivity extends BaseActivity implements CourseCatalogView {

    @BindView(R.id.rv_catalog)
    public RecyclerView rvCatalog;

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;

    @Inject
    public RefreshView presenter;
    /**
     * Created in initView; both showCatalog and setListener call into it, so they rely on it
     * already being set.
     */
    public OldCatalogListAdapter adapter;


    @Override
    public void getArgs(Bundle savedInstanceState) {

    }

    @Override
    public int setView() {
        return R.layout.aty_old_catalog_bookself;
    }

    @Override
    public void showCatalog(List<CourseCatalogBean> catalogs) {
        // Results can arrive after the screen is gone; returning early avoids touching its views
        // then.
        if (!isActivityAlive()) {
            return;
        }
        // A null or empty list leaves the current rows in place instead of clearing them.
        if (ListU.notEmpty(catalogs)) adapter.replaceCatalogs(catalogs);
    }

    @Override
    public void initView() {

        tvHeaderTitle.setVisibility(View.VISIBLE);
        tvHeaderTitle.setText("旧书架");
        presenter.refresh();
        adapter = new OldCatalogListAdapter(this);
        LinearLayoutManager llm = new LinearLayoutManager(context);
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        // Divider lines are d0_5 thick, inset by d10 on both sides and drawn in grey_light_3.
        rvCatalog.addItemDecoration(new ItemDecorationBuilder.Builder(activity)
                .sizeResId(R.dimen.d0_5)
                .margin(getResources().getDimensionPixelOffset(R.dimen.d10),
                        getResources().getDimensionPixelOffset(R.dimen.d10))
                .color(getResources().getColor(R.color.grey_light_3))
                .build());
        rvCatalog.setLayoutManager(llm);
        rvCatalog.setAdapter(adapter);

    }

    @Override
    public void setListener() {
        // throttleFirst drops further taps within 500 ms of the first one, so a quick double tap
        // calls finish only once.
        RxView.clicks(ibHeaderBack).throttleFirst(500L, TimeUnit.MILLISECONDS).subscribe(aVoid -> finish());
        adapter.setCatalogClickListener(
                (bean) -> openCourseHistory(bean, bean.getType())
        );
    }

    /**
     * 打开课程历史
     */
    private void openCourseHistory(CourseCatalogBean bean, String type) {
        // The bundle's "type" key carries the bean's name while "courseType" carries its type, and
        // show_part is always "show_catalog".
        Bundle bundle = new Bundle();
        bundle.putLong("catalog_id", bean.getId());
        bundle.putString("catalog_name", bean.getStudent_alias());
        bundle.putString("type", bean.getName());
        bundle.putString("courseType", type);
        bundle.putString("show_part", "show_catalog");
        startActivity(CourseHistoryAndCatalogActivity.class, bundle);
    }

    @Override
    public void handleResult(AppComponent appComponent) {
        // Fills presenter through injection; initView calls presenter.refresh, so it needs this to
        // have run first.
        OldCatalogBookSelfComponent2.builder().appComponent(appComponent)
                .component(new CourseCatalogModule(this)).build().inject(this);
    }
}
