/*
 * Animator listener that closes the member-gift screen when its animation ends. It hides the
 * rlGroup container, posts one event on the Otto bus chosen by the activity's isHandPrivilege
 * flag, and then finishes the activity.
 */
package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.activity.KGiveMemberActivity;

import app.event.HandPrivilegeEvent;
import app.event.MemberGivenEvent;

public class KGiveMemberFinishListener extends AnimatorListenerAdapter {
    public final KGiveMemberActivity activity;

    public KGiveMemberFinishListener(KGiveMemberActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        activity.rlGroup.setVisibility(View.GONE);
        // Exactly one event goes out per animation end: HandPrivilegeEvent when the flag is true,
        // otherwise MemberGivenEvent carrying the activity's isShowDouble value.
        if (activity.isHandPrivilege) {
            OttoManager.getInstance().post(new HandPrivilegeEvent());
        } else {
            OttoManager.getInstance().post(new MemberGivenEvent(activity.isShowDouble));
        }
        activity.finish();
    }

    @Override
    public void onAnimationStart(Animator animation) {
        super.onAnimationStart(animation);
    }
}
