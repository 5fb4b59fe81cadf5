/*
 * Global-layout listener that appends one letter view's x position to the fragment's
 * letterPositions list after layout has placed it, for
 * BLearningWordActivitySpellOfflineReadingFragment.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.BLearningWordActivitySpellOfflineReadingFragment;

import java.util.List;

/**
 * 布局完成后记录字母视图的 x 坐标，只记录一次
 */

public class SpellReadingLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final BLearningWordActivitySpellOfflineReadingFragment fragment;
    public final TextView view;

    public SpellReadingLayoutListener(BLearningWordActivitySpellOfflineReadingFragment fragment, TextView view)
    {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        List<Float> letterPositions = BLearningWordActivitySpellOfflineReadingFragment.getLetterPositions(fragment);
        letterPositions.add(view.getX());
        // Unregistering on the first callback means each registered view adds exactly one
        // position, however many layout passes follow.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
