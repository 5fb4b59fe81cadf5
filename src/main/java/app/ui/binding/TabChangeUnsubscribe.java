package app.ui.binding;

import u.a.c_2;

public class TabChangeUnsubscribe extends c_2 {
    public final TabChangeOnSubscribe owner;

    public TabChangeUnsubscribe(TabChangeOnSubscribe owner) {
        this.owner = owner;
    }

    @Override
    public void onUnsubscribe() {
        // Clears the TabHost's tab change listener that TabChangeOnSubscribe set.
        owner.tabHost.setOnTabChangedListener(null);
    }


}
