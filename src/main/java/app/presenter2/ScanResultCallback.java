/*
 * Handles a scan lookup for ShareRewardPresenter2 and passes the view both the parsed result and
 * the qrCode kept from construction.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ScanResult;

public class ScanResultCallback extends JsonCallback {

    public final ShareRewardPresenter2 presenter;
    public final String qrCode;

    public ScanResultCallback(ShareRewardPresenter2 presenter, String qrCode) {
        this.presenter = presenter;
        this.qrCode = qrCode;
    }

    @Override
    public void success(JsonObject jsonObject) {
        // Only returnCode 200 is acted on, and GsonU converts the data field to a ScanResult; for
        // other codes nothing is shown.
        int code = jsonObject.getInt("returnCode");
        if (code == 200) {
            String content = jsonObject.getString("data");
            final ScanResult scanResult = GsonU.convert(content, ScanResult.class);
            presenter.view.showScanResult(qrCode, scanResult);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        // A 400 reply shows the server's returnMsg from the error body as a scan hint. Other
        // failures show the net_error text from the host context's resources. onNetworkError runs
        // first in both cases.
        if (error.getCode() == 400) {
            String errorData = error.getBody().toString();
            presenter.view.showScanHint(BaseJson.getString(errorData, "returnMsg"));
        } else {
            presenter.view.onTip(ShareRewardPresenter2.getHostContext(presenter).getResources().getString(R.string.net_error));
        }
    }
}
