/*
 * Lists CourseList entries as ScheduleClassHolder rows. When attached to a RecyclerView it
 * registers a GestureTouchListener that calls back into this adapter for hit testing and for the
 * width of a row's second child. Those callbacks read the stored RecyclerView, so they depend on
 * onAttachedToRecyclerView having run first.
 */
package app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import app.common.gesture.GestureTouchListener;
import app.model.CourseList;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class ScheduleAdapter extends RecyclerArrayAdapter<CourseList> implements  GestureTouchListener.OnItemClickListener {
    /**
     * Assigned in onAttachedToRecyclerView and read by getChildViewHolder and findChildViewUnder.
     */
    public RecyclerView recyclerView;

    public ScheduleAdapter(Context context) {
        super(context);
    }

    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        return new ScheduleClassHolder(parent);
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        this.recyclerView = recyclerView;
        // The listener receives the RecyclerView's context and this adapter as its callback.
        this.recyclerView.addOnItemTouchListener(new GestureTouchListener(this.recyclerView.getContext(), this));
    }

    @Override
    public RecyclerView.ViewHolder getChildViewHolder(View childView) {
        return recyclerView.getChildViewHolder(childView);
    }

    @Override
    public View findChildViewUnder(float x, float y) {
        // Returns the row view at the given touch coordinates, or null where no child lies there.
        return recyclerView.findChildViewUnder(x, y);
    }

    @Override
    public int getSecondChildWidth(RecyclerView.ViewHolder holder) {
        View itemView = holder.itemView;
        if (itemView instanceof LinearLayout) {
            ViewGroup viewGroup = (ViewGroup) itemView;
            if (viewGroup.getChildCount() == 2) {
                View secondView = viewGroup.getChildAt(1);
                ViewGroup.LayoutParams lp = secondView.getLayoutParams();
                return lp.width;
            }
        }
        return 0;
    }
}
