/*
 * Removes the given view from the owner's container when an animation ends; a null view is
 * skipped, and the container is read at that moment.
 */
package app.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

/**
 * 出场动画退出监听。
 *
 */
public class ViewRemoveListener2 extends AnimatorListenerAdapter {
    public final View view;
    public final AwardCardView2 owner;

    public ViewRemoveListener2(AwardCardView2 owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (view != null) {
            owner.container.removeView(view);
        }
    }
}
