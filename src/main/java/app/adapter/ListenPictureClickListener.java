/*
 * Click handler for one picture in a listen-and-select list. It reports the answer at its fixed
 * position, then records that position as the adapter's selected index.
 */
package app.adapter;

import android.view.View;

import com.alvodex.stu.adapter.ListenSelectPictureAdapter;

public class ListenPictureClickListener implements View.OnClickListener {
    public final ListenSelectPictureAdapter adapter;
    public final int position;

    public ListenPictureClickListener(ListenSelectPictureAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        ListenSelectPictureAdapter.getListener(adapter).onAnswerSelected(position);
        // This is set after the listener call, so during the callback selectedIndex still holds
        // the previous choice.
        adapter.selectedIndex = position;
    }
}
