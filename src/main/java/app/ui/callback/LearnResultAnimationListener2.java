/*
 * Animator listener that acts when an animation on LearnResultActivity ends. It hides the content
 * panel and then picks the next step from three flags fixed at construction. The other three
 * animator callbacks do nothing.
 */
package app.ui.callback;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.ui.activity.LearnResultActivity;

public class LearnResultAnimationListener2 implements Animator.AnimatorListener{
    public final LearnResultActivity activity;
    public final boolean isPassed;
    public final boolean hasNext;
    public final boolean isRetry;

    public LearnResultAnimationListener2(LearnResultActivity activity, boolean isPassed, boolean hasNext, boolean isRetry){
        this.activity = activity;
        this.isPassed = isPassed;
        this.hasNext = hasNext;
        this.isRetry = isRetry;
    }

    @Override
    public void onAnimationStart(Animator animation) {
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // The activity may have been closed while the animation ran, so the view and repository
        // work below is skipped in that case.
        if (!activity.isActivityAlive()) return;
        if (activity.llContent != null){
            activity.llContent.setVisibility(View.GONE);
        }
        // If passed with a next item, the course result is loaded. If passed without one, the
        // prepare animation is shown with false. If failed, the achievement tabs are shown only
        // when isRetry is true; otherwise nothing happens after hiding the content.
        if (isPassed) {
            if (hasNext) {
                activity.dataRepository.loadCourseResult(activity.courseId, activity.learnStatistic);
            } else {

                activity.showPrepareAnimation(false);
            }
        } else {
            if (isRetry) {
                activity.showAchievementTabs();
            }
        }
    }

    @Override
    public void onAnimationCancel(Animator animation) {
    }

    @Override
    public void onAnimationRepeat(Animator animation) {
    }
}
