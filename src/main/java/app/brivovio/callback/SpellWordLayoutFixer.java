package app.brivovio.callback;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;

/**
 * Fixes scroll layout when word wraps to multiple lines.
 * Disables fillViewport on the scroll views so content can scroll properly.
 */
public class SpellWordLayoutFixer implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LearnWordsExpressionsSpellFragment fragment;
    public final TextView wordView;

    public SpellWordLayoutFixer(LearnWordsExpressionsSpellFragment fragment, TextView wordView) {
        this.fragment = fragment;
        this.wordView = wordView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the check runs once even when the word fits on one line.
        wordView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        // Line count is only reliable after layout. Single-line words keep fillViewport enabled on
        // both scroll views.
        if (wordView.getLineCount() > 1) {
            fragment.hsOriginalWord.setFillViewport(false);
            fragment.hsSplit.setFillViewport(false);
        }
    }
}
