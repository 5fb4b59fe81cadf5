/*
 * Scene callback for a short-dialog row: it ignores index selection and, on reset, reveals the
 * row's dialog area and starts blinking its current-sentence text through the adapter.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;

import app.audio.IndexedActionCallback;

public class BrivoVioShortDialogSceneCallback implements IndexedActionCallback {

    public final LearnShortDialogBrivoVioAdapter adapter;
    public final LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon holder;

    public BrivoVioShortDialogSceneCallback(
            final LearnShortDialogBrivoVioAdapter adapter,
            final LearnShortDialogBrivoVioAdapter.ItemViewHolderCommon holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onIndexSelected(int index) {
    }

    @Override
    public void onReset() {
        // The dialog area is made visible before blinking starts.
        holder.rlItemDialog.setVisibility(View.VISIBLE);
        LearnShortDialogBrivoVioAdapter.startBlink(adapter, holder.tvCurrentSentence);
    }
}
