/*
 * Handles the reply to an English name change for ReviewPresenter5. It holds the requested name so
 * that a success can store it in the local profile.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.model.UserProfile;
import app.util.Logger;
import app.util.StudentInfoHelper;

/**
 * 修改英文名的回调
 */
public class EnglishNameCallback3 extends StringCallback {
    public final ReviewPresenter5 presenter;
    public final String englishName;

    public EnglishNameCallback3(ReviewPresenter5 presenter, String name) {
        super();
        this.presenter = presenter;
        this.englishName = name;
    }

    @Override
    public void failure(RetrofitError err) {
        // On failure the dialog is hidden and the review loading view is shown again. The stored
        // profile is not changed.
        presenter.view.onNetworkError(err);
        presenter.view.hideLoadingDialog();
        presenter.view.showReviewLoading();
    }

    @Override
    public void success(String response) {
        Logger.logInfo(response);
        // The local profile is updated only after the server accepts the change. With no current
        // student nothing is saved, but the view still gets the success text and the new name.
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent != null) {
            currentStudent.setEnglish_name(englishName);
            StudentInfoHelper.saveStudent(currentStudent);
        }
        presenter.view.showReviewResult(ReviewPresenter5.getStringById(presenter, R.string.success_modify), englishName);
        presenter.view.hideLoadingDialog();
    }
}
