package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;

import app.audio.IndexedActionCallback;

/**
 * Word audio replayed on a tap; nothing follows when it ends.
 */
public class BLearningWordCourseReloadListener implements IndexedActionCallback {
    public final BLearningWordCourseFragment fragment;

    public BLearningWordCourseReloadListener(BLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onIndexSelected(int index) {
    }
}
