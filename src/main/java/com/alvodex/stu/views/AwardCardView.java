package com.alvodex.stu.views;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.Logger;
import app.util.StaticResources;

public class AwardCardView extends RelativeLayout {
    public TextView expireText;
    public RelativeLayout coinContainer;
    public LayoutInflater inflater;
    public SimpleDraweeView iconView;
    /**
     * Type codes read by bindAward; values 7 to 11 have no constant and reach the default branch.
     */
    public static final int TYPE_COIN = 0;
    public static final int TYPE_INTEGRAL = 1;
    public static final int TYPE_3 = 3;
    public static final int TYPE_4 = 4;
    public static final int TYPE_5 = 5;
    public static final int TYPE_6 = 6;
    public static final int TYPE_2 = 2;
    public static final int TYPE_12 = 12;
    public static final int TYPE_13 = 13;
    public static final int TYPE_14 = 14;
    public static final int TYPE_15 = 15;
    public static final int TYPE_16 = 16;
    public static final int TYPE_17 = 17;
    public static final int TYPE_18 = 18;
    public static final int TYPE_19 = 19;
    public static final int TYPE_20 = 20;
    public static final String TYPE_KEY = "type";

    public AwardCardView(Context context) {
        super(context);
        initView();
    }


    public AwardCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    /**
     * 初始化布局
     */
    private void initView() {
        inflater = LayoutInflater.from(getContext());
        // Attaching to this view lets the findViewById calls below, and those in bindAward, search
        // the inflated layout.
        inflater.inflate(R.layout.award_content_2, this, true);
        iconView = (SimpleDraweeView) findViewById(R.id.iv_card);
        coinContainer = (RelativeLayout) findViewById(R.id.rl_card_coin);
        expireText = (TextView) findViewById(R.id.tv_expire);
    }

    /**
     * 绑定数据
     */
    public void bindAward(int type, String name, String expire, String coin) {
        //0金币 1积分
        switch (type) {
            case TYPE_COIN:
                coinContainer.setVisibility(VISIBLE);
                expireText.setVisibility(GONE);
                // These three ids are looked up on every bind; both amount types share them and
                // differ only in colour and unit text.
                TextView coinView = (TextView) findViewById(R.id.tv_coin);
                TextView coinLeft = (TextView) findViewById(R.id.tv_coin_left);
                TextView coinRight = (TextView) findViewById(R.id.tv_coin_right);
                coinView.setTextColor(getResources().getColor(R.color.card_coin));
                coinLeft.setTextColor(getResources().getColor(R.color.card_coin));
                coinRight.setTextColor(getResources().getColor(R.color.card_coin));
                // The coin string is shown as given; name and expire are not used on this branch.
                coinView.setText(coin);
                coinRight.setText(R.string.coin);
                iconView.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2131231110"));
                break;
            case TYPE_INTEGRAL:
                coinContainer.setVisibility(VISIBLE);
                expireText.setVisibility(GONE);
                TextView integralView = (TextView) findViewById(R.id.tv_coin);
                TextView integralLeft = (TextView) findViewById(R.id.tv_coin_left);
                TextView integralRight = (TextView) findViewById(R.id.tv_coin_right);
                integralView.setTextColor(getResources().getColor(R.color.card_integral));
                integralLeft.setTextColor(getResources().getColor(R.color.card_integral));
                integralRight.setTextColor(getResources().getColor(R.color.card_integral));
                integralView.setText(coin);
                integralRight.setText(R.string.integral);
                iconView.setImageURI(Uri.parse("res://" + getContext().getPackageName() + "/2131231113"));
                break;
            case TYPE_2:
                showExpiringCard(name,expire);
                break;
            case TYPE_3:
                showExpiringCard(name,expire);
                break;
            case TYPE_4:
            case TYPE_14:
                showExpiringCard(name,expire);
                break;
            case TYPE_5:
                showExpiringCard(name,expire);
                break;
            case TYPE_15:
                showExpiringCard(name,expire);
                break;
            case TYPE_12:
            case TYPE_13:
                showExpiringCard(name,expire);
                break;
            case TYPE_17:
                coinContainer.setVisibility(GONE);
                // A null or empty expire hides the expiry line instead of formatting it.
                if (StringUtils.isNotEmpty(expire)) {
                    expireText.setVisibility(VISIBLE);
                    String expireContent = expire;
                    String expireFmt = getContext().getString(R.string.award_expire);
                    // The expiry value fills the placeholder in the award_expire resource string.
                    String expireTip = String.format(expireFmt, expireContent);
                    expireText.setText(expireTip);

                } else {
                    expireText.setVisibility(GONE);
                }
                // For example, name "gold" becomes "membership/gold.png" before it goes through
                // getCourseCarUri.
                iconView.setImageURI(Uri.parse(StaticResources.getCourseCarUri("membership" +"/" + name + ".png" )));
                Logger.logInfo(name + ".png");
                break;
            case TYPE_18:
            case TYPE_20:
                showExpiringCard(name,expire);
                break;
            // These types leave the container, expiry line and image as they were.
            case TYPE_6:
            case TYPE_16:
            case TYPE_19:
                break;
            default:
                break;
        }
    }

    /**
     * Hides the amount container and shows the expiry only when it is non-empty. For example, name
     * "card_a" loads the URI that getCourseCarUri returns for "card_a.png".
     */
    private void showExpiringCard(String name,String expire) {
        coinContainer.setVisibility(GONE);
        if (StringUtils.isNotEmpty(expire)) {
            expireText.setVisibility(VISIBLE);
            String expireContent = expire;
            String expireFmt = getContext().getString(R.string.award_expire);
            String expireTip = String.format(expireFmt, expireContent);
            expireText.setText(expireTip);

        } else {
            expireText.setVisibility(GONE);
        }
        iconView.setImageURI(Uri.parse(StaticResources.getCourseCarUri(name +".png" )));

    }

}
