/*
 * Callback for a scan-login request owned by ShareRewardPresenter2. The body of a successful reply
 * is not read. Only when type equals SCAN is the ticket passed to the view's showScanError. Any
 * failure shows the scan_login_failure tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

public class ScanLoginCallback extends JsonCallback {
    public final ShareRewardPresenter2 presenter;
    public final String type;
    public final String ticket;

    public ScanLoginCallback(ShareRewardPresenter2 presenter, String type, String ticket) {
        this.presenter = presenter;
        this.type = type;
        this.ticket = ticket;
    }

    @Override
    public void success(JsonObject jsonObject) {
        // StringUtils.equals is null-safe, so a null type simply skips the view call, as any other
        // type does.
        if (StringUtils.equals(type, "SCAN")) {
            presenter.view.showScanError(ticket);
        }
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onTip(ShareRewardPresenter2.getRootContext(presenter).getString(R.string.scan_login_failure));
    }
}
