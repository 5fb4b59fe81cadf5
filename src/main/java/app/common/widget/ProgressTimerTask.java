package app.common.widget;

import com.alvodex.stu.views.AudioController;

import java.util.TimerTask;

/**
 * Posts a progress tick to the controller while its player is playing.
 */
public class ProgressTimerTask extends TimerTask {

    public final AudioController controller;

    public ProgressTimerTask(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void run() {
        if (AudioController.accessMediaPlayer(controller) != null && !AudioController.accessPaused(controller)) {
            AudioController.accessHandler(controller).sendEmptyMessage(controller.progressMessageWhat);
        }
    }
}
