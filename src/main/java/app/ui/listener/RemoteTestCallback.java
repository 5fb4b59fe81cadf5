package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteTestReadingCourseFragment;

import app.adapter.ReadingQuestionAdapter;

public class RemoteTestCallback implements ReadingQuestionAdapter.OnReadingAnswerListener {

    public final RemoteTestReadingCourseFragment fragment;

    public RemoteTestCallback(RemoteTestReadingCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResult(boolean isCorrect, String answer) {
        // The answer is sent before the result is shown. Position selections are ignored.
        this.fragment.sendTextAnswer(answer);
        this.fragment.playTipSound(isCorrect);
    }

    @Override
    public void onPositionSelected(int childPosition) {

    }
}
