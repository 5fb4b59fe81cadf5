/*
 * Starts a focus at a tapped point. When the container accepts the request, with its own autofocus
 * callback as the result handler, the camera view and the focus indicator are told that focusing
 * has begun.
 */
package app.common.widget;

import android.graphics.Point;

import com.alvodex.stu.views.CameraContainer;

/**
 * 相机点击对焦事件
 */
public class CameraFocusRunnable implements Runnable {
    public final CameraContainer container;
    public final Point point;

    public CameraFocusRunnable(CameraContainer container, Point point) {
        this.container = container;
        this.point = point;
    }

    @Override
    public void run() {

        if (container.onFocus(point, CameraContainer.getAutoFocusCallback(container))) {
            container.cameraView.onFocusStarted();
            container.focusImageView.startFocus(point);
        }
    }
}
