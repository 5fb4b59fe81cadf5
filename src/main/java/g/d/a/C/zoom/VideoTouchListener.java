/*
 * Turns two-finger spread and pinch into step-wise zoom signals. Each time the spacing between the
 * first two pointers changes by more than one pixel since the last report, the callback receives 1
 * for spreading or 0 for pinching.
 */
package g.d.a.C.zoom;

import android.view.MotionEvent;
import android.view.View;

import app.audio.ProgressCallback;

/**
 * 用于捕获用户在 View 上的缩放动作
 *
 */
public class VideoTouchListener implements View.OnTouchListener {

    /**
     * Spacing at the last report. It is set when a further pointer lands, before ACTION_MOVE
     * unboxes it.
     */
    public Double lastDistance;

    //当前的手指数
    public int pointerCount = 0;

    /**
     * 用于缩放的回调
     */
    public ProgressCallback callback;

    public VideoTouchListener(ProgressCallback callback) {
        this.callback = callback;
    }

    private void reportScale(Double distance) {
        // A ratio above 1 means the fingers moved apart.
        int scale = (distance > 1) ? 1 : 0;
        this.callback.onProgress(scale);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                pointerCount = 1;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                lastDistance = getFingerSpacing(event);
                pointerCount++;
                break;
            case MotionEvent.ACTION_MOVE:
                if (pointerCount >= 2) {
                    double finalDistance = getFingerSpacing(event);
                    // A 1 px dead band ignores jitter, and each step compares to the previous
                    // report. For example, a spacing of 100 then 102 reports 1, and 102 becomes
                    // the next baseline.
                    if (finalDistance > lastDistance + 1) {
                        reportScale(finalDistance / lastDistance);
                        lastDistance = finalDistance;
                    }
                    if (finalDistance < lastDistance - 1) {
                        reportScale(finalDistance / lastDistance);
                        lastDistance = finalDistance;
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
                pointerCount = 0;
                break;
            case MotionEvent.ACTION_POINTER_UP:
                pointerCount--;
                break;
        }
        // Returning true consumes ACTION_DOWN, which is needed for later move and pointer events
        // to arrive here.
        return true;
    }

    private double getFingerSpacing(MotionEvent event) {
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return Math.sqrt(x * x + y * y);
    }
}
