// Stand-in for EasyRecyclerView (com.jude:easyrecyclerview): a RecyclerView with pull-to-refresh and progress/empty/error views.
package com.jude.easyrecyclerview;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class EasyRecyclerView extends FrameLayout {
    protected RecyclerView mRecycler;
    protected SwipeRefreshLayout mPtrLayout;
    protected FrameLayout mProgressView;
    protected FrameLayout mEmptyView;
    protected FrameLayout mErrorView;

    public EasyRecyclerView(Context context) {
        this(context, null);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EasyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mPtrLayout = new SwipeRefreshLayout(context);
        mPtrLayout.setEnabled(false);
        mRecycler = new RecyclerView(context);
        mRecycler.setClipToPadding(false);
        mPtrLayout.addView(mRecycler, new ViewGroup.LayoutParams(-1, -1));
        addView(mPtrLayout, new LayoutParams(-1, -1));
        mProgressView = addState(context);
        mEmptyView = addState(context);
        mErrorView = addState(context);
        if (attrs != null) {
            String ns = "http://schemas.android.com/apk/res-auto";
            setProgressView(attrs.getAttributeResourceValue(ns, "layout_progress", 0));
            setEmptyView(attrs.getAttributeResourceValue(ns, "layout_empty", 0));
            setErrorView(attrs.getAttributeResourceValue(ns, "layout_error", 0));
        }
    }

    private FrameLayout addState(Context context) {
        FrameLayout f = new FrameLayout(context);
        f.setVisibility(GONE);
        addView(f, new LayoutParams(-1, -1));
        return f;
    }

    private static View fill(FrameLayout box, int layout) {
        box.removeAllViews();
        return layout == 0 ? null : LayoutInflater.from(box.getContext()).inflate(layout, box);
    }

    public void setProgressView(int layout) {
        fill(mProgressView, layout);
    }

    public void setEmptyView(int layout) {
        fill(mEmptyView, layout);
    }

    public void setEmptyView(View view) {
        mEmptyView.removeAllViews();
        mEmptyView.addView(view);
    }

    public void setErrorView(int layout) {
        fill(mErrorView, layout);
    }

    public RecyclerView getRecyclerView() {
        return mRecycler;
    }

    public SwipeRefreshLayout getSwipeToRefresh() {
        return mPtrLayout;
    }

    public void setLayoutManager(RecyclerView.LayoutManager manager) {
        mRecycler.setLayoutManager(manager);
    }

    public void addItemDecoration(RecyclerView.ItemDecoration decoration) {
        mRecycler.addItemDecoration(decoration);
    }

    public void setItemAnimator(RecyclerView.ItemAnimator animator) {
        mRecycler.setItemAnimator(animator);
    }

    public void scrollToPosition(int position) {
        mRecycler.scrollToPosition(position);
    }

    public RecyclerView.Adapter getAdapter() {
        return mRecycler.getAdapter();
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        mRecycler.setAdapter(adapter);
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                update();
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                update();
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                update();
            }
        });
        showRecycler();
    }

    public void setAdapterWithProgress(RecyclerView.Adapter adapter) {
        setAdapter(adapter);
        if (count(adapter) == 0) {
            showProgress();
        }
    }

    private static int count(RecyclerView.Adapter adapter) {
        return adapter instanceof RecyclerArrayAdapter ? ((RecyclerArrayAdapter) adapter).getCount() : adapter.getItemCount();
    }

    private void update() {
        RecyclerView.Adapter adapter = mRecycler.getAdapter();
        if (adapter != null && count(adapter) == 0 && mEmptyView.getChildCount() > 0) {
            showEmpty();
        } else {
            showRecycler();
        }
    }

    private void show(View state) {
        mProgressView.setVisibility(state == mProgressView ? VISIBLE : GONE);
        mEmptyView.setVisibility(state == mEmptyView ? VISIBLE : GONE);
        mErrorView.setVisibility(state == mErrorView ? VISIBLE : GONE);
        mRecycler.setVisibility(state == mRecycler ? VISIBLE : INVISIBLE);
        mPtrLayout.setRefreshing(false);
    }

    public View getEmptyView() {
        return mEmptyView.getChildCount() > 0 ? mEmptyView.getChildAt(0) : null;
    }

    public void showEmpty() {
        show(mEmptyView.getChildCount() > 0 ? mEmptyView : mRecycler);
    }

    public void showError() {
        show(mErrorView.getChildCount() > 0 ? mErrorView : mRecycler);
    }

    public void showProgress() {
        show(mProgressView.getChildCount() > 0 ? mProgressView : mRecycler);
    }

    public void showRecycler() {
        show(mRecycler);
    }

    public void setRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        mPtrLayout.setEnabled(true);
        mPtrLayout.setOnRefreshListener(listener);
    }

    public void setRefreshing(boolean refreshing) {
        mPtrLayout.setRefreshing(refreshing);
    }

    @Override
    public void setClipToPadding(boolean clipToPadding) {
        super.setClipToPadding(clipToPadding);
        if (mRecycler != null) {
            mRecycler.setClipToPadding(clipToPadding);
        }
    }
}
