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

/**
 * Desc: shows the gained coins and invokes a callback after the coin animation is done.
 */

public class CoinRewardView extends RelativeLayout{
    public ImageView coinIcon;
    public ImageView chestIcon;
    public TextView coinNumText;
    public RelativeLayout chestRay;

    public DoneCallback callback;

    /**
     * Called once the coin number slide has finished.
     */
    public interface DoneCallback {
        void onDone();
    }

    public CoinRewardView(Context context) {
        super(context);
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

    /**
     * Shows the coin gain animation.
     *
     * @param addNum   the number of coins the user gains this time.
     * @param callback invoked after the animations are done, may be null.
     */
    public void showCoinGain(int addNum, DoneCallback callback) {
        // Shows e.g. "+5". A negative addNum shows as "+-5".
        coinNumText.setText("+" + addNum);

        AnimationType type = AnimationType.AddCoin;
        Animator2 addCoinAnim = type.getAnimator();
        addCoinAnim.setDuration(600);
        addCoinAnim.animate(coinIcon);
        // Invoke our callback after the coin-accounting animation.
        addCoinAnim.getAnimatorSet().addListener(new AddCoinAnimListener(this, callback));
    }
}
