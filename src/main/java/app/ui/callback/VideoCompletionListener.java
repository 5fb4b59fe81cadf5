/*
 * Player completion listener that finishes the video activity when playback reaches the end, so
 * the screen closes by itself after the video.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.EnjoyVideoActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class VideoCompletionListener implements IMediaPlayer.OnCompletionListener {
  public final EnjoyVideoActivity activity;

  public VideoCompletionListener(EnjoyVideoActivity activity) {
    this.activity = activity;
  }

  @Override public void onCompletion(IMediaPlayer iMediaPlayer) {
    this.activity.finish();
  }
}
