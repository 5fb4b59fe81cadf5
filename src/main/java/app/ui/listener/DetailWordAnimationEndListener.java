package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.event.NextDetailFragmentEvent;

public class DetailWordAnimationEndListener extends AnimatorListenerAdapter {
    public final DetailKindergartenWordFragment fragment;

    public DetailWordAnimationEndListener(DetailKindergartenWordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The base adapter runs first, then a NextDetailFragmentEvent event is posted on the shared
     * OttoManager bus.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OttoManager.getInstance().post(new NextDetailFragmentEvent());
    }
}
