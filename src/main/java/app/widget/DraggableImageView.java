/*
 * Lets an image view be dragged by the finger while keeping normal click and long-press handling
 * for taps that do not move. Each move event shifts the view with layout() and marks the gesture
 * as dragged, after which onTouchEvent consumes events itself instead of passing them to
 * ImageView.
 */
package app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ImageView;

public class DraggableImageView extends ImageView {
    public DraggableImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public DraggableImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DraggableImageView(Context context) {
        super(context);
    }

    public int downX;
    public int downY;
    public boolean dragged = false;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Coordinates are local to the view, so after the view shifts the finger is back over the
        // grab point: a down at x=10 followed by a move to local x=15 shifts the view 5 px right.
        int touchX = (int) event.getX();
        int touchY = (int) event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                dragged = false;
                break;
            // Any MOVE event counts as a drag, even one of 0 px, and the flag is cleared only by
            // the next DOWN.
            case MotionEvent.ACTION_MOVE:
                int moveX = touchX - downX;
                int moveY = touchY - downY;
                int left = getLeft() + moveX; //根据移动位置改变四个点
                int top = getTop() + moveY;
                int right = getRight() + moveX;
                int bottom = getBottom() + moveY;
                this.layout(left, top, right, bottom);
                // super handled the DOWN and scheduled a long press, which no later event of this
                // drag reaches to remove.
                cancelLongPress();
                dragged = true;
                break;
        }
        return dragged ? dragged : super.onTouchEvent(event); //解决长按和拖动冲突
    }
}
