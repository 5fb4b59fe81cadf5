package com.alvodex.stu.ijkplayer;

import android.widget.MediaController;

/**
 * What a player screen tells its audio controller: the player, test mode, state and progress.
 */
public interface OnCourseActionListener {
    void setMediaPlayer(MediaController.MediaPlayerControl mediaPlayer);

    void setTest(boolean testing);

    void update();

    void onStateChanged(boolean testing, boolean ready);

    void onStateChanged(boolean testing, boolean playing, boolean ready);

    void onPlaybackReset();

    void onTogglePlay();

    void onProgressUpdate();
}
