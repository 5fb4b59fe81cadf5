/*
 * Declares a listener that receives a list of loaded course fragments.
 */
package app.audio;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface CourseFragmentsCallback {
    void onCourseFragmentsLoaded(List<BaseCourseFragment> fragments);
}
