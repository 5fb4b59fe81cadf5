/*
 * Global-layout listener that adds a letter TextView's x coordinate to the same letterPositions
 * list of BLearningWordActivitySpellOfflineReadingFragment, once layout has given the view its
 * place.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.BLearningWordActivitySpellOfflineReadingFragment;

import java.util.List;

/**
 * 布局完成后记录字母视图的 x 坐标，只记录一次
 */

public class SpellReadingLayoutListener2 implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final BLearningWordActivitySpellOfflineReadingFragment fragment;
    public final TextView view;

    public SpellReadingLayoutListener2(BLearningWordActivitySpellOfflineReadingFragment fragment, TextView view)
    {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        List<Float> positions = BLearningWordActivitySpellOfflineReadingFragment.getLetterPositions(fragment);
        positions.add(view.getX());
        // Removing itself after the first pass keeps repeated layouts from adding the same view's
        // position again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);

    }
}
