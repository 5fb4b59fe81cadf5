package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;

import app.audio.IndexedActionCallback;

/**
 * Sentence audio replayed on a tap; nothing follows when it ends.
 */
public class BLearningWordCourseRetryListener implements IndexedActionCallback {
    public final BLearningWordCourseFragment fragment;

    public BLearningWordCourseRetryListener(BLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onIndexSelected(int index) {
    }
}
