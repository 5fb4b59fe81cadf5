/*
 * Turns the medal request's string reply into a main medal shown on the international course view,
 * or into an empty-medal state. success reads returnCode and data from the raw body. The medal is
 * shown only for a 200 code whose data is non-empty and converts to a non-null MainMedal. Every
 * other branch, failure included, ends in onMedalEmpty.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.MainMedal;

public class MedalCallback extends StringCallback {

    public final InternationalCoursePresenter presenter;

    public MedalCallback(InternationalCoursePresenter provider3) {
        this.presenter = provider3;
    }

    @Override
    public void failure(RetrofitError error) {
        // Failure reports the error and then also calls onMedalEmpty, the same end state as an
        // unusable success body.
        presenter.internationalCourseView.onNetworkError(error);
        presenter.internationalCourseView.onMedalEmpty();
    }

    @Override
    public void success(String body) {
        int returnCode = BaseJson.getInt(body, "returnCode");
        if (returnCode == 200) {
            String data = BaseJson.getString(body, "data");
            if (!StringUtils.isEmpty(data)) {
                MainMedal mainMedal = GsonU.convert(data, MainMedal.class);
                if (mainMedal != null) {
                    presenter.internationalCourseView.showMainMedal(mainMedal);
                } else {
                    presenter.internationalCourseView.onMedalEmpty();
                }
            } else {
                presenter.internationalCourseView.onMedalEmpty();
            }
        } else {
            presenter.internationalCourseView.onMedalEmpty();
        }
    }
}
