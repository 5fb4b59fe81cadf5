/*
 * Drives the timer of a fill-in-blank exercise, pushing its state into the fragment on each tick
 * and when time runs out.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.fragment.ExercisesFillBlanksBySelectWordFragment;

public class ExercisesCountdownTimer extends CountDownTimer {
    public final ExercisesFillBlanksBySelectWordFragment fragment;

    public ExercisesCountdownTimer(ExercisesFillBlanksBySelectWordFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }


    @Override
    public void onTick(long millisUntilFinished) {
        // Below ten seconds left, progress is set to 3 on every tick; canAnswer is cleared after
        // the clock starts, so startClock runs only once.
        if (millisUntilFinished < 10000) {
            fragment.setProgress(3);
            if (fragment.canAnswer) {
                ExercisesFillBlanksBySelectWordFragment.getCountdownView(fragment).startClock();
                fragment.canAnswer = false;
            }
        }
    }

    @Override
    public void onFinish() {
        // On timeout the record is marked with timeout true, progress goes to 5, and the score
        // event is posted for the current unit.
        ExercisesFillBlanksBySelectWordFragment.setAnsweredCorrectly(fragment, true);
        fragment.putRecordData("timeout", true);
        fragment.setProgress(5);
        fragment.resolveTextColor(ExercisesFillBlanksBySelectWordFragment.getWrongTestCount(fragment));
        fragment.postScoreEvent(fragment.unitIndex);
    }
}
