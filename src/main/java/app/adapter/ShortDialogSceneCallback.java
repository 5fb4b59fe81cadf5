/*
 * Scene callback for LearnShortDialogAdapter rows; it matches the BrivoVio one but blinks through
 * runBlinkView.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.adapter.LearnShortDialogAdapter.ItemViewHolderCommon;

import app.audio.IndexedActionCallback;

public class ShortDialogSceneCallback implements IndexedActionCallback {

    public final LearnShortDialogAdapter adapter;
    public final ItemViewHolderCommon holder;

    public ShortDialogSceneCallback(final LearnShortDialogAdapter adapter,
        final ItemViewHolderCommon holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onIndexSelected(int index) {
    }

    @Override
    public void onReset() {
        // On reset the dialog row is shown again and its current sentence starts blinking.
        holder.rlItemDialog.setVisibility(View.VISIBLE);
        LearnShortDialogAdapter.runBlinkView(adapter, holder.tvCurrentSentence);
    }
}
