/*
 * Handles the reply of a BookShelfPresenter submit. The loading dialog is hidden first. A "status"
 * of exactly "SUCCESS" calls onSubmitSuccess, and any other status shows the reply's "message". An
 * empty reply or a transport failure shows the failure with a null message.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class SubmitResultCallback extends StringCallback {
    public final BookShelfPresenter host;

    public SubmitResultCallback(BookShelfPresenter host) {
        this.host = host;
    }

    @Override
    public void failure(RetrofitError error) {
        host.view.hideLoadingDialog();
        host.view.showSubmitFailed(null);
        host.view.onNetworkError(error);
    }

    @Override
    public void success(String json) {
        host.view.hideLoadingDialog();
        if (StringUtils.isNotEmpty(json)) {
            String status = BaseJson.getString(json, "status");
            // The comparison is case-sensitive and null-safe, so "success" or a missing status
            // counts as a failure.
            if (StringUtils.equals(status, "SUCCESS")) {
                host.view.onSubmitSuccess();
            } else {
                String message = BaseJson.getString(json, "message");
                host.view.showSubmitFailed(message);
            }
        } else {
            host.view.showSubmitFailed(null);
        }
    }
}
