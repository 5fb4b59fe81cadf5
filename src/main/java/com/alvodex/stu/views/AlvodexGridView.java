/*
 * A grid view that keeps out of horizontal drags. Once a move has gone past the touch slop
 * sideways and is more horizontal than vertical, a flag is set. While the flag is set, every later
 * move returns false without asking the superclass, so this view does not take those events from
 * its children. Down, up and cancel clear the flag, and every other case defers to
 * SwipeAwareGridView.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import gridview.SwipeAwareGridView;

public class AlvodexGridView extends SwipeAwareGridView{
    public final int touchSlop;
    public float downY, downX;
    public boolean intercepting;

    public AlvodexGridView(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public AlvodexGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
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
                // Once set, the flag holds until the next down, up or cancel, so a swipe that
                // later turns vertical is still not intercepted.
                if (intercepting) {
                    return false;
                }
                float dy = Math.abs(ev.getY() - downY);
                float dx = Math.abs(ev.getX() - downX);
                // Example with a slop of 16 px: dx 20 and dy 5 set the flag; dx 20 and dy 25 do
                // not, and the event goes to the superclass.
                if (dx > touchSlop && dx > dy) {
                    intercepting = true;
                    return false;
                }
                break;
            case MotionEvent.ACTION_UP:
                intercepting = false;
                break;
            case MotionEvent.ACTION_CANCEL:
                intercepting = false;
            default:
        }
        return super.onInterceptTouchEvent(ev);
    }
}
