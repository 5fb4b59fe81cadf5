/*
 * Runs after the coin animation started by CoinRewardView.showCoinGain. It swaps the owner's chest
 * to the closed image and animates it, then slides the count text for 200 ms. Finally it hands off
 * to CoinCallbackListener, which calls the DoneCallback captured here at construction.
 */
package app.common.widget;

import com.alvodex.stu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.animation.Animator2;
import app.animation.AnimationType;
import app.animation.ChestAnimator;

public class AddCoinAnimListener extends AnimatorListenerAdapter{
    public final CoinRewardView owner;
    public final CoinRewardView.DoneCallback callback;

    public AddCoinAnimListener(CoinRewardView owner, CoinRewardView.DoneCallback callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.chestIcon != null) {
            owner.chestIcon.setImageResource(R.drawable.coin_chest_closed);
            new ChestAnimator()
                    .animate(owner.chestIcon);
        }

        // Without the count text there is no second animation, so the callback is never invoked.
        if (owner.coinNumText == null) return;
        Animator2 addCoinNumAnim2 = AnimationType.SlideBottomForCoinNum
                .getAnimator();
        addCoinNumAnim2.setDuration(200);
        addCoinNumAnim2.animate(owner.coinNumText);
        addCoinNumAnim2.getAnimatorSet().addListener(new CoinCallbackListener(this));
    }
}
