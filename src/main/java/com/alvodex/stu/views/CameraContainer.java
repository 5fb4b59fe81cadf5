package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.hardware.Camera;
import android.opengl.GLSurfaceView;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import app.common.widget.CameraAutoFocusCallback;
import app.common.widget.CameraFocusRunnable;

import java.util.Collections;

/**
 * The camera preview (a GL surface) with a focus ring; a tap focuses the camera on that spot.
 */
public class CameraContainer extends FrameLayout {

    public final CameraView cameraView;
    public final FocusImageView focusImageView;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final CameraAutoFocusCallback autoFocusCallback = new CameraAutoFocusCallback(this);
    public Camera camera;

    public CameraContainer(Context context) {
        this(context, null);
    }

    public CameraContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        cameraView = new CameraView(context);
        addView(cameraView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        focusImageView = new FocusImageView(context);
        addView(focusImageView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    public static Handler getHandler(CameraContainer container) {
        return container.handler;
    }

    public static Camera.AutoFocusCallback getAutoFocusCallback(CameraContainer container) {
        return container.autoFocusCallback;
    }

    public GLSurfaceView getmCameraView() {
        return cameraView;
    }

    public void setmCamera(Camera camera) {
        this.camera = camera;
    }

    public void onStart() {
    }

    public void onStop() {
        handler.removeCallbacksAndMessages(null);
    }

    public void release() {
        handler.removeCallbacksAndMessages(null);
        camera = null;
    }

    public boolean onFocus(Point point, Camera.AutoFocusCallback callback) {
        if (camera == null || cameraView.focusing) {
            return false;
        }
        Camera.Parameters parameters = camera.getParameters();
        if (parameters.getMaxNumFocusAreas() > 0 && getWidth() > 0 && getHeight() > 0) {
            int x = point.x * 2000 / getWidth() - 1000, y = point.y * 2000 / getHeight() - 1000;
            Rect area = new Rect(Math.max(-1000, x - 100), Math.max(-1000, y - 100), Math.min(1000, x + 100), Math.min(1000, y + 100));
            parameters.setFocusAreas(Collections.singletonList(new Camera.Area(area, 1000)));
            camera.setParameters(parameters);
        }
        camera.autoFocus(callback);
        return true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            handler.post(new CameraFocusRunnable(this, new Point((int) event.getX(), (int) event.getY())));
        }
        return true;
    }

    /**
     * The GL preview surface; it notes while a focus is running.
     */
    public static class CameraView extends GLSurfaceView {

        public boolean focusing;

        public CameraView(Context context) {
            super(context);
        }

        public void onFocusStarted() {
            focusing = true;
        }

        public void onFocusFinished() {
            focusing = false;
        }
    }
}
