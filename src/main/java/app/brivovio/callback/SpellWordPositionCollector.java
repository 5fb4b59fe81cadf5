/*
 * Appends a word view's X position to the fragment's split offset list the first time a global
 * layout pass completes. It then unregisters, so later layouts add nothing. Each instance
 * therefore contributes exactly one entry, in the order the callbacks fire.
 */
package app.brivovio.callback;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;

/**
 * Records the X position of a word view once it has been laid out.
 */
public class SpellWordPositionCollector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LearnWordsExpressionsSpellFragment fragment;
    public final TextView wordView;

    public SpellWordPositionCollector(LearnWordsExpressionsSpellFragment fragment, TextView wordView) {
        this.fragment = fragment;
        this.wordView = wordView;
    }

    @Override
    public void onGlobalLayout() {
        // Read after layout, so getX reflects the view's placed left edge plus any translationX.
        LearnWordsExpressionsSpellFragment.getSplitOffsets(fragment).add(wordView.getX());
        // Removing here keeps the list at one entry per view.
        wordView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
