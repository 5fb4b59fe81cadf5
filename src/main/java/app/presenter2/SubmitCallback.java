/*
 * Handles a submit reply for WalletPresenter, and both paths hide the loading dialog. Success then
 * refreshes the location view; failure reports the error, marks the location as failed and shows a
 * tip to check the network.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

public class SubmitCallback extends StringCallback{
    public final WalletPresenter presenter;

    public SubmitCallback(WalletPresenter presenter) {this.presenter =presenter;}

    @Override
    public void failure(RetrofitError e) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        WalletPresenter.getView(presenter).onNetworkError(e);
        WalletPresenter.getView(presenter).onLocationFailed();
        WalletPresenter.getView(presenter).onTip("提交失败请检查网络");
    }



    @Override
    public void success(String s) {
        WalletPresenter.getView(presenter).hideLoadingDialog();
        WalletPresenter.getView(presenter).onLocationRefreshed();
    }
}
