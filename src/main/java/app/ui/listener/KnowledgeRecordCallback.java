/*
 * Routes IndexedActionCallback events to LearnAIQuestionKnowledgeFragment. A reset makes the
 * record button visible again and calls showPlayImage(true, true); a selected index goes to
 * showQuestionDuring.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.audio.IndexedActionCallback;

public class KnowledgeRecordCallback implements IndexedActionCallback {

    public final LearnAIQuestionKnowledgeFragment fragment;

    public KnowledgeRecordCallback(LearnAIQuestionKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        // btnRecord must already be bound, or this line throws.
        fragment.btnRecord.setVisibility(View.VISIBLE);
        fragment.showPlayImage(true, true);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.showQuestionDuring(index);
    }
}
