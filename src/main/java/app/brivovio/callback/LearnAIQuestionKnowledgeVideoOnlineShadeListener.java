/*
 * Step callback bound to the video online knowledge fragment. Stepping forward or back leaves the
 * fragment's state unchanged.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment;

import app.audio.StepCallback;

public class LearnAIQuestionKnowledgeVideoOnlineShadeListener implements StepCallback {
    public final LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoOnlineShadeListener(LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        boolean st = fragment.active;
    }

    @Override
    public void onPrevious() {

    }
}
