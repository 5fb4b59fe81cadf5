package app.brivovio.callback;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsSpellFragment;

/**
 * Records the X offset of a word view once it has been laid out.
 * Same behaviour as {@link SpellWordPositionCollector}.
 */
public class SpellWordOffsetCollector implements ViewTreeObserver.OnGlobalLayoutListener {
    public final LearnWordsExpressionsSpellFragment fragment;
    public final TextView wordView;

    public SpellWordOffsetCollector(LearnWordsExpressionsSpellFragment fragment, TextView wordView) {
        this.fragment = fragment;
        this.wordView = wordView;
    }

    @Override
    public void onGlobalLayout() {
        // Behaves the same as SpellWordPositionCollector. One offset per word view, because the
        // listener removes itself after the first layout.
        LearnWordsExpressionsSpellFragment.getSplitOffsets(fragment).add(wordView.getX());
        // Removed after the first callback, so later layouts of the same view add no more offsets.
        wordView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
