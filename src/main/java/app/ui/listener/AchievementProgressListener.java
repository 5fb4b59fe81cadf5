/*
 * Reacts to a level-progress animation on a LearnResultAchievementFragment, keeping all shared
 * state in the fragment's static accessors. A cancel sets the fragment's animation-done flag. On
 * end, if that flag is still unset and this listener's progress is exactly 100, the fragment moves
 * to the next level and redraws its progress. If the flag is set, the level names around the
 * current level go into the two labels and the bar is reset.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;
import com.alvodex.stu.views.progressbar.BaseRoundCornerProgressBar;

public class AchievementProgressListener extends AnimatorListenerAdapter {

    public final LearnResultAchievementFragment fragment;
    /**
     * Progress value the animation ran toward; only an exact 100 triggers a level advance.
     */
    public final float progress;

    public AchievementProgressListener(LearnResultAchievementFragment fragment, float progress) {
        this.fragment = fragment;
        this.progress = progress;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android's Animator calls onAnimationEnd after onAnimationCancel, so setting the flag
        // here sends that end call into the label-refresh branch.
        LearnResultAchievementFragment.setAnimationDone(fragment, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // Skips all view work once the host activity is gone.
        if (!fragment.isActivityAlive()) return;
        if (!LearnResultAchievementFragment.isAnimationDone(fragment)) {
            // Exact float comparison: a value such as 99.9 does not advance the level.
            if (progress == 100.f) {
                LearnResultAchievementFragment.incrementLevelIndex(fragment);
                LearnResultAchievementFragment.forceUpdateLevelProgress(fragment);
            }
        } else {
            TextView tvLevelNumLeft = fragment.tvLevelNumLeft;
            if (tvLevelNumLeft != null) {
                // The left label shows the level before the current one, so getCurrentLevel must
                // be at least 1. Example: current level 3 puts names[2] on the left and names[3]
                // on the right.
                tvLevelNumLeft.setText(String.valueOf(LearnResultAchievementFragment.getLevelNames(fragment)[LearnResultAchievementFragment.getCurrentLevel(fragment) - 1]));
            }
            TextView tvLevelNumRight = fragment.tvLevelNumRight;
            if (tvLevelNumRight != null) {
                tvLevelNumRight.setText(String.valueOf(LearnResultAchievementFragment.getLevelNames(fragment)[LearnResultAchievementFragment.getCurrentLevel(fragment)]));
            }
            BaseRoundCornerProgressBar pbProgress = fragment.pbProgress;
            if (pbProgress != null) {
                pbProgress.setProgress(0.f);
                // A run that starts at zero with a target below 1 gets secondary progress 1, so a
                // sliver stays visible. For example, start 0 and target 0.4 give 1, while start 5
                // uses the target.
                if (LearnResultAchievementFragment.getStartProgress(fragment) == 0.f && LearnResultAchievementFragment.getTargetProgress(fragment) < 1.f) {
                    fragment.pbProgress.setSecondaryProgress(1.f);
                } else {
                    fragment.pbProgress.setSecondaryProgress(LearnResultAchievementFragment.getTargetProgress(fragment));
                }
            }
        }
    }
}
