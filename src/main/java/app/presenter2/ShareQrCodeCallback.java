/*
 * Handles a share QR-code request for AwardPresenter. A success that carries a non-empty
 * "userRqCode" passes that value to showArticleTitle and records a success debug event. Anything
 * else records only a failure event, with no view call. A network failure also reports the error
 * to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class ShareQrCodeCallback extends StringCallback {
    public final AwardPresenter presenter;

    public ShareQrCodeCallback(AwardPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        // Both the body and the "userRqCode" field must be non-empty, and the field is read again
        // on the next line.
        if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(BaseJson.getString(s, "userRqCode"))) {
            String code = BaseJson.getString(s, "userRqCode");
            AwardPresenter.getView(presenter).showArticleTitle(code);
            EventTracker.reportDebug("获取分享二维码URL成功");
        } else {
            EventTracker.reportDebug("获取分享二维码URL失败");
        }
    }

    @Override
    public void failure(RetrofitError error) {
        // No tip is shown here, only the network error report.
        AwardPresenter.getView(presenter).onNetworkError(error);
        EventTracker.reportDebug("获取分享二维码URL失败");

    }
}
