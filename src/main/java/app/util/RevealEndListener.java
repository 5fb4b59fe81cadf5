/*
 * Runs when an AwardBoxDialog reveal animation ends, and uses the dialog's openCount to decide
 * what to show. The first reveal binds the score card and picks the surplus icon by hasAward, and
 * the second binds the real award. Both pop the center card and scale the surplus image in.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class RevealEndListener extends AnimatorListenerAdapter {

  public RevealEndListener(AwardBoxDialog awardBoxDialog) {
    owner = awardBoxDialog;
  }

  public final AwardBoxDialog owner;

  @Override public void onAnimationEnd(Animator animation) {
    // Counts other than 0 and 1 skip the switch but are still incremented below.
    switch (owner.openCount) {
      case 0:
        // Type 1 with no code or date; the score is passed as text in the last argument.
        owner.centerCard.bindAward(1, null, null, "" + owner.score);
        if (owner.hasAward) {
          owner.surplusImage.setImageResource(owner.surplusCardIcons[1]);
        } else {
          owner.surplusImage.setImageResource(owner.surplusCardIcons[0]);
        }
        owner.activity.playSoundResource(13);

        owner.showCenterCardPop();
        owner.scaleSurplusIn();

        break;
      case 1:
        owner.centerCard.bindAward(owner.awardType, owner.award.getAwardCode(),
            owner.award.getExpireDate(), owner.getCardSource());
        owner.surplusImage.setImageResource(owner.surplusCardIcons[0]);
        owner.activity.playSoundResource(13);

        owner.showCenterCardPop();
        owner.scaleSurplusIn();

        break;
    }

    // Runs after the switch, so the next reveal takes the following case.
    owner.incrementOpenCount();
  }
}
