/*
 * Sends the intensive exercise course result to the main course view and, on failure, reports the
 * error and clears it.
 */
package app.presenter2

import com.alvodex.stu.model.IntensifyExerciseCourse
import rx.Observer

class ExerciseCourseSubscriber(val presenter: MainCoursePresenter): Observer<IntensifyExerciseCourse> {
    override fun onNext(result: IntensifyExerciseCourse) {
        presenter.view.showExerciseCourse(result)
    }

    override fun onError(e: Throwable) {
        presenter.view.showError(e)
        // Passing null lets the view drop any stale exercise course after the error is shown.
        presenter.view.showExerciseCourse(null)
    }

    override fun onCompleted() {

    }
}
