/*
 * Step callback for the learn plan intro video: onNext makes the intro controller invisible,
 * keeping its layout space, and onPrevious has no effect.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.IntroductionLearnPlanVideoActivity;

import app.audio.StepCallback;

public class IntroductionLearnPlanVideoListener implements StepCallback {
	public final IntroductionLearnPlanVideoActivity activity;

	public IntroductionLearnPlanVideoListener(IntroductionLearnPlanVideoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onNext() {
		activity.videoControllerIntroduce.setVisibility(View.INVISIBLE);
	}

	@Override
	public void onPrevious() {
	}
}
