package com.alvodex.stu.ui.commons;

import android.content.Context;
import android.os.Vibrator;

import com.alvodex.stu.CommApplication;

/**
 * A short vibration when a menu entry is tapped.
 */
public class ClickFeedback {

    public static void perform() {
        Vibrator vibrator = (Vibrator) CommApplication.getAppContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            vibrator.vibrate(30);
        }
    }
}
