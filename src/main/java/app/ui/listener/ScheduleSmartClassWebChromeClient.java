/*
 * Ties the schedule web view's load progress to the fragment's loading dialog. The dialog is shown
 * on each progress report, and the report at 100 hides it right after it is shown.
 */
package app.ui.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.ScheduleSmartClassFragment;

public class ScheduleSmartClassWebChromeClient extends WebChromeClient {
    public final ScheduleSmartClassFragment fragment;

    public ScheduleSmartClassWebChromeClient(ScheduleSmartClassFragment fragment) {this.fragment = fragment;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(!fragment.isActivityAlive()) return;
        fragment.showLoadingDialog(fragment.getString(R.string.loading));
        if (newProgress == 100) fragment.hideLoadingDialog();

    }
}
