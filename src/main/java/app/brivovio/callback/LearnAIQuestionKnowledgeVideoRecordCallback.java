/*
 * Handles indexed actions for the knowledge-video fragment's recording: a reset shows the record
 * button and the answer icon, and a selected index shows that question's time.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeVideoRecordCallback implements IndexedActionCallback {
    private final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoRecordCallback(
        LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        // The button is shown before the icon, the reverse of the order in
        // LearnAIQuestionKnowledgeVideoCallback's reset.
        fragment.btnRecord.setVisibility(View.VISIBLE);
        fragment.showAnswerIcon(true, true);
    }

    @Override
    public void onIndexSelected(int index) {
        // The index is passed on unchanged, with no range check here.
        fragment.showQuestionTime(index);
    }
}
