/*
 * Shows a coin reward. showCoinGain reveals the result container, writes "+N" into the title, then
 * plays a timed sequence that slides the coin image sideways and afterwards lifts the title
 * upward. All of this work is posted to the view's message queue, so it runs after layout, when
 * the icon's measured width and the title's Y position are known. Listeners built with this view
 * are attached to each animation and to the whole set.
 */
package com.alvodex.stu.views;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.common.widget.CoinAnimationResetListener;
import app.common.widget.CoinTextResetListener;
import app.common.widget.CoinViewResetListener;

public class AddRecordKinderGardenCoinView extends RelativeLayout {

    public SimpleDraweeView iconView;

    public ImageView coinImage;

    public TextView titleView;

    public RelativeLayout container;

    /**
     * Holds the most recent sequence; each showCoinGain call replaces it with a new set.
     */
    public AnimatorSet animatorSet;



    public AddRecordKinderGardenCoinView(Context context) {
        super(context);
        initView(context);

    }

    public AddRecordKinderGardenCoinView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public AddRecordKinderGardenCoinView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        // Passing this view as parent with attach set to true adds the layout as this view's
        // child, so the lookups below search inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.inc_add_record_kinder_garden_coin, this, true);
        iconView = v.findViewById(R.id.sv_record_coin);
        coinImage = v.findViewById(R.id.iv_gold);
        titleView = v.findViewById(R.id.tv_record_coin);
        container = v.findViewById(R.id.rl_record_result);
    }

    public void showCoinGain(long coin) {
        AddRecordKinderGardenCoinView.this.post(() -> {
            if (container != null) {
                container.setVisibility(VISIBLE);
            }
            if (titleView != null){
                titleView.setText(String.valueOf("+" + coin));
            }
            // The coin travels half the icon's measured width. For example, an icon 120 px wide
            // moves the coin 60 px to the right.
            float distance = iconView.getMeasuredWidth();
            // If the title's translation starts at zero, moving it by minus its own Y brings its
            // top edge up to its parent's top.
            float textDistance = titleView.getY();
            ObjectAnimator anim_x = ObjectAnimator.ofFloat(coinImage, "translationX", 0f, distance / 2f);
            anim_x.addListener(new CoinAnimationResetListener(AddRecordKinderGardenCoinView.this));

            ObjectAnimator ivReset = ObjectAnimator.ofFloat(titleView, "translationY", 0f, -textDistance);
            ivReset.addListener(new CoinTextResetListener(AddRecordKinderGardenCoinView.this));

            animatorSet = new AnimatorSet();
            animatorSet.setDuration(300);
            // before() makes the title rise start only after the coin slide ends. setDuration on
            // the set gives each child 300 ms, so one run lasts about 600 ms.
            animatorSet.play(anim_x).before(ivReset);
            animatorSet.addListener(new CoinViewResetListener(AddRecordKinderGardenCoinView.this));
            animatorSet.start();
        });
    }

}
