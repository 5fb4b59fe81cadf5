/*
 * Acts when a result animation in the select-image-by-word exercise ends, branching on the
 * fragment's resultState. It works with SelectImageByWordTimer through canAnswer and
 * countDownTimer.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.ExercisesSelectImageByWordFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class SelectImageByWordAnimatorListener extends AnimatorListenerAdapter {
    public final ExercisesSelectImageByWordFragment fragment;

    public SelectImageByWordAnimatorListener(ExercisesSelectImageByWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // State 1 posts a score of 1, locks the pictures, and resets to 0 so a later animation end
        // does nothing. State 2 unlocks the pictures and, if a timer exists, sets canAnswer and
        // restarts the countdown, so the timer can start its clock again. Any other state is
        // ignored.
        switch (this.fragment.resultState) {
            case 1:
                this.fragment.postScoreEvent(1);
                this.fragment.disablePictures();
                this.fragment.resultState = 0;
                return;
            case 2:
                this.fragment.enablePictures();
                if (this.fragment.countDownTimer != null) {
                    this.fragment.canAnswer = true;
                    this.fragment.countDownTimer.start();
                    return;
                }
                return;
            default:
                return;
        }
    }
}
