/*
 * A pull-to-refresh layout that ignores sideways swipes. After a down event, a move that goes past
 * the touch slop horizontally and is wider than it is tall sets a flag. From then until up or
 * cancel, moves return false without reaching the superclass, so the refresh logic never sees them
 * and cannot start a pull from that gesture.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

public class AlvodexSwipeRefreshLayout extends SwipeRefreshLayout {
    public float downX;
    public float downY;
    public boolean intercepting;
    public final int mTouchSlop;

    public AlvodexSwipeRefreshLayout(Context context) {
        super(context);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AlvodexSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                downX = ev.getX();
                intercepting = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Short-circuits before the superclass, so refresh tracking stays out of the
                // gesture until the next down.
                if (intercepting) {
                    return false;
                }
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                // Example with a slop of 16 px: a move with dx 30 and dy 10 counts as horizontal,
                // while dx 10 and dy 30 is left to the superclass.
                if (dx > mTouchSlop && dx > dy) {
                    intercepting = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            // Cancel then runs into default, which does nothing, and the event still reaches the
            // superclass.
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }
}
