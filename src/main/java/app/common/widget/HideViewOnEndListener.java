/*
 * Sets an AddRecordCoinView back to GONE when the nineoldandroids animation it listens to ends.
 * AddRecordCoinView.showScore attaches it, so each shown score hides itself once its animation
 * finishes.
 */
package app.common.widget;

import android.view.View;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * 文件描述：视图动画结束监听
 */
public class HideViewOnEndListener extends AnimatorListenerAdapter {
    public final AddRecordCoinView view;

    public HideViewOnEndListener(AddRecordCoinView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }
}
