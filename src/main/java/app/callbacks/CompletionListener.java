/*
 * Default completion callback that openVideo installs when no custom listener is set. When
 * playback ends it marks current and target state completed, clears the paused flag, bumps the
 * capped play counter read by getPlaybackPosition, and hides the control view.
 */
package app.callbacks;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class CompletionListener implements IMediaPlayer.OnCompletionListener {
    public final PlayerPresenter.PlaybackController controller;

    public CompletionListener(PlayerPresenter.PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        controller.paused = false;
        controller.state = PlayerPresenter.PlaybackController.STATE_COMPLETED;
        controller.targetState = PlayerPresenter.PlaybackController.STATE_COMPLETED;
        // count of finished plays, capped at 5
        controller.retryCount++;
        if (controller.retryCount > 5) {
            controller.retryCount = 5;
        }
        controller.view.hide();
    }
}
