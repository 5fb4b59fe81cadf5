/*
 * Share callback for the web page screen that shows a success or failure tip. Every callback
 * except cancel first returns if the activity is no longer alive, so no tip is shown on a closed
 * screen.
 */
package app.ui.callback;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.activity.HtmlActivity;

import app.util.ShareHelper;

public class HtmlShareBasicListener implements ShareHelper.ShareListener {
    public final HtmlActivity activity;

    public HtmlShareBasicListener(HtmlActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(String usid) {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_success));
    }

    @Override
    public void onError() {
        if (!activity.isActivityAlive()) return;
        activity.onTip(activity.getString(R.string.share_failed));
    }

    @Override
    public void onStart() {
        if (!activity.isActivityAlive()) return;
    }

    @Override
    public void onCancel() {
        // do nothing
    }
}
