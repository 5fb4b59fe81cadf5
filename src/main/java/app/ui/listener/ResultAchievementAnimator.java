/*
 * When a preceding animation ends, slides ivResultAn vertically over one second from its current Y
 * to 68 dp above the fragment's reported screen position, then hands off to
 * ResultAchievementEndListener. The summary refresh is forced as the slide starts. Nothing happens
 * if the activity is gone or either image view is unbound.
 */
package app.ui.listener;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.ui.fragment.LearnResultAchievementFragment;

public class ResultAchievementAnimator extends AnimatorListenerAdapter {

    public final LearnResultAchievementFragment fragment;

    public ResultAchievementAnimator(LearnResultAchievementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (!fragment.isActivityAlive()) return;
        if (fragment.ivResultAn != null && fragment.ivResult != null) {
            // The target is element [1] of getLocationOnScreen, the y coordinate, minus 68 dp in
            // pixels from DensityU.dip2px. For example, y 900 at 3x density (204 px) gives 696.
            ValueAnimator valueAnimator = ValueAnimator.ofInt((int) fragment.ivResultAn.getY(), LearnResultAchievementFragment.getLocationOnScreen(fragment)[1] - DensityU.dip2px(fragment.context, 68.f));
            valueAnimator.addUpdateListener(animation1 -> {
                int currentY = (int) animation1.getAnimatedValue();
                // Checked on every frame, since the view may be unbound while the slide runs.
                if (fragment.ivResultAn != null) {
                    fragment.ivResultAn.setY(currentY);
                }
            });
            valueAnimator.addListener(new ResultAchievementEndListener(this));
            valueAnimator.setDuration(1000);
            valueAnimator.start();
            // Called right after start, so the refresh runs alongside the slide rather than after
            // it.
            LearnResultAchievementFragment.forceRefreshSummary(fragment);
        }
    }
}
