/*
 * App update contract, extending ErrorView. It covers version checks, update notices, starting the
 * download service, progress display with a maximum and with absolute or single-step updates, APK
 * install, screen and analytics setup, and moving on.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import cn.selvonia.commons.download.update.UpdateInfo;

public interface UpdateView extends ErrorView {
    public void showProgress();
    public void updateProgress(int downloadBytes);
    public void setMaxProgress(int maxProgress);
    public void showProgressWithMax(int maxProgress);
    public void installApk(String file);
    public void onNeedUpdate(UpdateInfo updateInfo);
    public void navigateNext();
    public void hideProgress();
    public void startDownloadService();
    public void startVersionCheck();
    public void incrementProgress();
    public void setupScreenAndAnalytics();
    public void showCheckInfo(String info);
}
