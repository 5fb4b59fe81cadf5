/*
 * Makes the result group visible when the animation starts, so it is shown while it animates in.
 * The end callback only defers to the base class.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.KLearnResultActivity;

public class KLearnResultAnimatorListener extends AnimatorListenerAdapter {

    public final KLearnResultActivity activity;

    public KLearnResultAnimatorListener(KLearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.llGroup.setVisibility(View.VISIBLE);
        super.onAnimationStart(animation);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
    }
}
