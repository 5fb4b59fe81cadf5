/*
 * Lets swiping be switched off. While canSlide is false or isScrolled is true, both touch methods
 * return false, so no page drag starts and touches go to child views.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class NoSlideViewPager extends ViewPager {
    public boolean canSlide = true;
    public boolean isScrolled = false;

    public void setIsScrolled(boolean isScrolled){
        this.isScrolled = isScrolled;
    }

    public NoSlideViewPager(Context context) {
        super(context);
    }

    public NoSlideViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * The && stops early, so super runs only when both flags allow it. While disabled, ViewPager
     * receives no events.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // 拦截touch传递
        return canSlide && !isScrolled && super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return canSlide && !isScrolled && super.onTouchEvent(event);
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public boolean isCanSlide() {
        return canSlide;
    }

    public boolean getIsScrolled(){
        return isScrolled;
    }
}
