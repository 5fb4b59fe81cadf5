/*
 * Horizontal ViewPager that keeps a touch gesture from its parent until the user drags outward
 * past the first or last page, and then lets the parent take it. dispatchTouchEvent records the
 * raw down point in lastX/lastY and toggles the parent's interception. onInterceptTouchEvent
 * compares each move against that point and, at those same edges, declines to intercept so
 * ViewPager does not claim the drag. Exceptions are reported to CrashReporter and the event counts
 * as unhandled.
 */
package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

import app.log.CrashReporter;

/**
 * 带有手势监听的ViewPager...
 */
public class OrderViewpager extends ViewPager {


    public OrderViewpager(Context context) {
        super(context);
    }

    public OrderViewpager(Context context, AttributeSet args) {
        super(context, args);
    }

    public int lastX;
    public int lastY;
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    this.getParent().requestDisallowInterceptTouchEvent(true);
                    lastX = (int) ev.getRawX();
                    lastY = (int) ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempX = (int) ev.getRawX();
                    int tempY = (int) ev.getRawY();
                    // Example: down at x=300, then a move to x=240 with y unchanged is a leftward
                    // drag; on the last page (count-1) the parent may intercept again.
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (getCurrentItem() == 0) {
                                this.getParent().requestDisallowInterceptTouchEvent(false);
                            }
                        } else {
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
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return false;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            int action = ev.getAction();
            switch (action) {
                case MotionEvent.ACTION_DOWN:
                    break;
                case MotionEvent.ACTION_MOVE:
                    int tempX = (int) ev.getRawX();
                    int tempY = (int) ev.getRawY();
                    // At an edge, an outward horizontal drag returns false without consulting
                    // ViewPager, so it is left to children and to the released parent.
                    if (Math.abs(tempX - lastX) > Math.abs(tempY - lastY)) {
                        if (tempX > lastX) {
                            if (getCurrentItem() == 0)
                                return false;
                        } else {
                            if (getCurrentItem() == getAdapter().getCount() - 1)
                                return false;
                        }
                    }
                    break;
                case MotionEvent.ACTION_UP:
                    break;
            }
            return super.onInterceptTouchEvent(ev);
        } catch (Exception e) {
            CrashReporter.reportException(e);
        }
        return false;
    }


}
