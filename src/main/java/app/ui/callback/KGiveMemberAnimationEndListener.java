/*
 * Animator listener that lets the adapter run its own end handling and then calls onBackPressed on
 * the KGiveMemberActivity when the animation it is attached to ends.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

public class KGiveMemberAnimationEndListener extends AnimatorListenerAdapter{
    public final KGiveMemberActivity activity;

    public KGiveMemberAnimationEndListener(KGiveMemberActivity activity){
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.onBackPressed();
    }
}
