/*
 * Completes a login for LoginPresenter2. A positive login records the student path, writes the
 * login info to login.bf, clears the old token, student id and API-login values and saves the new
 * ones, updates StudentApplication and finally shows the login info to the view. autoLogin decides
 * whether the view is told the login was saved or manual. A negative login shows the server
 * message, and a request failure shows the login_error tip.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;

import app.log.CrashReporter;
import app.model.LoginInfo;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;

import java.io.File;

public class LoginCallback extends GsonCallback<LoginInfo> {

  public final LoginPresenter2 presenter;
  public final boolean autoLogin;

  public LoginCallback(LoginPresenter2 presenter, boolean auto) {
    this.presenter = presenter;
    this.autoLogin = auto;
  }

  @Override
  public void success(LoginInfo loginInfo) {
    Logger.logInfoTagged("userId", "   " + loginInfo.getId());
    // The dialog is hidden before branching, so every success path closes it.
    presenter.view.hideLoadingDialog();
    if (loginInfo.login()) {
      // This flag is set outside the try block, so it stays true even when a later step throws.
      LoginPresenter2.getPreference(presenter).saveBoolean("vlogin300", true);
      // Name and preference both get the server path plus the id, for example path /srv and id 7
      // give /srv/7.
      StudentApplication.setStudentName(
          StudentApplication.getServerPath() + File.separator + loginInfo.getId());
      LoginPresenter2.getStudentPreference(presenter)
          .saveString("student",
              StudentApplication.getServerPath() + File.separator + loginInfo.getId());
      FileU.ifNotExistCreateDir(FilePaths.getAppRootPath());
      String name = FilePaths.getAppFilePath("login.bf");
      // If writing login.bf or any later step throws, the rest is skipped, the exception is
      // reported and the login error tip is shown. onLoginSuccess is then never called.
      try {
        FileUtil.writeDataToFile(name, GsonU.string(loginInfo));
        StudentApplication.clearSession();
        // Old values are cleared before the new ones are saved; api_platform is only cleared and
        // not written again here.
        LoginPresenter2.getTokenPreference(presenter).clear("token");
        LoginPresenter2.getStudentIdPreference(presenter).clear("studentid");
        LoginPresenter2.getApiLoginPreference(presenter).clear("apilogin");
        LoginPresenter2.getPlatformPreference(presenter).clear("api_platform");

        LoginPresenter2.getLoginStatePreference(presenter).saveBoolean("apilogin", false);
        LoginPresenter2.getTokenStorePreference(presenter).saveString("token", loginInfo.getToken());
        LoginPresenter2.getStudentIdStorePreference(presenter).saveLong("studentid", loginInfo.getId());

        // A null id makes longValue throw, which the catch below reports.
        StudentApplication.setStudentId(loginInfo.getId().longValue());
        StudentApplication.setToken(loginInfo.getToken());

        FileU.ifNotExistCreateDir(FilePaths.getAppRootPath());
        String loginType = autoLogin ? "saved" : "manual";
        presenter.view.showLoginInfo(loginInfo, loginType);
      } catch (Exception e) {
        CrashReporter.reportException(e);
        presenter.view.onTip(LoginPresenter2.getString(presenter, R.string.login_error));
      }
    } else {
      presenter.view.onTip(loginInfo.getMsg());
    }
  }

  @Override
  public void failure(RetrofitError error) {
    // The tip is shown before the loading dialog is hidden.
    presenter.view.onTip(LoginPresenter2.getString(presenter, R.string.login_error));
    presenter.view.hideLoadingDialog();
  }
}
