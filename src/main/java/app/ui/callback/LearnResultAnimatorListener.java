package app.ui.callback;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import com.alvodex.stu.ui.activity.LearnResultMircoOnlineActivity;

public class LearnResultAnimatorListener extends AnimatorListenerAdapter {
    public final LearnResultMircoOnlineActivity activity;

    public LearnResultAnimatorListener(LearnResultMircoOnlineActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        activity.llContent.setVisibility(View.VISIBLE);
        super.onAnimationStart(animation);
    }
}
