/*
 * Animation listener that chains score animations on a LearnResultActivity: each start shows the
 * score, and each end moves on and plays the next.
 */
package app.ui.callback;

import android.view.animation.Animation;

import com.alvodex.stu.ui.activity.LearnResultActivity;

public class LearnResultAnimationListener implements Animation.AnimationListener {

    private final LearnResultActivity activity;

    public LearnResultAnimationListener(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        activity.showScore();
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // index is incremented before playScoreAnimation runs, so that call already sees the next
        // position.
        activity.index++;
        activity.playScoreAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
