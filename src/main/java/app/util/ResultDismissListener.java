/*
 * Animator callback that tears down a result dialog after its closing animation. It removes up to
 * two views from the owner's content root, may finish the hosting activity, and then notifies the
 * owner's dismiss listener, in that order.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.ScoreResultActivity;
import com.alvodex.stu.ui.activity.ShareWithFriendActivity;

public class ResultDismissListener extends AnimatorListenerAdapter {
    private final AwardBoxDialog owner;
    private final View firstView;
    private final View secondView;
    private final boolean finishOnEnd;

    public ResultDismissListener(AwardBoxDialog owner, View firstView, View secondView, boolean finishOnEnd) {
        this.owner = owner;
        this.firstView = firstView;
        this.secondView = secondView;
        this.finishOnEnd = finishOnEnd;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A null view is skipped, so callers can pass only the views they actually added.
        if (null != firstView) {
            owner.getContentRoot().removeView(firstView);
        }
        if (null != secondView) {
            owner.getContentRoot().removeView(secondView);
        }
        // Finishing is opt-in: a ShareWithFriendActivity host always closes, while a
        // ScoreResultActivity host closes only when the owner reports not finished today.
        if (finishOnEnd) {
            if (owner.getActivity() instanceof ShareWithFriendActivity) {
                owner.getActivity().finish();
            }
            if (!owner.isFinishedToday() && owner.getActivity() instanceof ScoreResultActivity) {
                owner.getActivity().finish();
            }
        }
        if (null != owner.getDismissListener()) {
            owner.getDismissListener().onDismiss();
        }
    }
}
