/*
 * ErrorView callbacks for a daily schedule of DailyScheduleTime entries with a boolean flag, an
 * empty timetable, and a load failure.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseListFinished;

import java.util.ArrayList;

public interface DailyScheduleView extends ErrorView {

    public void showDailySchedules(ArrayList<CourseListFinished.DailyScheduleTime> dailySchedules, boolean curDbYQAcc);

    public void showEmptyTimetable();

    public void onTimetableFailed();
}
