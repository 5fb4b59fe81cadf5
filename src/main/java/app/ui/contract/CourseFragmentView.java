/*
 * Contract built on ProgressView that receives the list of BaseCourseFragment instances to
 * display.
 */
package app.ui.contract;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface CourseFragmentView extends ProgressView {
    void showCourseFragments(List<BaseCourseFragment> fragments);
}
