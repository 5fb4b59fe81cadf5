/*
 * Runs when an AwardBoxDialog animation ends. It removes the dialog's box view from its content
 * root, then fades the given view from 0.3 to full alpha over 500 ms.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

public class RemoveThenFadeListener extends AnimatorListenerAdapter {
  public final View view;
  public final AwardBoxDialog owner;

  public RemoveThenFadeListener(AwardBoxDialog awardBoxDialog, View view) {
    this.owner = awardBoxDialog;
    this.view = view;
  }

  @Override public void onAnimationEnd(Animator animation) {
    owner.getContentRoot().removeView(owner.getBoxView());
    // The fade starts at 0.3, so the view jumps to that alpha on the first frame if it was lower.
    final ValueAnimator fade = ValueAnimator.ofFloat(0.3f, 1);
    fade.setInterpolator(new DecelerateInterpolator());
    fade.setDuration(500);
    fade.addUpdateListener(animation1 -> view.setAlpha((Float) animation1.getAnimatedValue()));
    fade.start();
  }
}
