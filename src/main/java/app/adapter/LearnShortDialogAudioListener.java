/*
 * Click handler for one short-dialog item. On click it takes that item's audio and reports it to
 * the adapter's listener through onAudioChanged, so the host can play the clip that was tapped.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;

public class LearnShortDialogAudioListener implements View.OnClickListener {
    public final LearnShortDialogBrivoVioAdapter adapter;
    public final LearnShortDialogItem item;

    public LearnShortDialogAudioListener(LearnShortDialogBrivoVioAdapter adapter, LearnShortDialogItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        LearnShortDialogBrivoVioAdapter.getListener(adapter).onAudioChanged(item.getAudio());
    }
}
