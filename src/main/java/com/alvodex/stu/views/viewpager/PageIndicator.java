/*
 * Contract for a page indicator that follows a ViewPager. It receives the pager's page-change
 * callbacks, can be bound to a pager with a starting page, and redraws on setCurrentItem or
 * notifyDataSetChanged.
 */
package com.alvodex.stu.views.viewpager;

import android.support.v4.view.ViewPager;

public interface PageIndicator extends ViewPager.OnPageChangeListener{
    /**
     * 绑定其所要联动的Viewpager...
     * @param view  ViewPager实例...
     */
    public void setViewPager(ViewPager view);

    public void bindViewPager(ViewPager view,int initialPosition);

    /**
     * 当有变化是更新UI
     * @param item ViewPager当前页...
     */
    public void setCurrentItem(int item);

    /**
     * 设置ViewPager切换页面时的回调..
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * 刷新接口...
     */
    public void notifyDataSetChanged();

}
