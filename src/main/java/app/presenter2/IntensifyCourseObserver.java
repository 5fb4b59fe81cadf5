/*
 * Forwards each emitted IntensifyExerciseCourse to the CourseListPresenter2 view for display;
 * completion and errors cause no view update.
 */
package app.presenter2;

import com.alvodex.stu.model.IntensifyExerciseCourse;

import rx.Observer;

/**
 * 获取强化练习课程后回调
 */
public class IntensifyCourseObserver implements Observer<IntensifyExerciseCourse> {

    public final CourseListPresenter2 owner;

    public IntensifyCourseObserver(CourseListPresenter2 owner) {
        this.owner = owner;
    }

    @Override
    public void onNext(IntensifyExerciseCourse intensifyExerciseCourse) {
        owner.view31.showIntensifyExercise(intensifyExerciseCourse);
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {

    }

}
