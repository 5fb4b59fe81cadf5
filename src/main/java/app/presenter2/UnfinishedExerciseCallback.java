/*
 * Fetches the student's unfinished exercise for TodayTaskPresenter and always ends by calling
 * showUnfinishedExercise. It passes the Gson-converted body on success, an empty object on a 404,
 * and null on any other failure. On failure the network error is reported to the view before the
 * fallback value is shown.
 */
package app.presenter2;

import cn.selvonia.commons.converter.RetrofitError;
import cn.selvonia.commons.converter.StringCallback;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.UnfinishedIntensifyExercise;

public class UnfinishedExerciseCallback extends StringCallback {

    public final TodayTaskPresenter presenter;

    public UnfinishedExerciseCallback(TodayTaskPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void failure(RetrofitError retrofitError) {

        presenter.view.onNetworkError(retrofitError);
        // 404 means there is no unfinished exercise: pass an empty one instead of null
        if (retrofitError.getCode() == 404) {
            presenter.view.showUnfinishedExercise(new UnfinishedIntensifyExercise());
        } else {
            // Any other failure code passes null, which the view has to tell apart from the empty
            // object sent for 404.
            presenter.view.showUnfinishedExercise((UnfinishedIntensifyExercise) null);
        }


    }

    @Override
    public void success(final String jsonString) {
        // The whole body is converted directly into UnfinishedIntensifyExercise, with no
        // unwrapping of a "data" field.
        UnfinishedIntensifyExercise unfinishedIntensifyExercise = GsonU.convert(jsonString, UnfinishedIntensifyExercise.class);
        presenter.view.showUnfinishedExercise(unfinishedIntensifyExercise);
    }

}
