/*
 * Watches timer ticks for the course at courseIndex[0] in currentSchedule and, once a tick reaches
 * startTime, sets that course's start or end flags and asks CourseListPresenter's view to redraw.
 * With showStart true the course is marked as started. Otherwise it is marked as ended and the
 * index moves on: either the next course's timer is scheduled, or, when no course remains, the
 * full course list is shown.
 */
package app.presenter2;

import com.alvodex.stu.model.TaskCourse;

import app.util.Logger;

import java.util.List;

import rx.Observer;

public class CourseTimerSubscriber implements Observer<Long> {

    public final CourseListPresenter presenter;

    public final boolean showStart;

    public final long startTime;

    public final List currentSchedule;

    /**
     * A one-element array, so the index can be advanced in place and any holder of the same array
     * sees the new value.
     */
    public final int[] courseIndex;

    public CourseTimerSubscriber(final CourseListPresenter presenter,
        final boolean showStart,
        final long startTime,
        final List currentSchedule,
        final int[] courseIndex) {
        this.presenter = presenter;
        this.showStart = showStart;
        this.startTime = startTime;
        this.currentSchedule = currentSchedule;
        this.courseIndex = courseIndex;
    }

    @Override
    public void onNext(final Long aLong) {
        Logger.logInfo(" onNext " + aLong);
        if (showStart) {
            if (aLong >= startTime) {
                final TaskCourse course = (TaskCourse) currentSchedule.get(courseIndex[0]);
                course.setStartCourse(true);
                course.setEndCourse(false);
                presenter.view29.showTaskCourses(currentSchedule, true, CourseListPresenter.isVipFor(presenter));
                Logger.logInfo("开始显示上课按钮");
            }
        } else {
            if (aLong >= startTime) {
                Logger.logInfo("课程结束");
                final TaskCourse course = (TaskCourse) currentSchedule.get(courseIndex[0]);
                course.setStartCourse(false);
                course.setEndCourse(true);
                // Example: with three courses and index 2, the index becomes 3, which is not below
                // the size, so the full list is shown with false instead of another timer being
                // scheduled.
                courseIndex[0] += 1;
                if (courseIndex[0] < currentSchedule.size()) {
                    presenter.view29.showTaskCourses(currentSchedule, true, CourseListPresenter.isVipFor(presenter));
                    CourseListPresenter.scheduleCourse(presenter, currentSchedule, courseIndex[0]);
                } else {
                    presenter.view29.showTaskCourses(CourseListPresenter.getCourseList(presenter), false, CourseListPresenter.isVipFor(presenter));
                }
            }
        }
    }

    /**
     * Errors and completion do nothing, so the course flags change only in onNext.
     */
    @Override
    public void onError(final Throwable e) {

    }

    @Override
    public void onCompleted() {

    }
}
