/*
 * Shows a pageable list of teachers for an order, with pull-to-refresh and load-more. getArgs
 * reads the order and teacher ids from the launch bundle, and handleResult injects the presenter,
 * which initView needs because it asks for page 0 at once. Refresh and load-more change the shared
 * page counter and ask again. The presenter answers through showTeacher or showTeacherEmpty, and
 * page decides whether a result replaces the list or is appended to it.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.adapter.SelectTeacherAdapter;
import com.alvodex.stu.model.SelectTeacherBean;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.callback.SelectTeacherPageListener;
import app.ui.contract.TeacherSelectView;
import app.presenter.TimeSlotCallback;
import app.util.AppCache;
import app.di.component.SelectTeacherComponentImpl;
import app.di.component.AppComponent;
import app.di.SelectTeacherModule;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

public class SelectTeacherActivity extends BaseActivity implements TeacherSelectView, RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycler_view)
    public EasyRecyclerView mRecyclerView;
    @BindView(R.id.ll_select_this_teacher)
    public View llOk;
    /**
     * Set in the constructor to the cached default figure URI, and kept as that default when the
     * bundle lacks "remote_avatar".
     */
    public String remoteAvatar;
    public long workOrderId, teacherId;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    public SelectTeacherAdapter adapter;
    /**
     * Zero-based page index written by initView, onRefresh and onLoadMore, and read by showTeacher
     * to choose between replacing and appending.
     */
    public int page = 0;
    public long orderId = 0;
    /**
     * Read from the preference key "isScan" plus orderId, which ShareAndGiveActivity writes; false
     * when the key is absent.
     */
    public boolean scanned;
    @Inject
    public TimeSlotCallback presenter;

    public SelectTeacherActivity() {
        remoteAvatar = AppCache.getDefaultFigureUri();
    }

    @Override
    public void handleResult(AppComponent component) {
        // Passes this activity to the module as the view, so the presenter it injects reports back
        // through showTeacher and showTeacherEmpty.
        SelectTeacherComponentImpl.builder().setAppComponent(component).setModule(new SelectTeacherModule(this)).build().inject(this);
    }

    @Override
    public void getArgs(Bundle b) {
        // With a null bundle all ids stay 0 and the avatar stays the default; getLong also gives 0
        // for any missing key.
        if (b != null) {
            remoteAvatar = b.getString("remote_avatar", AppCache.getDefaultFigureUri());
            workOrderId = b.getLong("workOrderId");
            teacherId = b.getLong("teacherId");
            orderId = b.getLong("orderId");
            scanned = PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean("isScan" + orderId, false);
        }
    }


    @Override
    public void initView() {
        tvHeaderTitle.setText(R.string.select_teacher_class);
        LinearLayoutManager manager = new LinearLayoutManager(context);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setClipToPadding(false);
        // The 0.5dp divider is converted to pixels for the screen density, and none is drawn after
        // the last row.
        DividerDecoration decoration = new DividerDecoration(Color.parseColor("#dddddd"), DensityU.dip2px(context, 0.5f), 0, 0);
        decoration.setDrawLastItem(false);
        mRecyclerView.addItemDecoration(decoration);
        adapter = new SelectTeacherAdapter(this);
        // Registers this activity as the load-more listener, so reaching the footer calls
        // onLoadMore.
        adapter.setMore(R.layout.view_more, this);
        adapter.setNoMore(R.layout.view_nomore);
        mRecyclerView.setAdapterWithProgress(adapter);
        mRecyclerView.setRefreshListener(this);
        // First request, for page 0; the answer arrives in showTeacher and replaces the list.
        presenter.onTimeSlot(workOrderId, teacherId, page, orderId);
    }

    @Override
    public void onRefresh() {
        // Resetting to 0 makes showTeacher clear the adapter instead of appending to stale rows.
        page = 0;
        presenter.onTimeSlot(workOrderId, teacherId, page, orderId);
    }

    @Override
    public void setListener() {
        // throttleFirst drops any further taps within one second of the first, so a double tap
        // finishes only once.
        RxView.clicks(ibHeaderBack).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            finish();
        });
        RxView.clicks(llOk).throttleFirst(1000L, TimeUnit.MILLISECONDS).subscribe(v -> {
            finish();
        });
        adapter.setOnItemClickListener(new SelectTeacherPageListener(this));
    }

    // 加载下一页
    @Override
    public void onLoadMore() {
        // The page is advanced before the request, so showTeacher sees page > 0 and appends the
        // result.
        page++;
        presenter.onTimeSlot(workOrderId, teacherId, page, orderId);
    }


    @Override
    public void showTeacher(SelectTeacherBean selectTeacherBean) {
        // Replies that arrive after the screen is gone are ignored and touch no views.
        if (!isActivityAlive()) {
            return;
        }
        mRecyclerView.setRefreshing(false);
        // Null content is handled like an empty answer: the spinner and load-more stop and the
        // empty view shows.
        if (selectTeacherBean.getContent() == null) {
            showTeacherEmpty();
            return;
        }
        if (page == 0) {
            adapter.clear();
            if (selectTeacherBean.getContent().size() == 0) {
                mRecyclerView.showEmpty();
            } else {
                // A first page under 10 items means there are no more pages. For example, 7 items
                // stop load-more and get a blank no-more footer, while 12 items restore the
                // view_nomore footer that an earlier short page may have replaced.
                if (selectTeacherBean.getContent().size() < 10) {
                    adapter.stopMore();
                    adapter.setNoMore(new View(activity));
                } else {
                    adapter.setNoMore(R.layout.view_nomore);
                }
                adapter.addAll(selectTeacherBean.getContent());
            }
        } else {
            // Later pages are appended as they are, so an empty page adds no rows.
            adapter.addAll(selectTeacherBean.getContent());
        }
    }

    @Override
    public void showTeacherEmpty() {
        // Stopping load-more keeps the footer from asking for another page after an empty answer.
        mRecyclerView.setRefreshing(false);
        adapter.stopMore();
        mRecyclerView.showEmpty();
    }


    @Override
    public int setView() {
        return R.layout.select_teacher_activity;
    }
}
