/*
 * Consumes timer ticks for LearnCoursePresenter and marks the course at the cursor once the tick
 * value reaches threshold. In start mode the course is flagged as started and shown. In end mode
 * it is flagged as ended, the cursor moves on, and the next course is scheduled while any remain.
 */
package app.presenter2;

import app.model.CourseList;
import app.util.EventTracker;
import app.util.Logger;

import java.util.List;

import rx.Observer;

/**
 * 计时到点后标记当前课程开始或结束
 */
public class VipPreviewSubscriber implements Observer<Long> {
    public final LearnCoursePresenter presenter;
    public final boolean startMode;
    public final long threshold;
    public final List courses;
    /**
     * This is a single-element array, so the advance made here is visible to any other holder of
     * the same array.
     */
    public final int[] cursor;

    public VipPreviewSubscriber(LearnCoursePresenter presenter, boolean startMode, long threshold, List courses, int[] cursor) {
        this.presenter = presenter;
        this.startMode = startMode;
        this.threshold = threshold;
        this.courses = courses;
        this.cursor = cursor;
    }

    @Override
    public void onCompleted() {

    }

    @Override
    public void onError(Throwable e) {
        presenter.view.onError2(e);
        EventTracker.reportDebug("自主学习 预习VIP课程轮询异常" + e);
    }

    @Override
    public void onNext(Long aLong) {
        Logger.logInfo(" onNext " + aLong);
        CourseList scheduleCourse;
        if (startMode) {
            // Ticks below threshold do nothing. Each tick at or past it marks and shows the same
            // course again, because start mode never moves the cursor.
            if (aLong >= threshold) {
                scheduleCourse = (CourseList) courses.get(cursor[0]);
                scheduleCourse.setStartCourse(true);
                scheduleCourse.setEndCourse(false);
                presenter.view.showCourseList((CourseList) courses.get(cursor[0]));
            }
        } else {
            if (aLong >= threshold) {
                scheduleCourse = (CourseList) courses.get(cursor[0]);
                scheduleCourse.setStartCourse(false);
                scheduleCourse.setEndCourse(true);
                // With 3 courses and cursor 2, the cursor becomes 3, which is not below 3, so no
                // further course is scheduled.
                cursor[0]++;
                if (cursor[0] < courses.size()) {
                    LearnCoursePresenter.scheduleCourseFor(presenter, courses, cursor[0]);
                }
            }
        }
    }

}
