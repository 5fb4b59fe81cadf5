/*
 * Last step of CoinRewardView's chain: when the count-text slide ends, it calls the DoneCallback
 * held by the owning AddCoinAnimListener, and skips the call when that callback is null.
 */
package app.common.widget;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

public class CoinCallbackListener extends AnimatorListenerAdapter {
    public final AddCoinAnimListener owner;

    public CoinCallbackListener(AddCoinAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        if (owner.callback != null) {
            owner.callback.onDone();
        }
    }
}
