/*
 * Second step of AddCoinView's chain. When the 600 ms coin animation ends, it shows the closed
 * chest and runs ChestAnimator on it. It then slides the count text for 200 ms and attaches
 * CoinPostListener, which reads the view's coinValue through this listener.
 */
package app.common.widget;

import com.alvodex.stu.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.animation.Animator2;
import app.animation.AnimationType;
import app.animation.ChestAnimator;

public class ChestAnimListener extends AnimatorListenerAdapter{
    public final AddCoinView view;

    public ChestAnimListener(AddCoinView view) {
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (view.chestIcon != null) {
            view.chestIcon.setImageResource(R.drawable.coin_chest_closed);
            new ChestAnimator()
                    .animate(view.chestIcon);
        }

        // Without the count text the chain stops here and no NextPageEvent is posted.
        if (view.coinNumText == null) return;
        Animator2 addCoinNumAnim2 = AnimationType.SlideBottomForCoinNum
                .getAnimator();
        addCoinNumAnim2.setDuration(200);
        addCoinNumAnim2.start(view.coinNumText);
        addCoinNumAnim2.getAnimatorSet().addListener(new CoinPostListener(this));
    }
}
