/*
 * Extends InternationalCourseView, so implementers also carry its course, report and stage
 * callbacks. It adds a share URL, grouped task lists, finished and empty signals, a mark flag and
 * the exercise course.
 */
package app.ui.contract;

import com.alvodex.stu.model.IntensifyExerciseCourse;
import com.alvodex.stu.model.TaskCourse;

import java.util.List;

public interface IntensifyExerciseView extends InternationalCourseView {
    public void showShareUrl(String shareUrl);

    public void showTaskGroups(List<TaskCourse> today, List<TaskCourse> review, List<TaskCourse> extra, boolean shouldMark, String isSpecialCourse);

    public void onTaskFinished();

    public void onTaskEmpty();

    public void setMarked(boolean shouldMark);

    public void showIntensifyExercise(IntensifyExerciseCourse intensifyExerciseCourse);
}
