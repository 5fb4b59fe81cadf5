/*
 * Placeholder control view whose every method does nothing. PlaybackController starts with one, so
 * its calls to view methods have a target before a real view is attached through attachView or
 * attachViewWithState.
 */
package app.callbacks;

import android.widget.MediaController;

import app.widget.MediaControlView;

public class NoOpMediaControl implements MediaControlView {
    public final PlayerPresenter.PlaybackController controller;

    public NoOpMediaControl(PlayerPresenter.PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void setMediaPlayer(MediaController.MediaPlayerControl controller) {
    }

    @Override
    public void setEnabled(boolean enabled) {
    }

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void setControlState(boolean showAll, boolean showNextPre) {

    }

    @Override
    public void setControlStateFull(boolean showNext, boolean showPrevious, boolean showRewind) {

    }

    @Override
    public void update() {
    }

    @Override
    public void onPlaybackChanged() {
    }

    @Override
    public void setTest(boolean isTest) {

    }
}
