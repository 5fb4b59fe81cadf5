/*
 * Logs the result of a report request. Success only logs the response, while failure logs the
 * error body and also passes the error to the owning presenter's view.
 */
package app.core.presenter;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import app.util.EventTracker;

public class ReportCallback extends StringCallback {
    public final BrivoVioPresenter owner;

    public ReportCallback(BrivoVioPresenter owner) {
        this.owner = owner;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("学生上麦成功，下麦成功，上报成功 "+s);
    }

    @Override
    public void failure(RetrofitError error) {
        EventTracker.reportDebug("学生上麦成功，下麦成功，上报失败 "+error.getBody());
        owner.view.onNetworkError(error);
    }
}
