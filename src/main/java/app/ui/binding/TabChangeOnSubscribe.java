package app.ui.binding;

import android.widget.TabHost;

import u.Ta;
import u.d.z;
import u.na;

public final class TabChangeOnSubscribe implements na.a_2<String> {
    public final TabHost tabHost;
    public final z<Boolean> enabled;

    public TabChangeOnSubscribe(TabHost tabHost, z<Boolean> enabled) {
        this.tabHost = tabHost;
        this.enabled = enabled;
    }

    @Override
    public void call(Ta<? super String> subscriber) {
        TabHost.OnTabChangeListener listener = tabId -> {
            // enabled is checked on each change, so changes made while it returns false are
            // dropped.
            if (enabled.call() && !subscriber.isUnsubscribed()) {
                subscriber.onNext(tabId);
            }
        };
        // A TabHost holds one such listener, so subscribing replaces any earlier one.
        tabHost.setOnTabChangedListener(listener);
        subscriber.add(new TabChangeUnsubscribe(this));
    }
}
