/*
 * Callback for an avatar upload. On success it reads the new image URL and stores it on the
 * current student profile. It then tells the presenter the new and previous URLs and updates the
 * view. On failure it closes the loading dialog and reports the error.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.BaseJson;

import com.alvodex.stu.R;

import app.event.PersonProfileRefreshEvent;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

/**
 * 头像上传回调
 */
public class AvatarUploadCallback extends StringCallback {

  public final AvatarPresenter owner;

  public AvatarUploadCallback(AvatarPresenter avatarPresenter) {
    owner = avatarPresenter;
  }

  @Override public void success(String data) {
    String figureUrl = BaseJson.getString(data, "figure_url");
    String pre = null;
    // The previous URL stays null when there is no current student, and then no profile save or
    // refresh event happens.
    UserProfile student = StudentInfoHelper.getCurrentStudent();
    if (student != null) {
      pre = student.getFigure_url();
      // The profile is updated and saved before the refresh event is posted, so subscribers that
      // reload it see the new URL.
      student.setFigure_url(figureUrl);
      StudentInfoHelper.saveStudent(student);
      // 发送广播
      OttoManager.getInstance().post(new PersonProfileRefreshEvent());
    }
    // This runs whether or not a student exists, passing the new URL and the previous URL or null.
    AvatarPresenter.notifyAvatarChangedOf(owner, figureUrl, pre);
    AvatarPresenter.getView(owner).hideLoadingDialog();
    // The success message and the new URL are shown only after the loading dialog is hidden.
    AvatarPresenter.getView(owner).showProfileField(AvatarPresenter.getResourceString(owner, R.string.success_modify_avatar), figureUrl);
  }

  @Override public void failure(RetrofitError error) {
    AvatarPresenter.getView(owner).hideLoadingDialog();
    AvatarPresenter.getView(owner).onNetworkError(error);
  }
}
