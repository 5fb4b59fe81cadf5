/*
 * Step callback for the open question intro video: advancing hides the intro video controller but
 * leaves its space in the layout, and going back does nothing.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.IntroductionOpenQuestionVideoActivity;

import app.audio.StepCallback;

public class IntroductionOpenQuestionVideoListener implements StepCallback {
	public final IntroductionOpenQuestionVideoActivity activity;

	public IntroductionOpenQuestionVideoListener(IntroductionOpenQuestionVideoActivity activity) {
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
