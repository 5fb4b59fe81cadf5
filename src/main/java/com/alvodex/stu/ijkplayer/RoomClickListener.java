package com.alvodex.stu.ijkplayer;

import android.view.View;

/**
 * Toggles play and pause on the IjkAudioControllerInRoom.
 */
public class RoomClickListener implements View.OnClickListener {

    public final IjkAudioControllerInRoom controller;

    public RoomClickListener(IjkAudioControllerInRoom controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        IjkAudioControllerInRoom.performTogglePlayPause(controller);
    }
}
