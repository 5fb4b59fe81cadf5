/*
 * A floating button with no content of its own beyond its layout that can be dragged around the
 * screen and snaps to a side when released. initView inflates the layout into this view, caches
 * the screen width, its half and the height and insets, and registers the view as its own touch
 * listener. On MOVE, onTouch shifts the view by the finger's change, clamped to the screen and
 * above the bottom inset. On ACTION_UP after a drag, it animates x to 0 or to the right edge.
 */
package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.alvodex.stu.R;
import com.nineoldandroids.animation.ObjectAnimator;


public class DragFloatingViewActionButton extends FrameLayout implements View.OnTouchListener {

    public int lastTouchX;
    public int lastTouchY;
    public boolean isDragging; // 是否拖拽View
    public int screenWidth;
    /**
     * Used on release: a finger at or right of this raw x snaps right, anything left of it snaps
     * left.
     */
    public int halfScreenWidth;
    public int screenHeight;
    public int bottomInset;
    public int topInset;

    public DragFloatingViewActionButton(Context context) {
        super(context);
        initView();
    }

    public DragFloatingViewActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatingViewActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.drag_floating_view_action_button, this);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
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
                // Keeps a scrolling parent from stealing the gesture once it starts on this
                // button.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                // Example: dx 1 and dy 2 give sqrt(5) ≈ 2.24, cut to 2, below 3, so nothing moves
                // and lastTouchX/Y stay put.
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

                if (y < 0) {
                    y = 0;
                }
                // Applied after the top clamp, so if the view is taller than the space above the
                // inset, this lower limit wins.
                if (y > screenHeight - bottomInset - getHeight()) {
                    y = screenHeight - bottomInset - getHeight();
                }
                setX(x);
                setY(y);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            }

            case MotionEvent.ACTION_UP:
                // Only a release after a MOVE that passed the 3 px limit snaps. A plain tap falls
                // through to default handling.
                if (isDragging) {//判定是否靠近屏幕某一侧
                    // Clears any pressed state from ACTION_DOWN. The right snap is relative:
                    // xBy(1080 - 200 - 300) moves a 200 px wide view at x 300 by 580, to 880.
                    setPressed(false);
                    //是否移动到右半屏
                    if (touchX >= halfScreenWidth) {
                        // 靠右吸附
                        this.animate().setInterpolator(new DecelerateInterpolator()).setDuration(500).xBy(screenWidth - getWidth() - getX())
                                .start();
                    } else {
                        // 靠左吸附
                        ObjectAnimator animatorX = ObjectAnimator.ofFloat(this,
                                "x", getX(), 0);
                        // Animates x from getX() down to 0 over 500 ms, slowing near the edge.
                        animatorX.setInterpolator(new DecelerateInterpolator());
                        animatorX.setDuration(500);
                        animatorX.start();
                    }
                }
                break;
        }
        // The drag case returns before super.onTouchEvent runs, so no click fires after a drag.
        return isDragging || super.onTouchEvent(event);
    }
}
