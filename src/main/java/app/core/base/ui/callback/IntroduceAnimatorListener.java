package app.core.base.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.DifficultyIntroduceVideoActivity;

/**
 * Reveals the group layout when the fade-in starts.
 */
public class IntroduceAnimatorListener extends AnimatorListenerAdapter {

    public final DifficultyIntroduceVideoActivity activity;

    public IntroduceAnimatorListener(DifficultyIntroduceVideoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.rlGroup.setVisibility(View.VISIBLE);
        super.onAnimationStart(animation);
    }
}
