/*
 * Handles the Next tap on a short-dialog row. It marks the split step done, moves the adapter to
 * phase 1 and swaps the Next control for the split area. It then rebinds the row's script and
 * tells the listener the step is finished.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.adapter.LearnShortDialogAdapter.ItemViewHolderCommon;
import com.alvodex.stu.model.LearnShortDialogItem;

public class ShortDialogNextClickListener implements View.OnClickListener {

    public final LearnShortDialogAdapter adapter;
    public final ItemViewHolderCommon holder;
    public final int position;

    public ShortDialogNextClickListener(final LearnShortDialogAdapter adapter,
        final ItemViewHolderCommon holder, final int position) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        LearnShortDialogAdapter.setSplitDone(adapter, true);
        LearnShortDialogAdapter.updatePhase(adapter, 1);
        holder.tvDialogNext.setVisibility(View.GONE);
        holder.llSplit.setVisibility(View.VISIBLE);
        // The item is looked up by the position captured at bind time and cast to
        // LearnShortDialogItem, so the adapter's list must hold that type at that position.
        LearnShortDialogAdapter.runBindScript(adapter, holder,
            (LearnShortDialogItem) LearnShortDialogAdapter.itemsOf(adapter).get(position));
        // onFinished comes last, after the row already shows the split area.
        LearnShortDialogAdapter.getListener(adapter).onFinished();
    }
}
