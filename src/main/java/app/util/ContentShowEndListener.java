/*
 * Animator listener that calls AwardBoxDialog.revealLight on its owner when the animation ends,
 * including after a cancel.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ContentShowEndListener extends AnimatorListenerAdapter {

    public final AwardBoxDialog owner;

    public ContentShowEndListener(AwardBoxDialog outer) {
        owner = outer;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        AwardBoxDialog.revealLight(owner);
    }
}
