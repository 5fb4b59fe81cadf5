/*
 * Handles the reply to a scan lookup for ShareRewardPresenter2, closing the loading dialog first
 * on every outcome. A returnCode 200 reply is parsed into a ScanResult and shown with the scan id.
 * A 400 reply shows its "returnMsg" as a scan hint, and any other code shows nothing. On a failure
 * with HTTP code 400 the body's "returnMsg" becomes the hint; any other failure code shows the
 * network error string.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.ScanResult;

public class ScanResultCallback2 extends JsonCallback {
    public final ShareRewardPresenter2 presenter;
    public final String scanId;

    public ScanResultCallback2(ShareRewardPresenter2 presenter, String scanId) {
        this.presenter = presenter;
        this.scanId = scanId;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
        if (error.getCode() == 400) {
            presenter.view.showScanHint(BaseJson.getString(error.getBody().toString(), "returnMsg"));
        } else {
            presenter.view.onTip(ShareRewardPresenter2.getParentContext(presenter).getResources().getString(R.string.net_error));
        }
    }

    @Override
    public void success(JsonObject response) {
        presenter.view.hideLoadingDialog();
        if (response.getInt("returnCode") == 200) {
            String data = response.getString("data");
            ScanResult scanResult = GsonU.convert(data, ScanResult.class);
            presenter.view.showScanResult(scanId, scanResult);
        } else if (response.getInt("returnCode") == 400) {
            presenter.view.showScanHint(response.getString("returnMsg"));
        }
    }
}
