/*
 * Makes a floating view draggable and tells a tap apart from a drag. ACTION_DOWN stores the raw
 * press point in the owning FloatView's lastRawX/lastRawY fields. ACTION_MOVE centres the drag
 * view under the finger. ACTION_UP compares the release point with that stored press point; a move
 * under 6 pixels on both axes counts as a tap, which opens a CallPhonePopup and then notifies the
 * FloatView's listener.
 */
package app.common.widget;

import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.ui.commons.BaseActivity;

import app.common.widget.dialog.CallPhonePopup;

public class DragTouchListener implements View.OnTouchListener {
    public final FloatView floatView;

    public DragTouchListener(FloatView floatView) {
        this.floatView = floatView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        switch (motionEvent.getAction()) {
            case MotionEvent.ACTION_DOWN:
                floatView.lastRawX = motionEvent.getRawX();
                floatView.lastRawY = motionEvent.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw coordinates are screen-relative. Subtracting half the view's size centres it
                // under the finger, and Y also drops the status bar height from DensityU to move
                // from screen space into the content area.
                floatView.dragView.setX(motionEvent.getRawX() - floatView.dragView.getWidth() / 2);
                floatView.dragView.setY(motionEvent.getRawY() - floatView.dragView.getHeight() / 2 - DensityU.getStatusBarHeight(floatView.getContext()));
                break;
            case MotionEvent.ACTION_UP:
                float x = motionEvent.getRawX();
                float y = motionEvent.getRawY();
                // ACTION_MOVE never updates the stored point, so this compares against the press.
                // Example: down (100, 200), up (104, 203) gives differences 4 and 3, so it is a
                // tap; up at (100, 210) is a drag and nothing opens.
                if (Math.abs(x - floatView.lastRawX) < 6 && Math.abs(y - floatView.lastRawY) < 6) {
                    // The cast requires the host activity to be a BaseActivity; any other activity
                    // throws ClassCastException here.
                    CallPhonePopup callPhonePopup = new CallPhonePopup((BaseActivity) floatView.activity);
                    callPhonePopup.showAtLocation(floatView.activity.getWindow().getDecorView(), Gravity.CENTER_HORIZONTAL, 0, 0);
                    if (floatView.listener != null)
                        floatView.listener.onClick(floatView.dragView);
                }
                break;
        }
        // Consuming every event keeps the move and up events coming to this listener.
        return true;
    }
}
