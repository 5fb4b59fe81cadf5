package app.common.widget;

import android.animation.Animator;
import android.net.Uri;
import android.view.View;

import com.alvodex.stu.views.AddRecordKinderGardenCoinView;

/**
 * 文件描述 动画结束或取消时的监听
 * 隐藏图片并复位其位置，重新设置图标
 */
public class CoinAnimationResetListener implements Animator.AnimatorListener {
    public final AddRecordKinderGardenCoinView coinView;

    public CoinAnimationResetListener(AddRecordKinderGardenCoinView coinView) {
        this.coinView = coinView;
    }

    public void onAnimationStart(Animator animation) {

    }

    public void onAnimationRepeat(Animator animation) {

    }

    public void onAnimationEnd(Animator animation) {
        // Each view reference is null-checked on its own, so a missing coin image does not stop
        // the icon reset below.
        if (coinView.coinImage != null) {
            coinView.coinImage.setVisibility(View.INVISIBLE);
            coinView.coinImage.setTranslationX(0);
        }

        Uri uri = Uri.parse("res://com.alvodex.stu/2131231596");
        if (coinView.iconView != null) {
            coinView.iconView.setImageURI(uri);
        }
    }

    /**
     * Cancel does the same work as end, so an interrupted animation leaves the views in the same
     * state.
     */
    public void onAnimationCancel(Animator animation) {

        if (coinView.coinImage != null) {
            coinView.coinImage.setVisibility(View.INVISIBLE);
            coinView.coinImage.setTranslationX(0);
        }

        Uri uri = Uri.parse("res://com.alvodex.stu/2131231596");
        if (coinView.iconView != null) {
            coinView.iconView.setImageURI(uri);
        }
    }
}
