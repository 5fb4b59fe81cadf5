package app.common.widget;

import android.animation.Animator;
import android.net.Uri;
import android.view.View;

import com.alvodex.stu.views.AddRecordKinderGardenCoinView;

/**
 * 文件描述 动画结束或取消时的监听
 * 隐藏容器，重新设置图标并恢复各个视图的显示
 */
public class CoinViewResetListener implements Animator.AnimatorListener {
    public final AddRecordKinderGardenCoinView coinView;

    public CoinViewResetListener(AddRecordKinderGardenCoinView coinView) {
        this.coinView = coinView;
    }

    public void onAnimationStart(Animator animation) {

    }
    public void onAnimationRepeat(Animator animation) {

    }
    public void onAnimationEnd(Animator animation) {
        if (coinView.container != null) {
            // On end the container becomes INVISIBLE, so it keeps its place in the layout.
            coinView.container.setVisibility(View.INVISIBLE);
        }
        Uri uri = Uri.parse("res://com.alvodex.stu/2131231597");
        if (coinView.iconView!= null) {
            coinView.iconView.setImageURI(uri);
            coinView.iconView.setVisibility(View.VISIBLE);
        }
        if( coinView.coinImage!= null){
            coinView.coinImage.setVisibility(View.VISIBLE);
        }
        if( coinView.titleView!= null){
            // The title is emptied before it is made visible, so it shows no text until it is set
            // again.
            coinView.titleView.setText( "");
            coinView.titleView.setVisibility(View.VISIBLE);
        }
    }
    public void onAnimationCancel(Animator animation) {

        if (coinView.container != null) {
            // On cancel the container becomes GONE, so unlike the end path it also gives up its
            // layout space.
            coinView.container.setVisibility(View.GONE);
        }
        Uri uri = Uri.parse("res://com.alvodex.stu/2131231597");
        if (coinView.iconView!= null) {
            coinView.iconView.setImageURI(uri);
            coinView.iconView.setVisibility(View.VISIBLE);
        }
        if( coinView.coinImage!= null){
            coinView.coinImage.setVisibility(View.VISIBLE);
        }
        if( coinView.titleView!= null){
            coinView.titleView.setText( "");
            coinView.titleView.setVisibility(View.VISIBLE);
        }
    }
}
