/*
 * Each run calls the fragment's static helper to step its interaction index, then resumes the
 * interactions, so the resume sees the updated index.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;

public class CourseFragmentRefreshRunnable implements Runnable {
    public final BLearningWordCourseFragment fragment;

    public CourseFragmentRefreshRunnable(BLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BLearningWordCourseFragment.incrementInteractionIndex(fragment);
        BLearningWordCourseFragment.resumeInteractions(fragment);
    }
}
