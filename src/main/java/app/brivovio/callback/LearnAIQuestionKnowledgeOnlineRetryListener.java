/*
 * Behaves the same as LearnAIQuestionKnowledgeOnlineListener. A reset calls updatePlayImage(true,
 * true) on the online knowledge fragment, and each selected index is handed to showDuringText.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeOnlineBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class LearnAIQuestionKnowledgeOnlineRetryListener implements IndexedActionCallback {
    public final LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeOnlineRetryListener(LearnAIQuestionKnowledgeOnlineBrivoVioFragment fragment) {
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
