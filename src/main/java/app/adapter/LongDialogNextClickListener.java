/*
 * Moves a long-dialog lesson to its next step when the Next control is tapped.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnLongDialogAdapter;

public class LongDialogNextClickListener implements View.OnClickListener {

    public final LearnLongDialogAdapter adapter;
    public final LearnLongDialogAdapter.LongDialogItemViewHolder holder;

    public LongDialogNextClickListener(final LearnLongDialogAdapter adapter,
        final LearnLongDialogAdapter.LongDialogItemViewHolder holder) {
        super();
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override public void onClick(View view) {
        // The index is advanced before indexOf is read for onItemSelected on the last line.
        LearnLongDialogAdapter.getAndIncrementIndex(adapter);

        // The pending-scene flag is cleared and the Next control is swapped for the scene layout
        // before the listener is told, so the row is already in scene state when the listener
        // reacts.
        LearnLongDialogAdapter.setPendingScene(adapter, false);
        holder.tvLongDialogNext.setVisibility(View.GONE);
        holder.llLongDialogScene.setVisibility(View.VISIBLE);
        LearnLongDialogAdapter.getListener(adapter).onItemSelected(LearnLongDialogAdapter.indexOf(adapter));
    }
}
