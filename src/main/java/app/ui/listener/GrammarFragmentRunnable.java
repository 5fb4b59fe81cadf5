/*
 * Each time it runs, calls BLearningGrammarFragment.takeInteractionIndex and then
 * continueInteractions on the held fragment, always in that order.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningGrammarFragment;

public class GrammarFragmentRunnable implements Runnable {

    public final BLearningGrammarFragment fragment;

    public GrammarFragmentRunnable(BLearningGrammarFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        BLearningGrammarFragment.takeInteractionIndex(fragment);
        BLearningGrammarFragment.continueInteractions(fragment);
    }
}
