/*
 * Countdown for the select-image-by-sound exercise. With less than 10 seconds left it flags
 * progress and starts the visual clock once; at zero it marks the question timed out, scores it
 * and locks the answers.
 */
package app.ui.listener;

import android.os.CountDownTimer;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageBySoundFragment;

public class SoundImageCountDownTimer extends CountDownTimer {
    public final ExercisesSelectImageBySoundFragment fragment;

    public SoundImageCountDownTimer(ExercisesSelectImageBySoundFragment fragment, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.fragment = fragment;
    }

    @Override
    public void onTick(long millisUntilFinished) { //剩余不足10秒时
        // Times are in milliseconds: with a 30000 timer and a 1000 interval, every tick from about
        // 9999 down sets progress 3.
        if (millisUntilFinished < 10000) {
            fragment.setProgress(3);
            // canAnswer works as a one-time switch, so the clock starts only once.
            if (fragment.canAnswer) {
                fragment.timerView.startClock();
                fragment.canAnswer = false;
            }
        }

    }

    @Override
    public void onFinish() {
        // In order: record the timeout, set progress 5, recolor, post the score, then block
        // further clicks.
        fragment.correctAnswered = true;
        fragment.putRecordData("timeout",true);//标记已经超时
        fragment.setProgress(5);
        fragment.resolveTextColor(fragment.pageTimes);
        fragment.postScoreEvent(fragment.unitIndex);
        fragment.disableClicks();
    }
}
