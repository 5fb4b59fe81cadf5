/*
 * Detaches the rule sheet's view from its content container when the hide animation ends, so the
 * sheet must be attached again before it can show.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

public class ViewRemoveListener extends AnimatorListenerAdapter {

    public final UseRuleSheet owner;

    public ViewRemoveListener(UseRuleSheet owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        UseRuleSheet.getContainerOf(this.owner).removeView(UseRuleSheet.getSheetViewOf(owner));
    }
}
