package com.alvodex.stu.views.floatButton;

import android.media.MediaPlayer;

/**
 * When the teacher's voice ends, the view goes back to its paused look.
 */
public class PlaybackCompletionListener implements MediaPlayer.OnCompletionListener {

    public final DragFloatingViewTeacherVoice view;

    public PlaybackCompletionListener(DragFloatingViewTeacherVoice view) {
        this.view = view;
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        view.pause();
    }
}
