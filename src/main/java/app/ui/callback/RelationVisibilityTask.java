/*
 * Main-thread task that shows the new-relation marker when the count is positive and hides it
 * otherwise.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.PersonRealActivity;

public class RelationVisibilityTask implements Runnable {

    public final PersonRealActivity activity;
    public final int count;

    public RelationVisibilityTask(PersonRealActivity activity, int count) {
        this.activity = activity;
        this.count = count;
    }

    @Override
    public void run() {
        // Zero and negative counts both hide the marker; any count of 1 or more shows it.
        if (count > 0) {
            activity.tvNewRelation.setVisibility(View.VISIBLE);
        } else {
            activity.tvNewRelation.setVisibility(View.GONE);
        }
    }
}
