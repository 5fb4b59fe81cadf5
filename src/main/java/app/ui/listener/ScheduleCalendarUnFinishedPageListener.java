/*
 * Item click handler for the unfinished schedule list. On a click it stores the tapped item on the
 * fragment and asks the presenter to play it with the fragment's level tag.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.ScheduleCalendarUnFinishedFragment;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleCalendarUnFinishedPageListener implements RecyclerArrayAdapter.OnItemClickListener {
    public final ScheduleCalendarUnFinishedFragment fragment;

    public ScheduleCalendarUnFinishedPageListener(ScheduleCalendarUnFinishedFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(int position) {
        // An empty click handler is swapped in before handling this click, so later item clicks on
        // this adapter do nothing until another listener is set.
        fragment.adapter
                .setOnItemClickListener(pos -> {
                });
        // Position is an adapter index. The stored item is what the presenter receives on the next
        // line.
        fragment.currentItem = (
                fragment.adapter.getItem(position));
        fragment.presenter.onPlayItem(fragment.currentItem,
                fragment.buildLevelTag());
    }
}
