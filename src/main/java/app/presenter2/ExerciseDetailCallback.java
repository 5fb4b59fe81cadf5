/*
 * Parses the exercise-course response with Gson into an ExerciseCourseDetail and shows it through
 * ReviewPresenter's view. On failure it reports the network error instead. In both cases the
 * loading dialog is hidden after the view call, not before.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.ExerciseCourseDetail;

public class ExerciseDetailCallback extends StringCallback {
    public final ReviewPresenter presenter;

    public ExerciseDetailCallback(ReviewPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void success(String s) {
        ExerciseCourseDetail exerciseDetail = GsonU.convert(s, ExerciseCourseDetail.class);
        // Whatever convert returns is passed on as is, with no null check.
        ReviewPresenter.getView(presenter).showExerciseCourse(exerciseDetail);
        ReviewPresenter.getView(presenter).hideLoadingDialog();
    }

    @Override
    public void failure(RetrofitError error) {
        ReviewPresenter.getView(presenter).onNetworkError(error);
        ReviewPresenter.getView(presenter).hideLoadingDialog();
    }
}
