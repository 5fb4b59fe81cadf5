/*
 * Frame layout that, on each initial touch-down, asks its parent to stop intercepting touches for
 * that gesture, then dispatches the event as usual.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

public class FootView extends FrameLayout {
    public FootView(Context context) {
        super(context);
    }

    public FootView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // getAction is compared unmasked, so only a plain ACTION_DOWN matches.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // 通知父控件不要干扰
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }
}
