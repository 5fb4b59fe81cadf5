package com.alvodex.stu.ijkplayer;

import android.widget.MediaController;
import android.widget.SeekBar;

/**
 * Seeks the IjkAudioControllerInRoom's player as its seek bar (0 to 1000) is dragged.
 */
public class RoomSeekListener implements SeekBar.OnSeekBarChangeListener {

    public final IjkAudioControllerInRoom controller;

    public RoomSeekListener(IjkAudioControllerInRoom controller) {
        this.controller = controller;
    }

    @Override
    public void onStartTrackingTouch(SeekBar bar) {
        controller.dragging = true;
        IjkAudioControllerInRoom.getProgressHandler(controller).removeMessages(2);
    }

    @Override
    public void onProgressChanged(SeekBar bar, int progress, boolean fromUser) {
        MediaController.MediaPlayerControl player = IjkAudioControllerInRoom.getPlayerControl(controller);
        if (!fromUser || player == null) {
            return;
        }
        long position = (long) player.getDuration() * progress / 1000L;
        player.seekTo((int) position);
    }

    @Override
    public void onStopTrackingTouch(SeekBar bar) {
        controller.dragging = false;
        IjkAudioControllerInRoom.performUpdateProgress(controller);
        IjkAudioControllerInRoom.performRefreshState(controller);
        IjkAudioControllerInRoom.getProgressHandler(controller).sendEmptyMessage(2);
    }
}
