package app.ui.contract;

import app.presenter.ErrorView;

import cn.selvonia.commons.download.update.UpdateInfo;

public interface UpdateView extends ErrorView {
    public void onDownloadStart();
    /**
     * An int caps each reported value at 2,147,483,647.
     */
    public void onDownloadProgress(int progress);
    public void onFileSize(int size);
    public void onDownloadedSize(int size);
    public void onDownloadComplete(String filePath);
    public void showUpdateInfo(UpdateInfo info);
    public void onNoUpdate();
    public void onDownloadFailed();
    public void onInstallStart();
    public void onCheckFailed();
    public void onDownloadCanceled();
    public void onUpdateIgnored();
    public void showMessage(String s);
}
