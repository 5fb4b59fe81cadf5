/*
 * Handles the reply of the free gift request for HomePresenter and syncs the returned gold into
 * the saved student profile and the home screen. Both failure and success end by calling
 * onMemberFlags with the presenter's skip-loading state.
 */
package app.presenter2;

import app.model.UserProfile;
import app.util.PriceFormatter;
import app.util.StudentInfoHelper;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

/**
 * <p/>
 *  {@link cn.selvonia.commons.converter.StringCallback} ,免费领取礼物
 */

public class GiftCallback extends StringCallback {

    public final HomePresenter presenter;

    public GiftCallback(HomePresenter presenter) {this.presenter =presenter;}

    @Override
    public void failure(RetrofitError e) {
        HomePresenter.getViewCallback(presenter).onNetworkError(e);
        presenter.onMemberFlags(false, HomePresenter.isSkipLoading(presenter));
    }

    @Override
    public void success(String entity) {
        String gift = BaseJson.getString(entity, "gift");
        // Gold is applied only when the reply names a gift; otherwise the stored profile is left
        // as it was.
        if (StringUtils.isNotEmpty(gift)) {
            String gold = BaseJson.getString(entity, "gold");
            UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
            // With no current student, the profile update is skipped, but the screen's gold is
            // still updated.
            if (currentStudent != null) {
                currentStudent.setGold(PriceFormatter.parseNumber(gold));
                currentStudent.setFirst_login(false);
                StudentInfoHelper.saveStudent(currentStudent);
            }
            HomePresenter.updateGold(presenter, gold);
        }
        presenter.onMemberFlags(false, HomePresenter.isSkipLoading(presenter));
    }
}
