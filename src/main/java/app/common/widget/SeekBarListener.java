package app.common.widget;

import android.widget.SeekBar;

import com.alvodex.stu.views.AudioController;

/**
 * Seeks the controller's player when the user drags the seek bar.
 */
public class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

    public final AudioController controller;

    public SeekBarListener(AudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        if (fromUser && AudioController.accessMediaPlayer(controller) != null) {
            AudioController.accessMediaPlayer(controller).seekTo(progress);
            controller.position = progress;
            AudioController.accessUpdateTimeLabels(controller);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }
}
