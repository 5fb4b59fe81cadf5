/*
 * Closes the RankListActivity it holds with a plain finish call when the attached view is clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.RankListActivity;

public class RankListFinishListener implements View.OnClickListener {
    public final RankListActivity rankListActivity;

    public RankListFinishListener(RankListActivity rankListActivity) {
        this.rankListActivity = rankListActivity;
    }

    @Override
    public void onClick(View v) {
        rankListActivity.finish();
    }
}
