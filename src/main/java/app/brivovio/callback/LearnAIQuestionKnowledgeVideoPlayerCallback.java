package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAIQuestionKnowledgeVideoBrivoVioFragment;

import app.audio.StepCallback;

/**
 * On next, the fragment's record state is updated, but only while the fragment is visible to the
 * user. Previous steps do nothing.
 */
public class LearnAIQuestionKnowledgeVideoPlayerCallback implements StepCallback {
    private final LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment;

    public LearnAIQuestionKnowledgeVideoPlayerCallback(
        LearnAIQuestionKnowledgeVideoBrivoVioFragment fragment
    ) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.syncRecordState();
        }
    }

    @Override
    public void onPrevious() {
    }
}
