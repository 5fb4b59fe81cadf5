/*
 * Stores the boolean answer on a word-course fragment through its static helper, then advances the
 * question index and resumes the questions half a second later.
 */
package app.ui.listener;

import android.os.Handler;

import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;

import app.audio.BooleanCallback;

public class BLearningWordCourseCallback implements BooleanCallback {
    public final BLearningWordCourseFragment fragment;

    public BLearningWordCourseCallback(BLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean value) {
        BLearningWordCourseFragment.setCorrect(fragment, value);
        // The no-argument Handler binds to the calling thread's Looper, so onToggle must run on a
        // thread that has one, such as the main thread.
        new Handler().postDelayed(() -> {
            BLearningWordCourseFragment.incrementQuestionIndex(fragment);
            BLearningWordCourseFragment.resumeQuestions(fragment);
        }, 500);
    }
}
