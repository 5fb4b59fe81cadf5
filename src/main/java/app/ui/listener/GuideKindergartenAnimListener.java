/*
 * Follows a progress animation on MainGuideKindergartenFragment. A cancel sets the fragment's
 * visible flag through its static setter. An end applies the target progress to the fragment's
 * today progress bar, but only when that flag is set and the bar reference is not null.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.fragment.MainGuideKindergartenFragment;
import com.alvodex.stu.views.progressbar.BaseRoundCornerProgressBar;

public class GuideKindergartenAnimListener extends AnimatorListenerAdapter {
    public final MainGuideKindergartenFragment fragment;
    public final float progress;

    public GuideKindergartenAnimListener(MainGuideKindergartenFragment mainGuideKindergartenFragment, float toProgress) {
        this.fragment = mainGuideKindergartenFragment;
        this.progress = toProgress;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        super.onAnimationCancel(animation);
        // Android calls onAnimationEnd right after onAnimationCancel, so setting the flag here
        // means a cancelled animation still snaps the bar to the target progress.
        MainGuideKindergartenFragment.setVisibleFlag(fragment, true);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (MainGuideKindergartenFragment.getVisibleFlag(fragment)) {
            BaseRoundCornerProgressBar pbProgressToday = fragment.pbProgressToday;
            if (pbProgressToday != null) {
                pbProgressToday.setProgress(progress);
            }
        }
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
