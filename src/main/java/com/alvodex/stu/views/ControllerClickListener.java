package com.alvodex.stu.views;

import android.view.View;

public class ControllerClickListener implements View.OnClickListener {

    private final VideoViewController controller;

    public ControllerClickListener(VideoViewController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        // A tap on the controller bar locks or unlocks it.
        controller.locked = !controller.locked;
    }
}
