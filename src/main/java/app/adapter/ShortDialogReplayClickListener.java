/*
 * Replays the bound short-dialog item's audio by handing it to the listener's onSentencePlayed on
 * tap.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;

public class ShortDialogReplayClickListener implements View.OnClickListener {

    public final LearnShortDialogAdapter adapter;
    public final LearnShortDialogItem item;

    public ShortDialogReplayClickListener(final LearnShortDialogAdapter adapter,
        final LearnShortDialogItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // item is captured when the listener is built, so replay always plays that item's audio.
        LearnShortDialogAdapter.getListener(adapter).onSentencePlayed(item.getAudio());
    }
}
