/*
 * Pages more members into the teacher recommendation list. onScrolled stores the last visible item
 * in scrollOffset, and onScrollStateChanged uses it to ask the presenter for the next page.
 */
package app.ui.listener;

import android.support.v7.widget.RecyclerView;

import com.alvodex.stu.ui.fragment.TeacherRecommendDateFragment;

public class TeacherRecommendScrollListener extends RecyclerView.OnScrollListener {
    public final TeacherRecommendDateFragment fragment;

    public TeacherRecommendScrollListener(TeacherRecommendDateFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        // Load the next page once scrolling stops on the last item.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && this.fragment.scrollOffset + 1 == this.fragment.adapter.getItemCount()) {
            // The prefix increment runs before the check. Example: with 20 items, last visible
            // position 19, and pageIndex 1 of totalCount 3, pageIndex becomes 2 and page 2 is
            // requested. Nothing is loaded while owner is null.
            if (++this.fragment.pageIndex < this.fragment.totalCount && this.fragment.owner != null) {
                this.fragment.presenter
                        .loadMembers(this.fragment.owner,
                                this.fragment.pageIndex);
            }
        }
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        // Updated on every scroll event, so the idle check reads the position from the final
        // movement.
        this.fragment.scrollOffset = this.fragment.layoutManager.findLastVisibleItemPosition();
    }
}
