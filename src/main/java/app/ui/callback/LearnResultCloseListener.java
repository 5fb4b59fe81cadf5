/*
 * Close listener for the award card that moves the learn-result activity on to its keep-day
 * dialog.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.LearnResultActivity;

import app.util.AwardCardView2;

public class LearnResultCloseListener implements AwardCardView2.CloseListener {

    public final LearnResultActivity activity;

    public LearnResultCloseListener(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClose() {
        activity.showKeepDayDialog();
    }
}
