/*
 * When an animation finishes, posts a next-detail-fragment event on the shared event bus and then
 * tells the hosting activity that the session has ended.
 */
package app.brivovio.callback;

import cn.selvonia.commons.OttoManager;

import app.event.NextDetailFragmentEvent;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailWordBrivoVioFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class DetailWordAnimatorListener extends AnimatorListenerAdapter {

    public final DetailWordBrivoVioFragment fragment;

    public DetailWordAnimatorListener(DetailWordBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OttoManager.getInstance().post(new NextDetailFragmentEvent());
        // getActivity() is null once the fragment is detached, so only the session-end call is
        // skipped then; the event has already been posted.
        if (fragment.getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
        }
    }
}
