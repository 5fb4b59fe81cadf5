/*
 * Handles a click on an expression page's record button: if the parent fragment is a
 * LearnWordsExpressionsBrivoVioFragment, its explanation is stopped first, then the page's own
 * voice-view click handling runs.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.DetailExpressionBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class ExpressionRecordListener implements CustomImageButtonView.ClickListener {

    public final DetailExpressionBrivoVioFragment fragment;

    public ExpressionRecordListener(final DetailExpressionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        // Any other parent, or none, goes straight to onVoiceViewClick.
        if (fragment.getParentFragment() instanceof LearnWordsExpressionsBrivoVioFragment) {
            ((LearnWordsExpressionsBrivoVioFragment) fragment.getParentFragment()).stopExplain();
        }
        fragment.onVoiceViewClick();
    }
}
