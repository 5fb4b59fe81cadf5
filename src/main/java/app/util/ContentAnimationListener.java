/*
 * Animation listener that calls AwardBoxDialog.bindBoxClick on its owner once the animation ends;
 * start and repeat events are ignored.
 */
package app.util;

import android.view.animation.Animation;

public class ContentAnimationListener implements Animation.AnimationListener {

    public final AwardBoxDialog owner;

    public ContentAnimationListener(AwardBoxDialog outer) {
        owner = outer;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        AwardBoxDialog.bindBoxClick(owner);
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

}
