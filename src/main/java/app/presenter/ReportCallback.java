/*
 * Callback contract with a report-ready signal and a limit claim result message.
 */
package app.presenter;

public interface ReportCallback {
    void onReportReady();

    void limitClaimResult(String msg);
}
