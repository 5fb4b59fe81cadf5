/*
 * Runs when the asynchronous prepare started by openVideo finishes. It marks the controller
 * PREPARED, enables and shows the control view, and replays any seek queued while preparing. It
 * then starts playback only if a caller asked for it through start.
 */
package app.callbacks;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PreparedListener implements IMediaPlayer.OnPreparedListener {
    public final PlayerPresenter.PlaybackController controller;

    public PreparedListener(PlayerPresenter.PlaybackController controller) {
        this.controller = controller;
    }

    @Override
    public void onPrepared(IMediaPlayer player) {
        controller.state = PlayerPresenter.PlaybackController.STATE_PREPARED;
        if (controller.view != null) {
            controller.view.setEnabled(true);
            controller.view.show();
        }

        // apply a seek that was requested before the player was ready
        int seekToPosition = controller.pendingSeek;
        if (seekToPosition != 0) {
            controller.seekTo(seekToPosition);
        }
        // A pause requested during preparation leaves the player prepared but not started.
        if (controller.targetState == PlayerPresenter.PlaybackController.STATE_PLAYING) {
            controller.start();
        }
    }
}
