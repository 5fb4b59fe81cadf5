/*
 * Lets children receive only the DOWN of each gesture, then intercepts every later event so that
 * the gesture continues in this layout's own onTouchEvent.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

public class InterceptRelativeLayout extends RelativeLayout {


    public InterceptRelativeLayout(Context context) {
        super(context);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InterceptRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // DOWN is also fed to this layout's own onTouchEvent here, so its touch handling sees the
        // start of the gesture before the intercepted events arrive.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) this.onTouchEvent(ev);
        return ev.getAction() != MotionEvent.ACTION_DOWN;
    }
}
