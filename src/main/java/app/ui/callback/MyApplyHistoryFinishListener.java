/*
 * Click handler that closes the apply-history screen by finishing its activity, whatever view was
 * clicked.
 */
package app.ui.callback;

import android.view.View;

import com.alvodex.stu.ui.activity.MyApplyHistoryActivity;

public class MyApplyHistoryFinishListener implements View.OnClickListener {

    public final MyApplyHistoryActivity activity;

    public MyApplyHistoryFinishListener(MyApplyHistoryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.finish();
    }
}
