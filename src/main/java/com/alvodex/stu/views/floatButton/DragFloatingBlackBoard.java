/*
 * Holds a blackboard layout that shows text through setText and can be dragged anywhere on screen.
 * initView inflates the layout into this view, caches the screen size and registers the view as
 * its own touch listener. onTouch then turns raw finger movement into setX/setY calls, keeping the
 * whole view inside 0..screenWidth and 0..screenHeight. There is no snap on ACTION_UP, so the
 * board stays where it was dropped.
 */
package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.util.Logger;

public class DragFloatingBlackBoard extends FrameLayout implements View.OnTouchListener {

    /**
     * Raw screen coordinates of the last point a move was applied from. A skipped small move
     * leaves them unchanged, so tiny steps add up until together they pass the 3 px limit.
     */
    public int lastTouchX;
    public int lastTouchY;
    public boolean isDragging; // 是否拖拽View
    /**
     * Read once in initView and used as the right and bottom edges of the drag area.
     */
    public int screenWidth;
    public int screenHeight;
    public View contentView;
    public TextView blackboardText;

    public DragFloatingBlackBoard(Context context) {
        super(context);
        initView();
    }

    public DragFloatingBlackBoard(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatingBlackBoard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.drag_floating_view_blackboard, this);
        blackboardText = (TextView) contentView.findViewById(R.id.tv_blackboard);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        setOnTouchListener(this);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                // Keeps the parent from taking over the gesture, for example as a scroll, so the
                // later MOVE events still reach this listener.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE:
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance < 3) { //位移太小不处理
                    break;
                }
                isDragging = true;

                float x = getX() + dx;
                float y = getY() + dy;
                // Example: with screenWidth 1080, width 200, getX 950 and dx 50, x is 1000. That
                // is above 880, so x becomes 880, keeping the right edge on screen.
                if (x < 0) {
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    x = screenWidth - getWidth();
                }
                Logger.logInfo("y==" + y);
                if (y < 0) {
                    y = 0;
                }
                if (y > screenHeight - getHeight()) {
                    y = screenHeight - getHeight();
                }
                setX(x);
                setY(y);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            default:
                break;
        }

        // While dragging, the event is consumed without calling super.onTouchEvent. Otherwise the
        // view's own touch handling decides, so a tap can still press or click.
        return isDragging || super.onTouchEvent(event);
    }

    public void setText(String text) {
        if (blackboardText != null) {
            blackboardText.setText(text);
        }
    }

}
