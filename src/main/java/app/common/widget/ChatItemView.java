/*
 * Chat list item that inflates its content layout into itself from every constructor. On each
 * touch-down it stops a distant ancestor from intercepting the gesture and records where the
 * gesture started.
 */
package app.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.AttrRes;

import com.alvodex.stu.R;

public class ChatItemView extends FrameLayout {

    public ChatItemView(@NonNull Context context) {
        super(context);
        initViews();
    }

    public ChatItemView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ChatItemView(@NonNull Context context, @Nullable AttributeSet attrs, @AttrRes int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Raw screen coordinates of the last ACTION_DOWN, truncated to whole pixels, and updated only
     * on touch-down.
     */
    public int downX;
    public int downY;

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            // The view must sit at least five levels deep; otherwise one getParent() call returns
            // null and this throws. Only the down event makes the request, which then holds for
            // the rest of that gesture.
            getParent().getParent().getParent().getParent().getParent().requestDisallowInterceptTouchEvent(true);
            downX = (int) event.getRawX();
            downY = (int) event.getRawY();
        }
        return super.dispatchTouchEvent(event);
    }

    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.item_chat_contant, this, true);
    }

}
