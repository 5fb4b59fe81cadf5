package com.alvodex.stu.ijkplayer;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.MediaController;

/**
 * Refreshes the IjkAudioControllerInRoom's progress (message 2) about once a second while it plays.
 */
public class RoomProgressHandler extends Handler {

    public final IjkAudioControllerInRoom controller;

    public RoomProgressHandler(IjkAudioControllerInRoom controller) {
        super(Looper.getMainLooper());
        this.controller = controller;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == 2) {
            int pos = IjkAudioControllerInRoom.performUpdateProgress(controller);
            MediaController.MediaPlayerControl player = IjkAudioControllerInRoom.getPlayerControl(controller);
            if (!controller.dragging && player != null && player.isPlaying()) {
                sendEmptyMessageDelayed(2, 1000 - (pos % 1000));
            }
        }
    }
}
