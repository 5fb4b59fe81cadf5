package com.alvodex.stu.ijkplayer;

import android.widget.MediaController;
import android.widget.SeekBar;

/**
 * Seeks the IjkAudioController's player as its seek bar (0 to 1000) is dragged.
 */
public class ProgressSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final IjkAudioController controller;

    public ProgressSeekListener(IjkAudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.dragging = true;
        IjkAudioController.getProgressHandler(controller).removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        MediaController.MediaPlayerControl player = IjkAudioController.getPlayerControl(controller);
        if (!fromUser || player == null) {
            return;
        }
        long position = (long) player.getDuration() * progress / 1000L;
        player.seekTo((int) position);
        if (controller.mCurrentTime != null) {
            controller.mCurrentTime.setText(IjkAudioController.formatTimeFor(controller, (int) position));
        }
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.dragging = false;
        IjkAudioController.performUpdateProgress(controller);
        IjkAudioController.performRefreshState(controller);
        IjkAudioController.getProgressHandler(controller).sendEmptyMessage(2);
    }
}
