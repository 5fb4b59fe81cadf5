/*
 * Finishes an email binding once the server accepts it. It writes the email into the cached
 * student profile, saves it, posts a profile refresh event and updates the view's email field. On
 * failure it reports the network error and shows the error body's "msg" value as a tip when that
 * value is non-empty. The loading dialog is hidden first in both cases.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;

import app.event.PersonProfileRefreshEvent;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

public class EmailBindCallback extends StringCallback {

    /**
     * The address sent for binding. It is written locally only after the server confirms.
     */
    public final String email;
    public final AvatarPresenter presenter;

    public EmailBindCallback(AvatarPresenter presenter, String email) {
        this.presenter = presenter;
        this.email = email;
    }

    @Override
    public void success(String jsonString) {
        AvatarPresenter.getView(presenter).hideLoadingDialog();
        UserProfile userInfo = StudentInfoHelper.getCurrentStudent();
        userInfo.setEmail(email);
        StudentInfoHelper.saveStudent(userInfo);
        OttoManager.getInstance().post(new PersonProfileRefreshEvent());
        AvatarPresenter.getView(presenter).showProfileField("email", email);
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        AvatarPresenter.getView(presenter).hideLoadingDialog();
        AvatarPresenter.getView(presenter).onNetworkError(retrofitError);
        // With one argument, isNoneEmpty is true only for a non-null, non-empty string. An empty
        // or absent body skips the msg lookup entirely.
        if (StringUtils.isNoneEmpty(retrofitError.getBody())){
            String msg = BaseJson.getString(retrofitError.getBody(), "msg");
            if (StringUtils.isNoneEmpty(msg)){
                AvatarPresenter.getView(presenter).onTip(msg);
            }
        }

    }
}
