/*
 * Runs when an AwardBoxDialog toggle animation ends. It either opens another box or starts the
 * entrance animation. A box with an award opens twice and one without opens once, which matches
 * the two reveal steps in RevealEndListener.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ToggleEndListener extends AnimatorListenerAdapter {
  public ToggleEndListener(AwardBoxDialog awardBoxDialog) {
    this.owner = awardBoxDialog;
  }

  public final AwardBoxDialog owner;

  @Override public void onAnimationEnd(Animator animation) {
    int openCount = owner.hasAward ? 2 : 1;
    // openCount is advanced by RevealEndListener, so this check sees how many reveals have
    // finished.
    if (owner.openCount < openCount) {
      owner.shrinkBoxAndCardsAnimated();
    } else {
      owner.startEntranceAnimation();
    }
  }
}
