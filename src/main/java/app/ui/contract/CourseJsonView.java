/*
 * ErrorView callback that receives a list of CourseJson entries to display.
 */
package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.CourseJson;

import java.util.List;

public interface CourseJsonView extends ErrorView{
    public void showCourses(List<CourseJson> courses);
}
