/*
 * Receives the camera's autofocus result and shows success or failure on the container's focus
 * indicator. One second later it resets the camera view through AutoFocusResetRunnable.
 */
package app.common.widget;

import android.hardware.Camera;

import com.alvodex.stu.views.CameraContainer;

/**
 * 相机自动对焦回调
 */
public class CameraAutoFocusCallback implements Camera.AutoFocusCallback {
    public final CameraContainer container;

    public CameraAutoFocusCallback(CameraContainer container) {

        this.container = container;
    }

    @Override
    public void onAutoFocus(boolean success, final Camera camera) {
        if (success) {
            this.container.focusImageView.onFocusSuccess();
        } else {
            this.container.focusImageView.onFocusFailed();
        }
        // Posting on the container's handler runs the reset 1000 ms later on that handler's
        // thread.
        CameraContainer.getHandler(this.container).postDelayed(new AutoFocusResetRunnable(this), 1000);
    }
}
