/*
 * Horizontal ViewPager that holds a gesture against its parent until a horizontal drag would run
 * past the first or last page, and that can block dragging toward either side. Control runs
 * dispatchTouchEvent, then onInterceptTouchEvent, then onTouchEvent. Only the first stores the
 * down position, and the others measure every move against it. directLeft, directRight and
 * scrolled are plain public fields read on each event. An exception in any override goes to
 * CrashReporter, and false is returned.
 */
package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.log.CrashReporter;

/**
 * 内部带有手势监听的ViewPager..
 */
public class MultifunctionalOutInnerViewPager extends ViewPager {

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


    public MultifunctionalOutInnerViewPager(Context context) {
        super(context);
    }

    public MultifunctionalOutInnerViewPager(Context context, AttributeSet args) {
        super(context, args);
    }

    /**
     * Down-point coordinates shared by the touch overrides; they are set only on ACTION_DOWN in
     * dispatchTouchEvent, which runs before the other two for the same event.
     */
    public int lastX;
    public int lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    // The parent is told not to intercept at the start of each gesture; the move
                    // branch below may lift this at the edges.
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    lastX = (int) ev.getRawX();
                    lastY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempX = (int) ev.getRawX();
                    int tempY = (int) ev.getRawY();
                    // Direction is judged from the down point. Example: down at (50,300), move to
                    // (20,305) gives 30 > 5, a leftward drag.
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (getCurrentItem() == 0) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
                            // Dragging left on the last page (index count-1) lets the parent
                            // intercept from here on.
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
                    // A rightward drag with directRight off, or a leftward drag with directLeft
                    // off, sets blocked. Vertical-dominant moves are never blocked.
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
            // Intercepting a blocked move routes the rest of it to onTouchEvent, where it is
            // swallowed.
            if (blocked)
                return true;
            // With scrolled set and no block, this pager never intercepts, so children receive the
            // gesture.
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
                    // Returning true here marks the move handled while skipping ViewPager, so no
                    // paging happens toward a disabled side.
                    if (blocked)
                        return true;
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return super.onTouchEvent(event);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return false;
    }

}
