/*
 * Parses a term course response for VipMemberPresenter and shows its semester forecast. Malformed
 * JSON is printed and treated as no result, so nothing is shown. Transport failures go to the
 * view's network error handler.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.TermCourse;
import com.alvodex.stu.model.TermCourseSemesterForecast;
import com.google.gson.JsonSyntaxException;

public class TermCourseCallback  extends StringCallback {
    public final VipMemberPresenter presenter;

    public TermCourseCallback(VipMemberPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String data) {

        TermCourse result;
        try {
            result = GsonU.convert(data, TermCourse.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            result = null;
        }
        if (result != null) {
            TermCourseSemesterForecast currentTermCourse = result.getSemesterForecast();

            // The value from getSemesterForecast is passed to the view without a null check.
            presenter.view.showForecast(currentTermCourse);



        }

    }

    @Override
    public void failure(RetrofitError error) {
        presenter.view.onNetworkError(error);
    }
}
