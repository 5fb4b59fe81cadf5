package app.widget;

import android.widget.MediaController;

public interface MediaControlView {
    void setMediaPlayer(MediaController.MediaPlayerControl player);

    void setEnabled(boolean enabled);

    void show();

    void hide();

    void setControlState(boolean showAll, boolean showNextPre);

    void setControlStateFull(boolean showNext, boolean showPrevious, boolean showRewind);

    void update();

    void onPlaybackChanged();

    void setTest(boolean isTest);
}
