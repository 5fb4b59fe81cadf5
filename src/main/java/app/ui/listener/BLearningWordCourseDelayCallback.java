/*
 * Stores the boolean answer on a word-course fragment, then after a 500 ms delay steps the
 * question index and resumes the questions.
 */
package app.ui.listener;

import android.os.Handler;

import com.alvodex.stu.ui.fragment.BLearningWordCourseFragment;

import app.audio.BooleanCallback;

public class BLearningWordCourseDelayCallback implements BooleanCallback {
    public final BLearningWordCourseFragment fragment;

    public BLearningWordCourseDelayCallback(BLearningWordCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onToggle(boolean value) {
        BLearningWordCourseFragment.setCorrect(fragment, value);
        // The order inside the delay matters: the index is stepped before resuming, so the resume
        // sees the new index; the Handler needs a Looper on the calling thread.
        new Handler().postDelayed(() -> {
            BLearningWordCourseFragment.incrementQuestionIndex(fragment);
            BLearningWordCourseFragment.resumeQuestions(fragment);
        }, 500);
    }
}
