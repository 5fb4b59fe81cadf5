/*
 * A floating button with a message indicator image that can be dragged and that slides to one side
 * of the screen when released after a drag. initView inflates the layout into this view, finds the
 * indicator and caches the screen width, half width, height and insets. onTouch moves the view
 * with the finger inside the screen and above the bottom inset. On ACTION_UP it animates x to 0 or
 * to the right edge, depending on which half the finger was in. setMessageVisible only toggles the
 * indicator, so it needs initView to have found ivMsg.
 */
package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.alvodex.stu.R;
import com.nineoldandroids.animation.ObjectAnimator;


public class DragFloatingTeacherViewActionButton extends FrameLayout implements View.OnTouchListener {

    public int lastTouchX;
    public int lastTouchY;
    public boolean isDragging; // 是否拖拽View
    public int screenWidth;
    /**
     * Split point for the snap decision. It is compared with the finger's raw x, not with the
     * view's position or centre.
     */
    public int halfScreenWidth;
    public int screenHeight;
    public int bottomInset;
    public int topInset;
    public ImageView msgImage;

    public DragFloatingTeacherViewActionButton(Context context) {
        super(context);
        initView();
    }

    public DragFloatingTeacherViewActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public DragFloatingTeacherViewActionButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        View contentView = LayoutInflater.from(getContext()).inflate(R.layout.drag_floating_teacher_view_action_button, this);
        msgImage = (ImageView) contentView.findViewById(R.id.ivMsg);
        screenWidth = ScreenUtils.getScreenWidth(getContext());
        halfScreenWidth = screenWidth / 2;
        screenHeight = ScreenUtils.getScreenHeight(getContext());
        bottomInset = ScreenUtils.getBottomInset(getContext());
        topInset = ScreenUtils.getTopInset(getContext());
        setOnTouchListener(this);
    }


    /*设置消息可见*/
    public void setMessageVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden indicator takes no space in the layout.
        msgImage.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int touchX = (int) event.getRawX();
        int touchY = (int) event.getRawY();
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                isDragging = false;
                // Stops the parent from intercepting the rest of the gesture, so every MOVE and
                // the final UP reach this listener.
                getParent().requestDisallowInterceptTouchEvent(true);
                lastTouchX = touchX;
                lastTouchY = touchY;
                break;
            case MotionEvent.ACTION_MOVE: {
                int dx = touchX - lastTouchX;
                int dy = touchY - lastTouchY;
                // Example: dx 2 and dy 2 give sqrt(8) ≈ 2.83, cut to 2. The move is skipped and
                // the last point kept, so the next move measures from further back.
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
                // The bottom edge is screenHeight minus bottomInset minus the view height, e.g.
                // 1920 - 120 - 150 = 1770. The top edge is 0.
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
                // isDragging stays set once any MOVE has passed 3 px, so a release after a drag
                // slides even when the last move was smaller.
                if (isDragging) {//判定是否靠近屏幕某一侧
                    // Clears the pressed state that super.onTouchEvent may have set on
                    // ACTION_DOWN, because that call is skipped once isDragging is true. The right
                    // snap moves by xBy(screenWidth - getWidth() - getX()), e.g. 1080 - 200 - 500
                    // = 380, ending at x 880.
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
                        // The left snap animates the x property from its current value to 0, over
                        // the same 500 ms and deceleration as the right snap.
                        animatorX.setInterpolator(new DecelerateInterpolator());
                        animatorX.setDuration(500);
                        animatorX.start();

                    }
                }
                break;
        }
        // Returning true after a drag keeps the release from being treated as a click.
        return isDragging || super.onTouchEvent(event);
    }
}
