/*
 * Horizontal ViewPager meant to sit inside a scrolling parent. It keeps the parent from
 * intercepting a gesture until the user drags horizontally past its first or last page, and it can
 * refuse drags toward either side. dispatchTouchEvent runs first for every event and records the
 * ACTION_DOWN raw position in lastX/lastY. onInterceptTouchEvent and onTouchEvent then compare
 * each move against that same down point, not against the previous move. The public flags
 * directLeft, directRight and scrolled are read on every event, so a setter takes effect on the
 * next move. Any exception in the three overrides is reported to CrashReporter and the event is
 * treated as unhandled.
 */
package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.log.CrashReporter;

/**
 * 内部带有手势监听的ViewPager..
 * */
public class MultifunctionalInnerViewPager extends ViewPager {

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
     * 获得左滑动
     * */
    public boolean getDirectLeft() {
        return directLeft;
    }
    /**
     * 获得右滑动
     * */
    public boolean getDirectRight() {
        return directRight;
    }

    public boolean getScrolled() {return scrolled;}


    public MultifunctionalInnerViewPager(Context context) {
        super(context);
    }

    public MultifunctionalInnerViewPager(Context context, AttributeSet args) {
        super(context, args);
    }

    /**
     * Raw screen position of the last ACTION_DOWN, truncated to int; written only by
     * dispatchTouchEvent and read by all three touch overrides.
     */
    public int lastX;
    public int lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // Each gesture starts with the parent barred from intercepting, so drags stay
                    // with this pager until the edge checks below release it.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    lastX = (int) ev.getRawX();
                    lastY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempX = (int) ev.getRawX();
                    int tempY = (int) ev.getRawY();
                    // Only a mostly horizontal drag counts; equal deltas count as vertical.
                    // Example: down at (100,200), move to (160,210) gives 60 > 10, a rightward
                    // drag, so on page 0 the parent is allowed to take over the gesture.
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (getCurrentItem() == 0) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            // A leftward drag on the last page releases the parent the same way.
                            if (getCurrentItem() == getAdapter().getCount() - 1) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return super.dispatchTouchEvent(ev);
        } catch (Exception e){
            CrashReporter.reportException(e);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            boolean blocked = false;
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempX = (int) event.getRawX();
                    int tempY = (int) event.getRawY();
                    // A rightward finger move is blocked when directRight is false, and a leftward
                    // one when directLeft is false. Returning true takes the gesture from child
                    // views so that onTouchEvent can swallow it.
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (directRight)
                                blocked = false;
                            else
                                blocked = true;
                        } else {
                            if (directLeft)
                                blocked = false;
                            else
                                blocked = true;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            if (blocked)
                return true;
            // scrolled only matters when nothing was blocked: it stops ViewPager from intercepting
            // at all, which leaves the events to the children.
            if (scrolled) {
                return false;
            }
            return super.onInterceptTouchEvent(event);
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

    public void setIsScrolled(boolean scrolled) {
        this.scrolled = scrolled;
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        try {
            int action = event.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    boolean blocked = false;
                    int tempX = (int) event.getRawX();
                    int tempY = (int) event.getRawY();
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (directRight)
                                blocked = false;
                            else
                                blocked = true;
                        } else {
                            if (directLeft)
                                blocked = false;
                            else
                                blocked = true;
                        }
                    }
                    // A blocked move is consumed without calling super, so ViewPager never sees it
                    // and the page does not move in the disabled direction.
                    if (blocked)
                        return true;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return super.onTouchEvent(event);
        }catch (Exception e){
            CrashReporter.reportException(e);
        }
        return false;
    }

}
