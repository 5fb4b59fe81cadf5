/*
 * Index callback that ignores the index it is given and only resets the wrapped action callback,
 * when one was supplied.
 */
package app.adapter;

import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;

import app.audio.IndexCallback;
import app.audio.IndexedActionCallback;

public class LearnShortDialogCallbackForwarder implements IndexCallback {
    public final LearnShortDialogBrivoVioAdapter adapter;
    public final IndexedActionCallback callback;

    public LearnShortDialogCallbackForwarder(LearnShortDialogBrivoVioAdapter adapter, IndexedActionCallback callback) {
        this.adapter = adapter;
        this.callback = callback;
    }

    @Override
    public void onIndex(int currentIndex) {
        // A null callback turns every index event into a no-op.
        if (callback !=  null) {
            callback.onReset();
        }
    }
}
