/*
 * Animator listener that, when the animation ends, removes up to two views from a
 * TreasureBoxDialog's content parent. A null view is skipped, so callers can pass only one.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class ViewRemovingListener extends AnimatorListenerAdapter {
    public final TreasureBoxDialog owner;
    public final View first;
    public final View second;

    public ViewRemovingListener(TreasureBoxDialog dialog, View addedView, View foreView) {
        this.owner = dialog;
        this.first = addedView;
        this.second = foreView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (first != null) {
            TreasureBoxDialog.getContentParentOf(owner).removeView(first);
        }
        if (second != null) {
            TreasureBoxDialog.getContentParentOf(owner).removeView(second);
        }
    }
}
