/*
 * Step callback for the foreign comment intro video: the next step hides the intro video
 * controller while keeping its layout space, and the previous step does nothing.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.IntroductionForeignCommentVideoActivity;

import app.audio.StepCallback;

public class IntroductionForeignVideoListener implements StepCallback {
	public final IntroductionForeignCommentVideoActivity activity;

	public IntroductionForeignVideoListener(IntroductionForeignCommentVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext() {
		this.activity.videoControllerIntroduce.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPrevious() {
	}
}
