/*
 * When the intro video finishes playing, marks the video as finished on the activity first and
 * then shows the start button.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.IntroductionAppVideoActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class IntroductionVideoCompletionListener implements IMediaPlayer.OnCompletionListener {
	public final IntroductionAppVideoActivity activity;

	public IntroductionVideoCompletionListener(IntroductionAppVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onCompletion(IMediaPlayer iMediaPlayer) {
		IntroductionAppVideoActivity.setVideoFinished(activity, true);
		activity.showStartButton();
	}
}
