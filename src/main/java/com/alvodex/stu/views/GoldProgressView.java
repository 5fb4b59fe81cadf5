package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Shows the gold just earned, floating up and fading out; textSize is in sp times two.
 */
public class GoldProgressView extends TextView {

    public GoldProgressView(Context context, int textSize) {
        super(context);
        setTextColor(Color.parseColor("#FFCC24"));
        setTextSize(textSize * 2);
        setGravity(Gravity.CENTER);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
    }

    public void showGold(int gold) {
        setText("+" + gold);
        setVisibility(VISIBLE);
        animate().translationY(-getResources().getDisplayMetrics().density * 80).alpha(0f)
                .setDuration(1500).withEndAction(() -> setVisibility(GONE)).start();
    }
}
