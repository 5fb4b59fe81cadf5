/*
 * Audio progress callback for the online knowledge fragment. A reset restores the play image
 * through updatePlayImage(true, true), and each selected index is passed to showDuringText.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeOnlineBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeOnlineListener implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeOnlineListener(LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        fragment.updatePlayImage(true, true);
    }

    @Override
    public void onIndexSelected(int index) {
        fragment.showDuringText(index);
    }
}
