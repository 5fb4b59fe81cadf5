/*
 * Countdown for the select-image-by-word exercise. Ticks raise a warning near the end, and
 * finishing treats the question as timed out.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;

public class SelectImageByWordTimer extends CountDownTimer {
    public final ExercisesSelectImageByWordFragment fragment;

    public SelectImageByWordTimer(ExercisesSelectImageByWordFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Warn once when fewer than ten seconds remain.
        if (millisUntilFinished < 10000L) {
            // setProgress(3) runs on every tick under ten seconds. The clock starts only once,
            // because canAnswer is cleared here until the animator listener sets it again.
            this.fragment.setProgress(3);
            if (this.fragment.canAnswer) {
                this.fragment.timerView.startClock();
                this.fragment.canAnswer = false;
            }
        }
    }

    @Override
    public void onFinish() {
        // On timeout, the question is marked answered and a timeout flag is recorded. Then the
        // progress, text colour and score are updated, and the pictures are disabled.
        this.fragment.answered = true;
        this.fragment.putRecordData("timeout", Boolean.valueOf(true));
        this.fragment.setProgress(5);
        this.fragment.resolveTextColor(this.fragment.pageTimes);
        this.fragment.postScoreEvent(this.fragment.unitIndex);
        this.fragment.disablePictures();
    }
}
