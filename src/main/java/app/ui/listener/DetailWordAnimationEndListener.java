package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.event.ReservedEchoTwo;

public class DetailWordAnimationEndListener extends AnimatorListenerAdapter {
    public final DetailKindergartenWordFragment fragment;

    public DetailWordAnimationEndListener(DetailKindergartenWordFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * The base adapter runs first, then a ReservedEchoTwo event is posted on the shared
     * OttoManager bus.
     */
    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OttoManager.getInstance().post(new ReservedEchoTwo());
    }
}
