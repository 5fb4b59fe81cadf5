/*
 * Indexed audio callback for LearnAIQuestionKnowledgeFragment. A reset shows the record button and
 * the play image again. Each selected index is passed straight to showQuestionDuring.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeListener implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeFragment fragment;

    public LearnAIQuestionKnowledgeListener(LearnAIQuestionKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        fragment.btnRecord.setVisibility(View.VISIBLE);
        fragment.showPlayImage(true, true);
    }

    @Override
    public void onIndexSelected(int index){
        fragment.showQuestionDuring(index);
    }
}
