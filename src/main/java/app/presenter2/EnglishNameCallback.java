/*
 * Finishes an English-name change. On success it writes the new name into the given profile, saves
 * it and posts a profile refresh event, then shows a success message and hides the loader. On
 * failure it only reports the network error and hides the loader, and the profile is left as it
 * was.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.event.PersonProfileRefreshEvent;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

public class EnglishNameCallback extends StringCallback {

    public final String englishName;
    public final UserProfile user;
    public final NicknamePresenter presenter;

    public EnglishNameCallback(NicknamePresenter presenter, UserProfile user, String englishName) {
        this.presenter = presenter;
        this.user = user;
        this.englishName = englishName;
    }

    @Override
    public void success(String jsonString) {
        // A null user still gets the success message. Only the local save and the refresh event
        // are skipped.
        if (user != null) {
            user.setEnglish_name(englishName);
            StudentInfoHelper.saveStudent(user);
            OttoManager.getInstance().post(new PersonProfileRefreshEvent());
        }
        NicknamePresenter.getView(presenter).showMessage(NicknamePresenter.getStringResById(presenter, R.string.success_modify));
        NicknamePresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        NicknamePresenter.getView(presenter).onNetworkError(retrofitError);
        NicknamePresenter.getView(presenter).hideLoadingDialog();

    }
}
