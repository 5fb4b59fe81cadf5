/*
 * Sets the given view to GONE when an animation ends. The superclass handler runs first, and a
 * null target is ignored.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewHideOnEnd extends AnimatorListenerAdapter {
  public final View target;

  public ViewHideOnEnd(View target) {
    this.target = target;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    super.onAnimationEnd(animation);
    if (target != null) {
      target.setVisibility(View.GONE);
    }
  }
}
