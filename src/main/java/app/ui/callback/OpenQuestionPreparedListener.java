/*
 * Once the media player reports it is prepared, stores the video view's duration on the open
 * question activity as its threshold, through a static setter.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.OpenQuestionAnswerActivity;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OpenQuestionPreparedListener implements IMediaPlayer.OnPreparedListener {
	public final OpenQuestionAnswerActivity activity;

	public OpenQuestionPreparedListener(OpenQuestionAnswerActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPrepared(IMediaPlayer mp) {
		OpenQuestionAnswerActivity.setOpenQuestionThreshold(this.activity, this.activity.videoView.getDuration());
	}
}
