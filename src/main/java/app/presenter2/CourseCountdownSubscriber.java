/*
 * Reacts to ticks of a countdown over today's course list, comparing each tick value with
 * deadline. In autoStart mode, reaching the deadline marks the current course as startable and
 * redraws the list. Otherwise it marks the current course ended, moves the shared index on, and
 * either selects the next course or redraws with today's courses. The index is a one-element
 * array, so the advance is seen by anything else holding the same array.
 */
package app.presenter2;

import com.alvodex.stu.model.TaskCourse;

import java.util.List;

import app.util.Logger;
import rx.Observer;

public class CourseCountdownSubscriber implements Observer<Long> {

    public final CourseListPresenter2 presenter;
    public final boolean autoStart;
    public final long deadline;
    public final List courses;
    /**
     * Holder whose first slot is the current course position, changed in place.
     */
    public final int[] index;

    public CourseCountdownSubscriber(CourseListPresenter2 presenter, boolean autoStart, long deadline, List courses, int[] index) {
        this.presenter = presenter;
        this.autoStart = autoStart;
        this.deadline = deadline;
        this.courses = courses;
        this.index = index;
    }

    @Override
    public void onCompleted() {
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onNext(Long time) {
        Logger.logInfo(" onNext " + time);

        //是否倒数开始上课按钮
        if (autoStart) {
            // This runs on every tick at or past the deadline, so the list is redrawn again on
            // each later tick until the stream stops.
            if (time >= deadline) {
                TaskCourse taskCourse = (TaskCourse) courses.get(index[0]);
                taskCourse.setStartCourse(true);
                taskCourse.setEndCourse(false);
                presenter.view31.showTaskCourses(courses, true, CourseListPresenter2.isFreeCourse(presenter));
                Logger.logInfo("开始显示上课按钮");
            }
        } else {//是否倒数下课和进入下节课
            if (time >= deadline) {
                Logger.logInfo("课程结束");
                TaskCourse taskCourse = (TaskCourse) courses.get(index[0]);
                taskCourse.setStartCourse(false);
                taskCourse.setEndCourse(true);
                // Example: with 3 courses and index 2, the index becomes 3, so today's courses are
                // shown with false instead of a fourth course being selected.
                index[0]++;
                if (index[0] < courses.size()) {
                    presenter.view31.showTaskCourses(courses, true, CourseListPresenter2.isFreeCourse(presenter));
                    CourseListPresenter2.selectCourse(presenter, courses, index[0]);
                } else {
                    presenter.view31.showTaskCourses(CourseListPresenter2.getTodayCourses(presenter), false, CourseListPresenter2.isFreeCourse(presenter));
                }
            }
        }
    }
}
