/*
 * ViewPager turned vertical: touch coordinates are swapped and rescaled before they reach the
 * horizontal paging logic, and DefaultTransformer repositions pages so they slide vertically.
 */
package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.alvodex.stu.views.viewpager.pagetransformer.DefaultTransformer;

public class VerticalViewPager extends ViewPager {

    public VerticalViewPager(Context context) {
        this(context, null);
    }

    public VerticalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setPageTransformer(false, new DefaultTransformer());
    }

    /**
     * 交换X和Y的坐标位置
     * @param ev ev
     * @return ev
     */
    private MotionEvent swapCoordinates(MotionEvent ev) {
        float width = getWidth();
        float height = getHeight();

        // Scaling keeps proportions. With width 400 and height 800, a touch at (100,600) becomes
        // (300,200), and applying the swap again returns (100,600).
        float x = ev.getY() / height * width;
        float y = ev.getX() / width * height;

        ev.setLocation(x, y);
        return ev;
    }

    /**
     * Touch事件拦截，交换XY坐标
     * @param ev ev
     * @return true or false
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        MotionEvent intercepted = swapCoordinates(ev);
        boolean shouldIntercept = super.onInterceptTouchEvent(intercepted);
        //重置
        swapCoordinates(ev);
        return shouldIntercept;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        swapCoordinates(ev);
        return super.onTouchEvent(ev);
    }

}
