/*
 * Pages a fixed list of views and reports an indicator drawable for each page. The constructor
 * builds one drawable id per view: a question indicator for the first page when isQuestionFirst is
 * set, and a dot for every other page. getItemTypeAt returns these ids.
 */
package com.alvodex.stu.adapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.alvodex.stu.R;

import app.adapter.ItemCountProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * ICON 的动态选择器
 */

public class IconPagerFragmentAdapter extends PagerAdapter implements ItemCountProvider {
    public List<Integer> indicatorIds;
    public List<View> views;
    public int indicatorCount;

    public IconPagerFragmentAdapter(List<View> views, boolean isQuestionFirst) {
        indicatorIds = new ArrayList<>();
        this.views = views;
        this.indicatorCount = views.size();
        for (int i = 0; i < indicatorCount; i++) {
            if (i == 0 && isQuestionFirst) {
                indicatorIds.add(R.drawable.selector_question_indicator);
            } else {
                indicatorIds.add(R.drawable.selector_dot_indicator);
            }
        }
    }

    @Override
    public int getItemTypeAt(int position) {
        // The modulo wraps positions past the end: with 3 views, position 4 gives entry 4 % 3 = 1.
        // With no views the size is 0 and the modulo throws ArithmeticException.
        return indicatorIds.get(position % indicatorIds.size());
    }
    /**
     * 设置指示器的个数
     * @param indicatorCount
     */
    public void setIndicatorCount(int indicatorCount) {
        // Values outside 1 to 10 are ignored without any notice to the caller.
        if (indicatorCount > 0 && indicatorCount <= 10){
            this.indicatorCount = indicatorCount;
            notifyDataSetChanged();
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view itself is returned as the page key, which isViewFromObject compares by
        // identity.
        View view = views.get(position);
        container.addView(view, 0);
        return view;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager drop and rebuild every page on each notifyDataSetChanged.
        return PagerAdapter.POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return object == view;
    }
}
