/*
 * Animator listener that, when the animation it is attached to ends, removes the dialog's box view
 * from its content parent and then fades the target view back in.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class FadeInListener extends AnimatorListenerAdapter {

    public final TreasureBoxDialog rewardView;
    public final View targetView;

    public FadeInListener(TreasureBoxDialog rewardView, View targetView) {
        this.rewardView = rewardView;
        this.targetView = targetView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        TreasureBoxDialog.getContentParentOf(rewardView).removeView(TreasureBoxDialog.getBoxViewOf(rewardView));
        // Alpha starts at 0.3 rather than 0, so the target never fully vanishes; it rises to 1
        // over 500 ms with a decelerating curve.
        ValueAnimator valueAnimator = ValueAnimator.ofFloat(.3F, 1F);
        valueAnimator.setInterpolator(new DecelerateInterpolator());
        valueAnimator.setDuration(500);
        valueAnimator.addUpdateListener((anim) -> targetView.setAlpha((Float) anim.getAnimatedValue()));
        valueAnimator.start();
    }
}
