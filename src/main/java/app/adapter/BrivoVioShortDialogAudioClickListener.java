/*
 * Forwards a tap on a short-dialog row's audio control to the adapter's listener, passing the
 * audio of the item captured at bind time.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;

public class BrivoVioShortDialogAudioClickListener implements View.OnClickListener {

    public final LearnShortDialogBrivoVioAdapter adapter;
    public final LearnShortDialogItem item;

    public BrivoVioShortDialogAudioClickListener(
            final LearnShortDialogBrivoVioAdapter adapter,
            final LearnShortDialogItem item) {
        super();
        this.adapter = adapter;
        this.item = item;
    }

    @Override public void onClick(View view) {
        // The item is fixed at construction, so a recycled row needs a new listener to report its
        // new item's audio.
        LearnShortDialogBrivoVioAdapter.getListener(adapter).onAudioChanged(item.getAudio());
    }
}
