/*
 * Animator listener that calls AwardBoxDialog.revealBox on its owner when the animation ends,
 * including after a cancel.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ContentHideEndListener extends AnimatorListenerAdapter {

    public final AwardBoxDialog owner;

    public ContentHideEndListener(AwardBoxDialog outer) {
        owner = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AwardBoxDialog.revealBox(owner);
    }
}
