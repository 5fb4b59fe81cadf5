/*
 * A countdown for one dictation question. Near the end it switches the progress state and starts
 * the clock animation once, and when time runs out it records the answer as timed out and closes
 * answering.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.fragment.ExercisesDictationFragment;

public class ExercisesDictationCountdown extends CountDownTimer {
    public final ExercisesDictationFragment fragment;

    public ExercisesDictationCountdown(ExercisesDictationFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // A tick reporting 9500 ms left enters here; canAnswer makes startClock run only on the
        // first such tick.
        if (millisUntilFinished < 1000 * 10) {
            fragment.setProgress(3);
            if (fragment.canAnswer){
                ExercisesDictationFragment.getProgressView(fragment).startClock();
                fragment.canAnswer = false;
            }
        }
    }

    @Override
    public void onFinish() {
        // A null tvOk means the views are already gone, so nothing is recorded.
        if (fragment.tvOk == null) return;
        ExercisesDictationFragment.setAnsweredCorrectly(fragment, true);
        fragment.putRecordData("timeout", true);
        fragment.setProgress(5);
        fragment.resolveTextColor(ExercisesDictationFragment.getWrongTestCount(fragment));
        fragment.postScoreEvent(fragment.unitIndex);
        fragment.tvOk.setEnabled(false);
    }
}
