/*
 * Gets the customer-service phone number for the course card view. It shows the number from the
 * reply's "telephone" field. On both the success and failure paths it falls back to a fixed number
 * when none is available, so the view is given a number in every handled case.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.util.EventTracker;

public class ServiceNumCallback extends StringCallback {
    private final WorkOrderPresenter presenter;

    public ServiceNumCallback(WorkOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        EventTracker.reportDebug("自主学习【getSurviceNum】=》success" + s);
        // An empty reply and a reply without a telephone value both lead to the fixed fallback.
        if (StringUtils.isNotEmpty(s) && StringUtils.isNotEmpty(BaseJson.getString(s, "telephone"))) {
            String telNum = BaseJson.getString(s, "telephone");
            presenter.courseCardView.showCustomerService(telNum);
        } else {
            String number = "010-00000000";
            presenter.courseCardView.showCustomerService(number);
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        // The error body is logged before the fallback number is shown.
        EventTracker.reportDebug("自主学习【getSurviceNum】=》RetrofitError" + retrofitError.getBody());
        String number = "010-00000000";
        presenter.courseCardView.showCustomerService(number);
    }

}
