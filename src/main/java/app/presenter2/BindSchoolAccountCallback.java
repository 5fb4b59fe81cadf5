/*
 * Handles the reply to a school-account binding request for an AvatarPresenter. On success the
 * returned school account is saved in preferences under a key for the current student, and then
 * both loading indicators are hidden. On failure only the indicators are hidden and nothing is
 * stored.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BindSchoolAccountData;

public class BindSchoolAccountCallback extends GsonCallback<BindSchoolAccountData> {
    public final AvatarPresenter presenter;

    public BindSchoolAccountCallback (AvatarPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success (BindSchoolAccountData info) {
        // The student id is appended to the key so each student id keeps its own saved account;
        // for example, id 7 is stored under save_school_account7.
        PreferenceU.getInstance(CommApplication.getAppContext())
                .saveString(
                        "save_school_account" + StudentApplication.getStudentId(),
                        info.getSchool_account()
                );
        AvatarPresenter.getView(presenter).hideProfileLoading();
        AvatarPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure (RetrofitError error) {
        AvatarPresenter.getView(presenter).hideProfileLoading();
        AvatarPresenter.getView(presenter).hideLoadingDialog();
    }
}
