/*
 * Completion callback for MediaService playback. When a track ends, it passes the player's total
 * duration, cast from long to int, to the TaskRecord's onPlaybackComplete.
 */
package app.callbacks;

import com.alvodex.stu.service.MediaService;

import app.event.TaskRecord;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class MediaCompletionListener implements IMediaPlayer.OnCompletionListener {

    public final MediaService service;
    public final TaskRecord progressCallback;

    public MediaCompletionListener(MediaService service, TaskRecord progressCallback) {
        this.service = service;
        this.progressCallback = progressCallback;
    }

    @Override
    public void onCompletion(IMediaPlayer player) {
        progressCallback.onPlaybackComplete((int) player.getDuration());
    }
}
