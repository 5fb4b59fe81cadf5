/*
 * Fetches the share page URL for a scanned QR code on behalf of a SharePresenter. When the msg
 * field equals success, it passes the url field together with the stored ShareInfo to
 * showShareInfo. Both the raw response and any failure body are logged.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.ShareInfo;

import app.util.Logger;

public class ScanQrShareCallback extends JsonCallback {
    public final SharePresenter presenter;
    public final ShareInfo shareInfo;

    public ScanQrShareCallback(SharePresenter presenter, ShareInfo shareInfo) {
        this.presenter = presenter;
        this.shareInfo = shareInfo;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        Logger.logInfoTagged("getScanQRShareH5Url++++++", error.getBody());
    }

    @Override
    public void success(JsonObject response) {

        Logger.logInfoTagged("getScanQRShareH5Url=======", response.toString());
        String msg = response.getString("msg");
        String url = response.getString("url");

        // Any other msg leaves the view untouched, with no error or tip shown.
        if (StringUtils.equals("success", msg)) {
            presenter.view.showShareInfo( url, shareInfo);
        }
    }
}
