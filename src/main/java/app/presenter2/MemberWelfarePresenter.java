/*
 * Fetches member welfare data for a SchoolOpenBoxView with the current token, showing a loading
 * dialog first; the response goes to SchoolBoxCallback, built with this presenter.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;

import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.http.HttpApi;
import com.alvodex.stu.model.SchoolOpenBoxBean;

import app.network.RetrofitFactory;
import app.presenter.DataCallback;
import app.ui.contract.SchoolOpenBoxView;

public class MemberWelfarePresenter implements DataCallback {
  public SchoolOpenBoxView view;

  public MemberWelfarePresenter(SchoolOpenBoxView view) {
    this.view = view;
  }

  @Override
  public void getData() {
    view.showLoadingDialog("");
    requestWelfare(new SchoolBoxCallback(this));
  }

  private void requestWelfare(GsonCallback<SchoolOpenBoxBean> callback) {
    // A new HttpApi is created on each call and the token is read at call time; the call is
    // enqueued, so getData returns before the response.
    RetrofitFactory.getRecommendRetrofit()
            .create(HttpApi.class)
            .getMemberWelfare(StudentApplication.getToken())
            .enqueue(callback);
  }
}
