package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * A reward overlay: shows the coins and credits just earned, floats up and fades out.
 */
public class CoinCreditView extends TextView {

    public CoinCreditView(Context context) {
        this(context, null);
    }

    public CoinCreditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTextColor(Color.parseColor("#FF9B00"));
        setTextSize(20);
        setGravity(Gravity.CENTER);
        setVisibility(GONE);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    public void showReward(long coins, long credit) {
        setText("+" + coins + " 金币\n+" + credit + " 积分");
        setVisibility(VISIBLE);
        setAlpha(1f);
        setTranslationY(0);
        animate().translationY(-getResources().getDisplayMetrics().density * 80).alpha(0f)
                .setDuration(1500).withEndAction(() -> setVisibility(GONE)).start();
    }

    public void showScore(long coins, long credit) {
        showReward(coins, credit);
    }

    public void show(long coins, long credit) {
        showReward(coins, credit);
    }
}
