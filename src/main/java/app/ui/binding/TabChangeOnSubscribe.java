/*
 * Installs a tab-change listener per subscription that forwards each tab id while enabled and
 * subscribed, and registers a TabChangeUnsubscribe to remove it.
 */
package app.ui.binding;

import android.widget.TabHost;

import rx.Subscriber;
import rx.functions.Func0;
import rx.Observable;

public final class TabChangeOnSubscribe implements Observable.OnSubscribe<String> {
    public final TabHost tabHost;
    public final Func0<Boolean> enabled;

    public TabChangeOnSubscribe(TabHost tabHost, Func0<Boolean> enabled) {
        this.tabHost = tabHost;
        this.enabled = enabled;
    }

    @Override
    public void call(Subscriber<? super String> subscriber) {
        TabHost.OnTabChangeListener listener = tabId -> {
            if (enabled.call() && !subscriber.isUnsubscribed()) {
                subscriber.onNext(tabId);
            }
        };
        // TabHost holds a single listener, so a newer subscription replaces an older one's.
        tabHost.setOnTabChangedListener(listener);
        subscriber.add(new TabChangeUnsubscribe(this));
    }
}
