/*
 * Handles a share report for OralReportPresenter: failure sends a debug event, built from the
 * oral_debug string plus a fixed suffix, and shows the network error through the presenter's view;
 * success does nothing.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.util.EventTracker;

public class ShareFailureCallback extends StringCallback {
    public final OralReportPresenter presenter;

    public ShareFailureCallback(OralReportPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        EventTracker.reportDebug(OralReportPresenter.localizedText(presenter, R.string.oral_debug) + ";" + "没有分享成功");
        OralReportPresenter.getView(presenter).onNetworkError(retrofitError);
    }

    @Override
    public void success(String s) {
    }
}
