/*
 * EventTracker extension for report sharing: tips, errors, and a share event carrying target,
 * icon, name, parent and date strings.
 */
package app.presenter;

import app.core.speech.EventTracker;

public interface ReportShareCallback extends EventTracker {
    void showReportTip(String msg);

    void onReportShare(String target, String icon, String name, String parent, String date);

    void showReportError(String msg);
}
