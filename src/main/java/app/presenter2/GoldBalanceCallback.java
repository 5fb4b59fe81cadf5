/*
 * Handles the reply to a gold-balance request for ResultPresenter and keeps the locally saved
 * UserProfile in step with the reply.
 */
package app.presenter2;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

public class GoldBalanceCallback extends StringCallback {

    public final ResultPresenter presenter;
    public final UserProfile goldInfo;

    public GoldBalanceCallback(ResultPresenter presenter, UserProfile goldInfo) {
        this.presenter = presenter;
        this.goldInfo = goldInfo;
    }

    @Override
    public void failure(RetrofitError error) {
        // On failure the presenter's pending increment is stored on the profile passed in and
        // saved, so it is kept locally; a null profile skips this.
        if (goldInfo != null) {
            goldInfo.setGold_increment(presenter.goldIncrement);
            StudentInfoHelper.saveStudent(goldInfo);
        }
        ResultPresenter.getView(presenter).onNetworkError(error);
    }

    @Override
    public void success(String result) {
        // Only a non-empty gold field changes state. The presenter records the increment as
        // acquired, the current student's gold is set from the returned value, and the pending
        // increment is reset to 0 before saving.
        final String goldResult = BaseJson.getString(result, "gold");
        if (StringUtils.isNotEmpty(goldResult)) {
            ResultPresenter.setAcquiredGold(presenter, presenter.goldIncrement);
            UserProfile studentInfo = StudentInfoHelper.getCurrentStudent();
            if (studentInfo != null) {
                studentInfo.setGold(PriceFormatter.toNumber(goldResult));
                studentInfo.setGold_increment(0L);
                StudentInfoHelper.saveStudent(studentInfo);
            }
        }
    }
}
