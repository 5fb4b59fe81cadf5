/*
 * Relays indexed-action events to the AI question video fragment. A selected index becomes the
 * question's current position through setQuestionDuring, and a reset shows the record button again
 * along with the avatar image.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionRecordCallback implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAIQuestionRecordCallback(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.setQuestionDuring(index);
    }

    @Override
    public void onReset() {
        fragment.btnRecord.setVisibility(View.VISIBLE);
        fragment.showAvatarImage(true, true);
    }

}
