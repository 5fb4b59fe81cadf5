package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.log.CrashReporter;

/**
 * 另一种多功能的ViewPager
 */

public class MultifunctionalOutViewPager extends ViewPager{

    /**
     * 是否可以向左
     */
    public boolean directLeft = true;

    /**
     * 是否可以向右
     */
    public boolean directRight = true;
    /**
     * 是否在滑动
     */
    public boolean scrolled = false;
    /**
     * 是否允许滑动
     */
    public boolean canSlide = true;
    public boolean getDirectLeft() {
        return directLeft;
    }

    public boolean getDirectRight() {
        return directRight;
    }
    public boolean getScrolled() {return scrolled;}
    public boolean isCanSlide(){return canSlide;}

    public MultifunctionalOutViewPager(Context context) {
        super(context);
    }

    public MultifunctionalOutViewPager(Context context, AttributeSet args) {
        super(context, args);
    }

    public float lastX;
    public float lastY;

    /**
     * Intercepts only when canSlide is true, scrolled is false and ViewPager itself wants the
     * gesture. When either flag blocks, super is never consulted, so children keep every event.
     * A move toward a disabled direction is not shown to ViewPager either, so children keep it.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                lastX = event.getRawX();
                lastY = event.getRawY();
            }
            boolean blocked = event.getAction() == MotionEvent.ACTION_MOVE && (event.getRawX() > lastX ? !directRight : !directLeft);
            if (canSlide && !scrolled && !blocked && super.onInterceptTouchEvent(event)) {
                return true;
            }
            return false;
        } catch (Exception e){
            CrashReporter.reportException(e);
        }
        return false;
    }

    /**
     * 设置是否可以向左
     * @param directLeft 是否可以向左移动
     */
    public void setDirectLeft(boolean directLeft){
        this.directLeft = directLeft;
    }
    /**
     * 设置是否可以向右
     * @param directRight 是否可以向右移动
     */
    public void setDirectRight(boolean directRight){
        this.directRight = directRight;
    }

    public void setScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }

    public void setCanSlide(boolean canSlide) {
        this.canSlide = canSlide;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            // While scrolled is set, every event is swallowed here and never reaches ViewPager, so
            // the page stays put.
            if (scrolled)
                return true;
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    float currentX = event.getRawX();
                    event.getRawY();
                    // A finger moving right is checked against directRight, and a finger moving
                    // left against directLeft.
                    if (currentX > lastX) {
                        // In a disabled direction the event never reaches ViewPager and is
                        // reported as unconsumed.
                        if (!directRight) {
                            return false;
                        }
                    } else {
                        if (!directLeft) {
                            return false;
                        }
                    }
                    lastX = event.getRawX();
                    lastY = event.getRawY();
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            // Moves in an allowed direction, and all other actions, go to ViewPager whatever
            // canSlide is.
            return super.onTouchEvent(event);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return false;
    }
}
