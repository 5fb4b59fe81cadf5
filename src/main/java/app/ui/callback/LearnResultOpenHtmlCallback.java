/*
 * Listener for the "more" action of the second receive dialog. It opens the HTML activity.
 */
package app.ui.callback;

import android.os.Bundle;

import com.alvodex.stu.ui.activity.HtmlActivity;
import com.alvodex.stu.ui.activity.LearnResultActivity;

import app.util.SecondReceiveDialog;

public class LearnResultOpenHtmlCallback implements SecondReceiveDialog.ReceiveListener {

    public final LearnResultActivity activity;

    public LearnResultOpenHtmlCallback(LearnResultActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMoreClick() {
        Bundle bundle = new Bundle();
        // html_type set to 41 is the only extra passed to the HTML activity.
        bundle.putInt("html_type", 41);
        activity.startActivity(HtmlActivity.class, bundle);
    }
}
