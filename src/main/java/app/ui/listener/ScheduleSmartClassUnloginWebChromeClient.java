/*
 * Mirrors the page-load progress of the signed-out schedule web view in the fragment's loading
 * dialog. Every update shows the dialog, and an update at 100 then hides it, so the dialog ends up
 * hidden.
 */
package app.ui.listener;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.ScheduleSmartClassUnloginFragment;

public class ScheduleSmartClassUnloginWebChromeClient extends WebChromeClient {
    public final ScheduleSmartClassUnloginFragment fragment;

    public ScheduleSmartClassUnloginWebChromeClient(ScheduleSmartClassUnloginFragment fragment) {this.fragment = fragment;}

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if(!fragment.isActivityAlive()) return;
        fragment.showLoadingDialog(fragment.getString(R.string.loading));
        if (newProgress == 100) fragment.hideLoadingDialog();

    }
}
