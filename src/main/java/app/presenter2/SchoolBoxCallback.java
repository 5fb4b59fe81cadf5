/*
 * Gson callback for the school treasure-box reply. Both paths first hide MemberWelfarePresenter's
 * loading dialog; success then shows the parsed SchoolOpenBoxBean and failure reports the network
 * error.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;

import com.alvodex.stu.model.SchoolOpenBoxBean;

/**
 * 学校宝箱接口的数据解析
 */
public class SchoolBoxCallback extends GsonCallback<SchoolOpenBoxBean> {
    public final MemberWelfarePresenter presenter;

    public SchoolBoxCallback(MemberWelfarePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(SchoolOpenBoxBean schoolOpenBoxBean) {
        presenter. view.hideLoadingDialog();
        presenter.view.showOpenBox(schoolOpenBoxBean);

    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.hideLoadingDialog();
        presenter.view.onNetworkError(error);
    }
}
