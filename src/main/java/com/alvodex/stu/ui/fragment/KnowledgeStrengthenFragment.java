/*
 * Lists knowledge-strengthening problems in a pull-to-refresh list and opens a detail screen for
 * the tapped item. initView creates the presenter and adapter itself rather than through
 * injection, wires the list, and triggers the first load through onRefresh. Results come back
 * through showThroughProblems, which replaces the list contents.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import butterknife.BindView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ThroughProblems;
import com.alvodex.stu.ui.activity.KnowledgeStrengthenDetailActivity;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.ui.contract.ThroughProblemView;
import app.presenter.CourseView;
import app.presenter2.KnowledgeTaskLoader;
import app.adapter.ThroughProblemsAdapter;
import app.di.component.AppComponent;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.jude.easyrecyclerview.decoration.DividerDecoration;

import java.util.List;

/**
 * 知识点强化 Fragment
 */
public class KnowledgeStrengthenFragment extends BaseFragment implements RecyclerArrayAdapter.OnLoadMoreListener, SwipeRefreshLayout.OnRefreshListener, ThroughProblemView {
    @BindView(R.id.erv_knowledge)
    public EasyRecyclerView recyclerView;

    /**
     * Both are assigned in initView, so they are null before it runs.
     */
    public CourseView presenter;
    public ThroughProblemsAdapter adapter;

    public static KnowledgeStrengthenFragment newInstance() {
        return new KnowledgeStrengthenFragment();
    }

    @Override
    public void showThroughProblems(List<ThroughProblems> list) {
        // Clear then addAll replaces the whole list on every result; an empty list leaves it
        // empty.
        adapter.clear();
        adapter.addAll(list);
    }

    /**
     * 初始化 Injection
     *
     * @param appComponent AppComponent
     */
    @Override
    public void injectComponent(AppComponent appComponent) {

    }

    /**
     * 获取跳转 {@link BaseFragment} 携带的参数
     *
     * @param bundle 封装 参数的 {@link Bundle}
     */
    @Override
    public void getArgs(Bundle bundle) {

    }

    /**
     * 设置视图层布局文件
     *
     * @return 视图层布局文件的 id
     */
    @Override
    public int setView() {
        return R.layout.frg_knowledge_strengthen;
    }

    /**
     * 初始化视图控件
     */
    @Override
    public void initView() {
        presenter = new KnowledgeTaskLoader(this);
        adapter = new ThroughProblemsAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        // Dividers are 0.5 dp converted to pixels, with zero for both remaining arguments, and
        // none is drawn under the last row.
        DividerDecoration itemDecoration = new DividerDecoration(getResources().getColor(R.color.c_b2b2b2), DensityU.dip2px(context, 0.5f), 0, 0);
        itemDecoration.setDrawLastItem(false);
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setAdapterWithProgress(adapter);
        // Registers this fragment as the load-more listener, with view_more as the footer layout.
        adapter.setMore(R.layout.view_more, this);
        recyclerView.setRefreshListener(this);
        // Calling onRefresh here sends the first load down the same path as a swipe refresh.
        onRefresh();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    public void onRefresh() {
        presenter.load();
    }

    /**
     * 设置监听器
     */
    @Override
    public void setListener() {
        // Needs the adapter that initView creates. The tapped item is serialized whole into the
        // bundle under problemData.
        adapter.setOnItemClickListener((RecyclerArrayAdapter.OnItemClickListener) position -> {
            ThroughProblems problem = adapter.getItem(position);
            Bundle bundle = new Bundle();
            bundle.putSerializable("problemData", problem);
            startActivity(KnowledgeStrengthenDetailActivity.class, bundle);
        });
    }
}
