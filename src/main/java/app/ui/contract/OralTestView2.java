/*
 * ErrorView callbacks to open a URL and show a result. Its parameter is named courseCardDetail but
 * typed OralTestResult.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.OralTestResult;

public interface OralTestView2 extends ErrorView {
    public void openUrl(String url);
    public void showOralTestResult(OralTestResult courseCardDetail);
}
