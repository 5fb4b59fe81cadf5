package app.common.widget;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.alvodex.stu.views.AudioController;

/**
 * Moves the controller's seek bar and time labels on each progress tick.
 */
public class AudioHandler extends Handler {

    public final AudioController controller;

    public AudioHandler(AudioController controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == controller.progressMessageWhat) {
            AudioController.accessUpdateProgress(controller);
            AudioController.accessUpdateTimeLabels(controller);
        }
    }
}
