/*
 * Turns an index notification into a reset: whatever index arrives, it only calls onReset on the
 * wrapped callback.
 */
package app.adapter;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;

import app.audio.IndexCallback;
import app.audio.IndexedActionCallback;

public class ShortDialogFinishListener implements IndexCallback {

    public final LearnShortDialogAdapter adapter;
    public final IndexedActionCallback listener;

    public ShortDialogFinishListener(final LearnShortDialogAdapter adapter,
        final IndexedActionCallback listener) {
        super();
        this.adapter = adapter;
        this.listener = listener;
    }

    @Override
    public void onIndex(int index) {
        // A null callback is allowed and makes the notification a no-op.
        if (null != listener) listener.onReset();
    }
}
