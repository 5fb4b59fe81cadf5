/*
 * Step callback for the grammar knowledge fragment. Only the forward step has an effect, and it
 * stops the current detail only while the fragment is visible to the user.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnGrammarKnowledgeFragment;

import app.audio.StepCallback;

public class GrammarKnowledgeCallback implements StepCallback {

    public final LearnGrammarKnowledgeFragment fragment;

    public GrammarKnowledgeCallback(LearnGrammarKnowledgeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onNext() {
        if (this.fragment.visibleToUser) {
            this.fragment.stopCurrentDetail();
        }
    }
}
