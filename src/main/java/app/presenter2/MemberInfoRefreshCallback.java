/*
 * Handles the membership info reply, closing the loading dialog on both paths. On success it
 * parses data into MemberInfo and shows the member state with the refresh flag given at
 * construction. On failure it reports the error and shows the pay failure.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.JsonCallback;
import cn.selvonia.commons.converter.JsonObject;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MemberInfo;

public class MemberInfoRefreshCallback extends JsonCallback {
  public final MemberPresenter presenter;
  public final boolean refresh;

  public MemberInfoRefreshCallback(MemberPresenter presenter, boolean refresh) {
    this.presenter = presenter;
    this.refresh = refresh;
  }

  @Override
  public void failure(RetrofitError error) {
    presenter.view.hideLoadingDialog();
    presenter.view.onNetworkError(error);
    presenter.view.showPayFailure();
  }

  @Override
  public void success(JsonObject obj) {
    presenter.view.hideLoadingDialog();
    String data = obj.getString("data");
    // Parsed without checking returnCode; whatever GsonU returns goes to the view.
    MemberInfo memberInfo = GsonU.convert(data, MemberInfo.class);
    obj.getInt("returnCode");
    obj.getString("returnMsg");
    presenter.view.showMemberState(refresh, memberInfo);
  }
}
