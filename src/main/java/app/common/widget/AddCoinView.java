/*
 * Inflates the coin-gain layout into itself and plays a fixed chain of animations. showCoinGain
 * animates the coin icon for 600 ms. ChestAnimListener then closes and animates the chest and
 * slides the count text. CoinPostListener finally posts a NextPageEvent carrying coinValue, which
 * is set once in the constructor.
 */
package app.common.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alvodex.stu.R;

import app.animation.Animator2;
import app.animation.AnimationType;

public class AddCoinView extends RelativeLayout{
    public ImageView coinIcon;
    public ImageView chestIcon;
    public TextView coinNumText;
    public RelativeLayout chestRay;
    public int coinValue;
    /**
     * A coinValue equal to this constant makes CoinPostListener skip posting the event.
     */
    public static final int HANDS_UP = 9;

    public AddCoinView(Context context, int coinValue) {
        super(context);
        this.coinValue = coinValue;
        initViews(context);
    }

    private void initViews(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.inc_add_coin,
                this, true);
        coinIcon = (ImageView) view.findViewById(R.id.iv_coin);
        chestIcon = (ImageView) view.findViewById(R.id.iv_chest);
        coinNumText = (TextView) view.findViewById(R.id.tv_coinnum);
        chestRay = (RelativeLayout) view.findViewById(R.id.ray_chest);
    }

    public void showCoinGain(int addnum){
        // The count gets a plus sign in front, so 5 shows as "+5".
        coinNumText.setText("+"+addnum);

        AnimationType type = AnimationType.AddCoin;
        Animator2 addCoinAnim = type.getAnimator();
        addCoinAnim.setDuration(600);
        addCoinAnim.start(coinIcon);
        addCoinAnim.getAnimatorSet().addListener(new ChestAnimListener(this));
    }
}
