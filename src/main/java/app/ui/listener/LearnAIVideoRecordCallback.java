/*
 * A step callback for the AI question video fragment. Moving to the next step stops the fragment's
 * voice only while the fragment is visible to the user, and stepping back does nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAIQuestionKnowledgeVideoFragment;

import app.audio.StepCallback;

public class LearnAIVideoRecordCallback implements StepCallback {
    public final LearnAIQuestionKnowledgeVideoFragment fragment;

    public LearnAIVideoRecordCallback(LearnAIQuestionKnowledgeVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) LearnAIQuestionKnowledgeVideoFragment.stopVoice(fragment);
    }
}
