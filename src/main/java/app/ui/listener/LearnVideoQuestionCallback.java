/*
 * Dialog callback for LearnKindergartenVideoQuestionFragment. Cancel submits the recorded oral
 * answer for evaluation, confirm does nothing, and dismiss shows the next button and posts an
 * update event.
 */
package app.ui.listener;

import android.view.View;
import android.widget.ImageView;

import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.LearnKindergartenVideoQuestionFragment;

import app.util.Logger;
import app.event.TaskRecord;

public class LearnVideoQuestionCallback implements BaseCourseFragment.ActionCallback {
    public final LearnKindergartenVideoQuestionFragment fragment;

    public LearnVideoQuestionCallback(LearnKindergartenVideoQuestionFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void onCancel() {
        Logger.logInfo(fragment.questionAnswered);
        // 只提交一次口语题答案
        if (!fragment.questionAnswered) {
            fragment.postAudioEvent(new TaskRecord());
            fragment.presenter.startEvaluation(fragment.cloudVoiceUrl, "ORAL_QUESTION");
            // The flag is set only after the event and the evaluation start, so a second cancel on
            // the same fragment skips both.
            fragment.questionAnswered = true;
        }
    }

    @Override
    public void onConfirm() {

    }

    @Override
    public void onDismiss() {
        ImageView ivNext = fragment.ivNext;
        // ivNext may be null; the update event is posted either way.
        if (null != ivNext)
            ivNext.setVisibility(View.VISIBLE);
        fragment.postUpdateEvent(true, false, false);
    }
}
