/*
 * Posted by CameraAutoFocusCallback one second after a focus result, it tells the camera view that
 * focusing has finished.
 */
package app.common.widget;

public class AutoFocusResetRunnable implements Runnable {
    public final CameraAutoFocusCallback owner;

    public AutoFocusResetRunnable(CameraAutoFocusCallback callback) {


        this.owner = callback;
    }

    @Override
    public void run() {
        owner.container.cameraView.onFocusFinished();
    }
}
