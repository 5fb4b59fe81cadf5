/*
 * Handles the reply to an English name change for EnglishNamePresenter. On success it writes the
 * new name into the cached student profile, saves the profile and shows a success message with the
 * name.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.model.UserProfile;
import app.util.Logger;
import app.util.StudentInfoHelper;

public class ModifyNameCallback extends StringCallback {

    public final EnglishNamePresenter presenter;
    public final String newName;

    public ModifyNameCallback(EnglishNamePresenter presenter, String newName) {

        this.presenter = presenter;
        this.newName = newName;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
        presenter.view.showCommitSuccess();
    }

    @Override
    public void success(String s) {
        Logger.logInfo(s);
        // The local profile is updated only after the server accepted the change; with no cached
        // student, only the message is shown.
        UserProfile profile = StudentInfoHelper.getCurrentStudent();
        if (null != profile) {
            profile.setEnglish_name(newName);
            StudentInfoHelper.saveStudent(profile);
        }
        presenter.view.showMessage(EnglishNamePresenter.getStringById(presenter, R.string.success_modify), newName);
        presenter.view.hideLoadingDialog();
    }
}
