/*
 * Handles the reply to an English-name change made from the schedule view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.model.UserProfile;
import app.util.Logger;
import app.util.StudentInfoHelper;

public class EnglishNameCallback2 extends StringCallback {
    public final SchedulePresenter2 presenter;
    /**
     * The name the user submitted. The reply body is only logged, so this value is what gets
     * stored and shown.
     */
    public final String englishName;

    public EnglishNameCallback2(SchedulePresenter2 presenter, String englishName) {
        this.presenter = presenter;
        this.englishName = englishName;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
        // After reporting the error and hiding the dialog, the view offers a retry.
        presenter.view.showRetry();
    }

    @Override
    public void success(String result) {
        Logger.logInfo(result);
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        // With no cached student, the local profile update is skipped, but the success message is
        // still shown.
        if (currentStudent != null) {
            currentStudent.setEnglish_name(englishName);
            StudentInfoHelper.saveStudent(currentStudent);
        }
        presenter.view.showMessage(SchedulePresenter2.getString(presenter, R.string.success_modify), englishName);
        presenter.view.hideLoadingDialog();
    }
}
