/*
 * Handles the school-account bind reply for LoginPresenter3. On success it saves the returned
 * account for the current student, and on success or failure it passes the caller's bindFlag to
 * the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BindSchoolAccountData;

/**
 * 绑定账号
 * */
public class SchoolAccountBindCallback extends GsonCallback<BindSchoolAccountData> {
    public final LoginPresenter3 presenter;
    public final boolean bindFlag;

    public SchoolAccountBindCallback(LoginPresenter3 loginPresenter3, boolean bindFlag) {
        presenter = loginPresenter3;
        this.bindFlag = bindFlag;
    }

    @Override
    public void success(BindSchoolAccountData schoolAccountData) {
        // The key joins "save_school_account" with the student id, so student 1001 gives
        // save_school_account1001 and each student keeps a separate saved account.
        PreferenceU.getInstance(CommApplication.getAppContext()).saveString("save_school_account" + StudentApplication.getStudentId(), schoolAccountData.getSchool_account());
        presenter.view.setAccountVisible(bindFlag);
    }

    @Override
    public void failure(RetrofitError failure) {
        // On failure nothing is saved, and the flag drives the account's enabled state instead of
        // its visibility.
        presenter.view.setAccountEnabled(bindFlag);
    }

}
