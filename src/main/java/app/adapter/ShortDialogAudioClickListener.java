/*
 * Plays a short-dialog sentence by passing the bound item's audio to the adapter listener's
 * onSentencePlayed when tapped.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;

public class ShortDialogAudioClickListener implements View.OnClickListener {

    public final LearnShortDialogAdapter adapter;
    public final LearnShortDialogItem item;

    public ShortDialogAudioClickListener(final LearnShortDialogAdapter adapter,
        final LearnShortDialogItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override public void onClick(View view) {
        // ShortDialogReplayClickListener makes this same call; both report through
        // onSentencePlayed.
        LearnShortDialogAdapter.getListener(adapter).onSentencePlayed(item.getAudio());
    }
}
