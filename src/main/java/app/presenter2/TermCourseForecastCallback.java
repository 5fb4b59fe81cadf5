/*
 * Parses a VipOrderPresenter reply into a TermCourse and shows its semester forecast on the view.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.google.gson.JsonSyntaxException;

public class TermCourseForecastCallback extends StringCallback {

    public final VipOrderPresenter presenter;

    public TermCourseForecastCallback(VipOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }

    @Override
    public void success(String content) {
        TermCourse termCourse = null;
        // Malformed JSON is caught and printed, which leaves termCourse null. A null from GsonU
        // also shows nothing, so the view is called only when a course was parsed.
        try {
            termCourse = GsonU.convert(content, TermCourse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

        if (termCourse != null) {
            final TermCourseSemesterForecast forecast = termCourse.getSemesterForecast();
            presenter.view.showVipForecast(forecast);
        }
    }
}
