/*
 * Step callback for the intro-video screen. Moving forward hides the start-use button and makes
 * the video controller invisible while it keeps its layout space; moving back does nothing.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.IntroductionAppVideoActivity;

import app.audio.StepCallback;

public class IntroductionVideoCallback implements StepCallback {
	public final IntroductionAppVideoActivity activity;

	public IntroductionVideoCallback(IntroductionAppVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext() {
		activity.btnStartUse.setVisibility(View.GONE);
		activity.videoController.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPrevious() {
	}
}
