/*
 * Audio progress callback for the knowledge fragment. On reset it makes the record button visible
 * again and restores the play image. Each selected index is forwarded to showQuestionDuring.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeListener implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeListener(LearnAIQuestionKnowledgeBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        fragment.btnRecord.setVisibility(View.VISIBLE);
        fragment.showPlayImage(true, true);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.showQuestionDuring(index);
    }
}
