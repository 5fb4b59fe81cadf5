/*
 * Item click listener bound to the teacher selection activity. A click at any position has no
 * effect in this class.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.SelectTeacherActivity;

import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

public class SelectTeacherPageListener implements RecyclerArrayAdapter.OnItemClickListener {

    public final SelectTeacherActivity activity;

    public SelectTeacherPageListener(SelectTeacherActivity activity) {
        this.activity = activity;
    }

    @Override public void onItemClick(int position) {
    }
}
