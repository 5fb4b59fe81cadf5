/*
 * Audio progress callback for the video online knowledge fragment, working through its static
 * helpers. A reset shows the talk image with both flags true, and each selected index goes to
 * setDuringTextOf.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeVideoOnlineCallback implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoOnlineCallback(LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment.showTalkImageOf(fragment, true, true);

    }

    @Override
    public void onIndexSelected(int index) {
        LearnAIQuestionKnowledgeVideoOnlineBrivoVioFragment.setDuringTextOf(fragment, index);
    }
}
