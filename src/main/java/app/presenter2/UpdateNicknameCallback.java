/*
 * Callback for a nickname change. On success it stores the new nickname on the saved student
 * profile, posts a refresh event, and updates the presenter and its view. On failure it reports
 * the error. Both paths hide the loading dialog last.
 */
package app.presenter2;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.R;

import app.event.PersonProfileRefreshEvent;
import app.model.UserProfile;
import app.util.StudentInfoHelper;

/**
 * 更新昵称
 */
public class UpdateNicknameCallback extends StringCallback {

  public final NicknamePresenter owner;
  public final String nickname;
  public final UserProfile userInfo;
  public final String realname;

  /**
   * The constructor takes the profile before the nickname and realname, but stores each in its own
   * field.
   */
  public UpdateNicknameCallback(NicknamePresenter presenter, UserProfile student1, String nickname2, String realname2) {
    owner = presenter;
    userInfo = student1;
    nickname = nickname2;
    realname = realname2;
  }

  @Override public void success(String data) {
    // With no profile the local save and the refresh event are skipped, but the presenter is still
    // updated and the success message is still shown.
    if (userInfo != null) {
      userInfo.setNickname(nickname);
      StudentInfoHelper.saveStudent(userInfo);
      // 发送广播
      OttoManager.getInstance().post(new PersonProfileRefreshEvent());
    }
    // The presenter is given the new nickname and then tracks the change with the realname held in
    // this callback.
    NicknamePresenter.clearNickname(owner, nickname);
    NicknamePresenter.trackNicknameChange(owner, realname, nickname);
    // The success message is shown before the dialog is hidden.
    NicknamePresenter.getView(owner).showMessage(NicknamePresenter.getStringRes(owner, R.string.success_modify));
    NicknamePresenter.getView(owner).hideLoadingDialog();
  }

  /**
   * The error is shown before the dialog is hidden, in the same order as on success.
   */
  @Override public void failure(RetrofitError error) {
    NicknamePresenter.getView(owner).onNetworkError(error);
    NicknamePresenter.getView(owner).hideLoadingDialog();
  }
}
