/*
 * Delivers the parsed SchoolOpenBoxBean to the HomePresenter's view, closing the loading dialog
 * first on both success and failure. The bean is passed on with no null check, and a failure goes
 * to onNetworkError.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.SchoolOpenBoxBean;

public class SchoolOpenBoxCallback extends GsonCallback<SchoolOpenBoxBean> {
    public final HomePresenter presenter;

    public SchoolOpenBoxCallback(HomePresenter homePresenter) {
        presenter = homePresenter;
    }

    @Override
    public void success(SchoolOpenBoxBean schoolOpenBoxBean) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        HomePresenter.getViewCallback(presenter).onSchoolOpenBox(schoolOpenBoxBean);
    }

    @Override
    public void failure(RetrofitError error) {
        HomePresenter.getViewCallback(presenter).hideLoadingDialog();
        HomePresenter.getViewCallback(presenter).onNetworkError(error);
    }
}
