/*
 * Takes the user's city reply, parsed by GsonCallback, for OralTestPresenter2. After the loading
 * dialog is hidden, a non-empty area is shown as the oral title. An empty area or a failed request
 * hides the oral loading state instead.
 */
package app.presenter2;

import cn.selvonia.commons.converter.GsonCallback;
import cn.selvonia.commons.converter.RetrofitError;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.model.OralUserCity;

public class OralCityCallback extends GsonCallback<OralUserCity> {
    public final OralTestPresenter2 presenter;

    public OralCityCallback(OralTestPresenter2 presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(OralUserCity city) {
        presenter.view.hideLoadingDialog();
        String gradeEnglish = city.getArea();
        if (StringUtils.isNotEmpty(gradeEnglish)) {
            presenter.view.showOralTitle(gradeEnglish);
        } else {
            presenter.view.hideOralLoading();
        }
    }

    @Override
    public void failure(RetrofitError retrofitError) {
        presenter.view.hideLoadingDialog();
        presenter.view.hideOralLoading();
    }
}
