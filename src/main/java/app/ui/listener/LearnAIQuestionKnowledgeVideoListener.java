/*
 * Indexed action callback for the video question fragment. A reset shows the avatar image and the
 * record button, and a selected index is passed on as the question duration.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeVideoListener implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAIQuestionKnowledgeVideoListener(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        // The record button becomes visible again after the avatar is shown.
        fragment.showAvatarImage(true, true);
        fragment.btnRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.setQuestionDuring(index);
    }
}
