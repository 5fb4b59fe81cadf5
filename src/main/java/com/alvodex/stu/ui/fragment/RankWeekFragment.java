/*
 * Shows weekly class rankings, either as a single list or as a swipeable pager of per-class pages.
 * Class names arrive as a serializable list in the arguments. A Dagger component injects the
 * presenter, and initView only notifies it. Ranking data comes back through showHistoryChart as a
 * list of maps from class name to rows. The size of that list decides the display: with more than
 * one map, the ViewPager shows them, and with exactly one, the title and RecyclerView show it.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.RankListRankingAdapter;
import com.alvodex.stu.adapter.RankWeekPagerRecycleAdapter;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.ui.contract.HistoryChartView;
import app.presenter.RefreshCallback;
import app.di.component.AppComponent;
import app.di.component.RankWeekComponent;
import app.di.ProgressComponent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class RankWeekFragment extends BaseFragment implements HistoryChartView {

    @BindView(R.id.tv_rank_class)
    public TextView tvRankClass;
    @BindView(R.id.rv_only_one_page)
    public RecyclerView rvOnlyOnePage;
    @BindView(R.id.vp_more_class)
    public ViewPager vpMoreClass;
    /**
     * Created anew on every multi-class result, so each result replaces the pager's previous
     * adapter.
     */
    public RankWeekPagerRecycleAdapter pagerAdapter;
    /**
     * Set by setupComponent; initView dereferences it, so injection must happen first.
     */
    @Inject
    public RefreshCallback presenter;

    /**
     * The list goes into the arguments under "class_list", and getArgs reads it back from there.
     */
    public static RankWeekFragment newInstance(ArrayList<String> list) {
        RankWeekFragment fragment = new RankWeekFragment();
        Bundle args = new Bundle();
        args.putSerializable("class_list", list);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_rank_week;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            // Unchecked cast of the serialized list. If the key is absent, classList becomes null.
            classList = (ArrayList<String>) args.getSerializable("class_list");
        }
    }

    @Override
    public void initView() {
        // Only tells the presenter that the view is ready. Nothing is drawn here.
        presenter.onRefreshDone();
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The module is built with this fragment before inject assigns presenter.
        RankWeekComponent.builder()
                .setDependency(appComponent)
                .setModule(new ProgressComponent(this))
                .build()
                .inject(this);
    }

    /**
     * Filled by getArgs and stays null without arguments.
     */
    public ArrayList<String> classList;

    @Override
    public void showHistoryChart(ArrayList<HashMap<String, ArrayList<Object>>> data) {
        // Results that arrive after the host activity is gone are dropped instead of touching
        // views.
        if (!isActivityAlive()) {
            return;
        }
        // A null or empty result leaves whatever is currently shown unchanged.
        if (ListU.notEmpty(data)) {
            if (data.size() > 1) {
                // Each page gets 90% of the screen width. For example, a width of 1080 gives 1080
                // * 9 / 10 = 972 px. The integer multiply happens before the divide, so only the
                // final result is truncated.
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(StudentApplication.getScreenWidth() * 9 / 10, RelativeLayout.LayoutParams.MATCH_PARENT);
                tvRankClass.setVisibility(View.GONE);
                rvOnlyOnePage.setVisibility(View.GONE);
                vpMoreClass.setVisibility(View.VISIBLE);
                pagerAdapter = new RankWeekPagerRecycleAdapter(activity, true, getString(R.string.rank_tips_week));
                pagerAdapter.setData(data);
                // With clipping off and a margin set, the narrowed pager can draw neighbouring
                // pages beside the current one.
                vpMoreClass.setClipChildren(false);
                vpMoreClass.setLayoutParams(params);
                // Keeps up to three pages on each side of the current page alive, so they need not
                // be rebuilt when swiping.
                vpMoreClass.setOffscreenPageLimit(3);//预加载
                vpMoreClass.setPageMargin(getResources().getDimensionPixelSize(R.dimen.d20));
                vpMoreClass.setAdapter(pagerAdapter);
            } else {
                // With exactly one entry, the single-page list replaces the pager and shows that
                // entry's class name and rows.
                tvRankClass.setVisibility(View.VISIBLE);
                rvOnlyOnePage.setVisibility(View.VISIBLE);
                vpMoreClass.setVisibility(View.GONE);
                // Each map entry resets the title and installs a new adapter. If the map holds
                // several keys, the entry last in HashMap iteration order is the one left on
                // screen.
                for (Map.Entry<String, ArrayList<Object>> entry : data.get(0).entrySet()) {
                    tvRankClass.setText(entry.getKey());
                    RankListRankingAdapter adapter = new RankListRankingAdapter(activity, false);
                    rvOnlyOnePage.setLayoutManager(new LinearLayoutManager(activity));
                    rvOnlyOnePage.setAdapter(adapter);
                    adapter.setItems(entry.getValue());
                }
            }
        }
    }
}
