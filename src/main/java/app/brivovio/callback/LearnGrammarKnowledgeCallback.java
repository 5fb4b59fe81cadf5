/*
 * Step callback for the grammar knowledge fragment. Moving to the next step stops the current
 * detail, but only while the fragment is visible to the user. Moving back does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarKnowledgeBrivoVioFragment;

import app.audio.StepCallback;

public class LearnGrammarKnowledgeCallback implements StepCallback {

    public final LearnGrammarKnowledgeBrivoVioFragment fragment;

    public LearnGrammarKnowledgeCallback(LearnGrammarKnowledgeBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.stopCurrentDetail();
        }
    }

    @Override
    public void onPrevious() {

    }
}
