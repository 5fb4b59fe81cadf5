/*
 * Shows a score line that slides in and then hides itself. The view starts GONE; showScore makes
 * it visible, writes the text and starts a one-second animation. When that animation ends,
 * HideViewOnEndListener sets the view back to GONE.
 */
package app.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

/**
 * 文件描述：显示得分并在动画结束后隐藏的视图
 */
public class AddRecordCoinView extends RelativeLayout {
    public TextView creditText;

    public AddRecordCoinView(Context context) {
        super(context);
        initViews(context);
    }

    private void initViews(Context context) {
        setVisibility(GONE);
        LayoutInflater.from(context).inflate(R.layout.inc_add_record_coin_kg, this, true);
        creditText = (TextView) findViewById(R.id.tv_record_credit);
    }

    /**
     * 显示得分并播放动画
     * @param score
     */
    public void showScore(long score) {

        setVisibility(VISIBLE);
        if (creditText != null) {
            // The leading spaces and the suffix are part of the text, so a score of 5 shows as "
            // +5分".
            creditText.setText("    +"+score+"分");
        }
        Animator2 animator = AnimationType.SlideBottomForRecordResultKg.getAnimator();
        animator.setDuration(1000L);
        animator.start(this);
        animator.getAnimatorSet().addListener(new HideViewOnEndListener( this));
    }
}
