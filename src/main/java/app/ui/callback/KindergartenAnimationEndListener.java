/*
 * Last step of the result integral animation. When the scale-down ends and the result activity is
 * still alive, it asks the presenter for stage info. It then plays sound resource 21 through the
 * host activity if that host is a BaseActivity.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Activity;

import com.alvodex.stu.ui.commons.BaseActivity;

public class KindergartenAnimationEndListener extends AnimatorListenerAdapter {
    public final KindergartenResultIntegralAnimator owner;

    public KindergartenAnimationEndListener(KindergartenResultIntegralAnimator owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // Returning early means a closed screen gets no presenter call and no sound.
        if (!owner.activity.isActivityAlive()) {
            return;
        }
        owner.activity.presenter.fetchStageInfo();
        final Activity hostActivity = owner.activity.activity;
        // A host that is not a BaseActivity gets no sound, but stage info has already been
        // requested.
        if (hostActivity instanceof BaseActivity) {
            ((BaseActivity) hostActivity).playSoundResource(21);
        }
    }
}
