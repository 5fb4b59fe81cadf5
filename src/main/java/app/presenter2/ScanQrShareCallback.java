package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.XsonCallback;
import cn.selvonia.commons.converter.XsonObject;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.ShareInfo;

import app.util.Logger;

public class ScanQrShareCallback extends XsonCallback {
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
    public void success(XsonObject response) {

        Logger.logInfoTagged("getScanQRShareH5Url=======", response.toString());
        String msg = response.getString("msg");
        String url = response.getString("url");

        if (StringUtils.equals("success", msg)) {
            presenter.view.showShareInfo( url, shareInfo);
        }
    }
}
