package app.ui.listener;

import cn.selvonia.commons.OttoManager;

import com.alvodex.stu.ui.fragment.DetailWordFragment;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.event.NextDetailFragmentEvent;

/**
 * Built on the nineoldandroids animator, not android.animation. On end it posts NextDetailFragmentEvent to
 * the Otto bus.
 */
public class WordAnimationEndListener extends AnimatorListenerAdapter {

    public final DetailWordFragment fragment;

    public WordAnimationEndListener(DetailWordFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        OttoManager.getInstance().post(new NextDetailFragmentEvent());
    }
}
