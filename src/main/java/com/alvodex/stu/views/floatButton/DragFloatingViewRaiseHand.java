/*
 * Holds one image that can be swapped with setImageResource and can be dragged inside a band of
 * the screen. Dragging follows the same step and clamp rules as the other floating views. The top
 * edge is minY, read from a dimension resource in initView, and the bottom edge sits above the
 * bottom inset. There is no snap, so on release the view stays where it is.
 */
package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvodex.stu.R;

import app.util.Logger;

public class DragFloatingViewRaiseHand extends FrameLayout implements View.OnTouchListener {

    public int lastTouchX;
    public int lastTouchY;
    public boolean isDragging; // 是否拖拽View
    public int screenWidth;
    public int screenHeight;
    public int halfScreenWidth;

    public int bottomInset;
    public int topInset;
    /**
     * Pixel size from a dimension resource. Dragging does not move y below it unless the bottom
     * limit is lower.
     */
    public int minY; // 最高点
    public View contentView;
    public ImageView dragImage;

    public DragFloatingViewRaiseHand(Context context) {
        super(context);
        initView();
    }

    public DragFloatingViewRaiseHand(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatingViewRaiseHand(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        contentView = LayoutInflater.from(getContext()).inflate(R.layout.drag_floating_view_omnipotent_raise_hand, this);
        // findViewById gives null if the layout has no ivDragView, which is why setImageResource
        // checks for it.
        dragImage = (ImageView) contentView.findViewById(R.id.ivDragView);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        minY = getContext().getResources().getDimensionPixelSize(R.dimen.d94);
        halfScreenWidth = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        bottomInset = ScreenUtils.getBottomInset(getContext());
        topInset = ScreenUtils.getTopInset(getContext());
        setOnTouchListener(this);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                // Keeps the parent from intercepting the rest of the gesture.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                // Example: dx 3 and dy 0 give exactly 3, which passes, while dx 2 and dy 2 give 2
                // after the cast and are skipped.
                int distance = (int) Math.sqrt(dx * dx + dy * dy);
                if (distance < 3) { //位移太小不处理
                    break;
                }
                isDragging = true;

                float x = getX() + dx;
                float y = getY() + dy;
                if (x < 0) {
                    x = 0;
                } else if (x > screenWidth - getWidth()) {
                    x = screenWidth - getWidth();
                }
                Logger.logInfo("y==" + y);
                // minY is applied before the bottom limit, so when the space is too small, the
                // bottom limit wins. With screenHeight 800, inset 0, height 500 and minY 400, y
                // ends at 300.
                if (y < minY) {
                    y = minY;
                }
                if (y > screenHeight - bottomInset - getHeight()) {
                    y = screenHeight - bottomInset - getHeight();
                }
                setX(x);
                setY(y);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            }
        }
        // Consumed once a MOVE has been applied, so a tap can still act as a click.
        return isDragging || super.onTouchEvent(event);
    }

    public void setImageResource(int resId) {
        if (dragImage != null)
            dragImage.setImageResource(resId);
    }

}
