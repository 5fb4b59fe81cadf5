/*
 * Last step of AddCoinView's chain: when the count-text slide ends, it posts a NextPageEvent
 * holding the view's coinValue to the shared OttoManager instance.
 */
package app.common.widget;

import cn.selvonia.commons.OttoManager;

import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;

import app.event.NextPageEvent;

public class CoinPostListener extends AnimatorListenerAdapter {
    public final ChestAnimListener owner;

    public CoinPostListener(ChestAnimListener owner) {
        this.owner = owner;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        super.onAnimationEnd(animation);
        // A coinValue of HANDS_UP ends the chain with no event.
        if (owner.view.coinValue == AddCoinView.HANDS_UP) return;
        NextPageEvent pageEvent = new NextPageEvent();
        pageEvent.setCoinValue(owner.view.coinValue);
        OttoManager.getInstance().post(pageEvent);
    }
}
