/*
 * Requests a share link for an oral report. A reply whose "msg" is "success" makes the view open
 * the returned "url", and any other msg is ignored. A failure is logged as a debug event with a
 * localized prefix before the error reaches the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import app.util.EventTracker;

public class OralShareCallback extends JsonCallback {

    public final OralReportPresenter presenter;

    public OralShareCallback(OralReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug(OralReportPresenter.localizedString(presenter, R.string.oral_debug) + ";sharaForOralTest（）没有分享成功");
        OralReportPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(JsonObject result) {
        String msg = result.getString("msg");
        String url = result.getString("url");
        if (StringUtils.equals("success", msg)) {
            OralReportPresenter.getView(presenter).openUrl(url);
        }
    }
}
