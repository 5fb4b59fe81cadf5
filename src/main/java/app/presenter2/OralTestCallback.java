/*
 * Delivers the result of an oral test request to OralTestPresenter2's view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;

import com.alvodex.stu.model.OralTestEnglish;

public class OralTestCallback extends StringCallback {

    public final OralTestPresenter2 presenter;
    public final OralTestEnglish oralTestEnglish;

    public OralTestCallback(OralTestPresenter2 presenter, OralTestEnglish oralTestEnglish) {
        this.presenter = presenter;
        this.oralTestEnglish = oralTestEnglish;
    }

    @Override
    public void failure(RetrofitError error) {
        // Both paths hide the loading dialog. On success the raw content is shown together with
        // the OralTestEnglish item kept from construction.
        presenter.view.onNetworkError(error);
        presenter.view.hideLoadingDialog();
    }

    @Override
    public void success(String content) {
        presenter.view.hideLoadingDialog();
        presenter.view.showOralItem(content, oralTestEnglish);
    }
}
