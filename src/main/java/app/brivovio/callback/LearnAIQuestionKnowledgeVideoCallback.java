/*
 * Handles indexed actions for the knowledge-video fragment: a reset shows the answer icon and the
 * record button again, and a selected index shows that question's time.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeVideoCallback implements IndexedActionCallback {
    private final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoCallback(
        LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        fragment.showAnswerIcon(true, true);
        fragment.btnRecord.setVisibility(View.VISIBLE);
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is passed on unchanged, with no range check here.
        fragment.showQuestionTime(index);
    }
}
