/*
 * ErrorView callback that receives one CourseInfo to display.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseInfo;

public interface CourseInfoView extends ErrorView {
    public void showCourseInfo(CourseInfo courseInfo);
}
