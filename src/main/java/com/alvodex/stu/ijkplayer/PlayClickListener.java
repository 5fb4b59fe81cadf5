package com.alvodex.stu.ijkplayer;

import android.view.View;

/**
 * Toggles play and pause on the IjkAudioController.
 */
public class PlayClickListener implements View.OnClickListener {

    public final IjkAudioController controller;

    public PlayClickListener(IjkAudioController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        IjkAudioController.performTogglePlayPause(controller);
    }
}
