/*
 * Declares a listener receiving course fragments, a language list and an index.
 */
package app.audio;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import java.util.List;

public interface CourseProgressCallback {
    void onCourseProgress(List<BaseCourseFragment> courseFragments, List<String> languages, int index);
}
