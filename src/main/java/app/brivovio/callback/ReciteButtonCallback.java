/*
 * Handles a tap on the recite button of a word read/recite screen: it stops any explanation the
 * parent learn-words fragment is playing, then passes the click on to the fragment's record
 * trigger.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.DetailWordReadReciteBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class ReciteButtonCallback implements CustomImageButtonView.ClickListener {
    public final DetailWordReadReciteBrivoVioFragment fragment;

    public ReciteButtonCallback(DetailWordReadReciteBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // Only a learn-words parent has an explanation to stop; under any other parent the tap
        // goes straight to recording.
        if (fragment.getParentFragment() instanceof LearnWordsExpressionsBrivoVioFragment) {
            ((LearnWordsExpressionsBrivoVioFragment) fragment.getParentFragment()).stopExplain();
        }
        DetailWordReadReciteBrivoVioFragment.triggerRecordClick(fragment);
    }
}
