/*
 * Loads an exercise course detail by course id through its own ExerciseService, after showing an
 * empty loading dialog. ExerciseDetailCallback handles the response; the view is exposed to
 * callbacks through the static getView accessor.
 */
package app.presenter2;

import app.api.ExerciseService;
import app.core.speech.BasePresenter;
import app.ui.contract.ExerciseCourseView;

public class ReviewPresenter extends BasePresenter {

    public final ExerciseCourseView view;

    public final ExerciseService model;

    public ReviewPresenter(ExerciseCourseView view) {
        this.view = view;
        this.model = new ExerciseService();
    }

    public static ExerciseCourseView getView(ReviewPresenter presenter) {
        return presenter.view;
    }

    public void submitReview(String courseId) {
        view.showLoadingDialog("");

        model.loadExerciseCourseDetail(
                courseId,
                new ExerciseDetailCallback(this));
    }
}
