/*
 * Clears the TabHost listener when the subscription ends; MainThreadSubscription runs this on the
 * main thread.
 */
package app.ui.binding;

import rx.android.MainThreadSubscription;

public class TabChangeUnsubscribe extends MainThreadSubscription {
    public final TabChangeOnSubscribe owner;

    public TabChangeUnsubscribe(TabChangeOnSubscribe owner) {
        this.owner = owner;
    }

    @Override
    public void onUnsubscribe() {
        owner.tabHost.setOnTabChangedListener(null);
    }


}
