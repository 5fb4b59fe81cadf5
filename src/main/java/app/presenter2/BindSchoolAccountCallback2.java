/*
 * Handles the bind-school-account response for an AccountPresenter, hiding the loading dialog
 * first on both paths, then either saving the bound account and telling the view, or routing the
 * error to the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.BindSchoolAccountData;

public class BindSchoolAccountCallback2 extends GsonCallback<BindSchoolAccountData> {

  public final AccountPresenter view;

  public BindSchoolAccountCallback2(AccountPresenter view) {
    this.view = view;
  }

  @Override
  public void success(BindSchoolAccountData data) {
    AccountPresenter.getView(view).hideLoadingDialog();
    // The key is per student: with student id 42 the account is saved under save_school_account42,
    // so one student never reads another's value.
    PreferenceU.getInstance(CommApplication.getAppContext()).saveString(
        "save_school_account" + StudentApplication.getStudentId(), data.getSchool_account());
    AccountPresenter.getView(view).onAccountBound();
  }

  @Override
  public void failure(RetrofitError error) {
    AccountPresenter.getView(view).hideLoadingDialog();
    // A 401 goes to onTokenError; other errors show the body's msg field as a tip, or fall back to
    // onNetworkError when that field is empty or missing.
    if (error.getCode() == 401) {
      AccountPresenter.getView(view).onTokenError();
    } else {
      String errorMsg = BaseJson.getString(error.getBody(), "msg");
      if (StringUtils.isNotEmpty(errorMsg)) {
        AccountPresenter.getView(view).onTip(errorMsg);
      } else {
        AccountPresenter.getView(view).onNetworkError(error);
      }
    }
  }
}
