/*
 * Removes the click listener from every view of the source when the subscription ends;
 * MainThreadSubscription runs this on the main thread.
 */
package app.ui.binding;

import android.view.View;

import rx.android.MainThreadSubscription;

public class ViewClickUnsubscribe extends MainThreadSubscription {
    public final ViewClickOnSubscribe source;

    public ViewClickUnsubscribe(ViewClickOnSubscribe source) {
        this.source = source;
    }

    @Override
    public void onUnsubscribe() {
        View that[] = source.views;
        for (View aView : that) {
            aView.setOnClickListener(null);
        }
    }


}
