/*
 * Refuses rightward drags, so the pager only moves toward later pages. It also ignores all touches
 * until setCanSlide(true) is called, and while isScrolled is true. Both touch methods record the x
 * of ACTION_DOWN and compare each ACTION_MOVE against it.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * Description：ViewPager 向后滑动无效 仅自定义
 */

public class NoSlideBackViewPager extends ViewPager {
    /**
     * Off by default, so a new pager ignores swipes.
     */
    public boolean canSlide = false;
    public boolean isScrolled = false;
    public float touchDownX;

    public void setIsScrolled(boolean isScrolled){
        this.isScrolled = isScrolled;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    public NoSlideBackViewPager(Context context) {
        super(context);
    }

    public NoSlideBackViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Returning false means the pager neither intercepts nor handles the event. A move whose x
        // is past the down x (the finger moved right) is refused, while leftward moves reach
        // ViewPager.
        if (canSlide && !isScrolled){
            if(event.getAction() == MotionEvent.ACTION_DOWN)
                this.touchDownX = event.getX();
            if(event.getAction() == MotionEvent.ACTION_MOVE){
                if(event.getX() > touchDownX)
                    return false;
                else
                    return super.onInterceptTouchEvent(event);
            }
            return super.onInterceptTouchEvent(event);
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (canSlide && !isScrolled){
            if(event.getAction() == MotionEvent.ACTION_DOWN)
                this.touchDownX = event.getX();
            if(event.getAction() == MotionEvent.ACTION_MOVE){
                if(event.getX() > touchDownX)
                    return false;
                else
                    return super.onTouchEvent(event);
            }
            return super.onTouchEvent(event);
        }

        return false;
    }

    public boolean isCanSlide() {
        return canSlide;
    }
}
