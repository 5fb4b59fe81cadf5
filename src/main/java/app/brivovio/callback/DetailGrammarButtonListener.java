/*
 * Handles taps on the grammar detail's image button. It first stops the parent fragment's audio,
 * choosing the call by the parent's type, then passes the tap to the detail fragment's
 * accessHandleTapIfAttached.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.DetailGrammarBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarKnowledgeBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnGrammarBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class DetailGrammarButtonListener implements CustomImageButtonView.ClickListener {

    public final DetailGrammarBrivoVioFragment fragment;

    public DetailGrammarButtonListener(DetailGrammarBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // A parent of any other type, or no parent at all, leaves its audio alone, and the tap is
        // still forwarded below.
        if (fragment.getParentFragment() instanceof LearnGrammarKnowledgeBrivoVioFragment) {
            ((LearnGrammarKnowledgeBrivoVioFragment) fragment.getParentFragment()).pausePlayback();
        } else if (fragment.getParentFragment() instanceof LearnGrammarBrivoVioFragment) {
            ((LearnGrammarBrivoVioFragment) fragment.getParentFragment()).stopExplainAudio();
        }
        DetailGrammarBrivoVioFragment.accessHandleTapIfAttached(fragment);
    }
}
