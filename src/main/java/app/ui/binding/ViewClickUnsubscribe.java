package app.ui.binding;

import android.view.View;

import u.a.c_2;

/**
 * Removes the click listeners that ViewClickOnSubscribe put on its views.
 */
public class ViewClickUnsubscribe extends c_2 {
    public final ViewClickOnSubscribe source;

    public ViewClickUnsubscribe(ViewClickOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void onUnsubscribe() {
        View that[] = source.views;
        for (View aView : that) {
            // The listener is cleared on every view in the same array the listener was set on.
            aView.setOnClickListener(null);
        }
    }


}
