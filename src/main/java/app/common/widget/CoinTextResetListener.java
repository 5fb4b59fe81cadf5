/*
 * Listens to a title animation on an AddRecordKinderGardenCoinView. On end or cancel alike, it
 * hides the title view and sets its vertical offset back to zero, so the next run starts from the
 * laid-out position.
 */
package app.common.widget;

import android.animation.Animator;
import android.view.View;

import com.alvodex.stu.views.AddRecordKinderGardenCoinView;

/**
 * 文件描述 动画结束或取消时的监听
 * 隐藏文字并将其复位到初始位置
 */
public class CoinTextResetListener implements Animator.AnimatorListener {
    public final AddRecordKinderGardenCoinView coinView;

    public CoinTextResetListener(AddRecordKinderGardenCoinView coinView) {
        this.coinView = coinView;
    }

    public void onAnimationStart(Animator animation) {

    }
    public void onAnimationRepeat(Animator animation) {

    }
    public void onAnimationEnd(Animator animation) {
        if (coinView.titleView != null) {
            coinView.titleView.setVisibility(View.INVISIBLE);
            coinView.titleView.setTranslationY(0);
        }

    }
    /**
     * Cancel repeats the end reset, so an interrupted run is undone the same way.
     */
    public void onAnimationCancel(Animator animation) {
        if (coinView.titleView != null) {
            coinView.titleView.setVisibility(View.INVISIBLE);
            coinView.titleView.setTranslationY(0);
        }
    }
}
