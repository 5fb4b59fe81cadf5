/*
 * Global-layout listener that appends a TextView's x position to the positions list of
 * DetailKindergartenWordFragment, once layout has placed the view.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;

import java.util.List;

/**
 * 布局完成后记录单词视图的 x 坐标，只记录一次
 */

public class DetailWordLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener
{
    public final DetailKindergartenWordFragment fragment;
    public final TextView view;

    public DetailWordLayoutListener(DetailKindergartenWordFragment fragment, TextView view)
    {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout()
    {
        List<Float> positions = DetailKindergartenWordFragment.getPositions(fragment);
        positions.add(view.getX());
        // Unregistering inside the first callback keeps later layout passes from appending
        // duplicate positions for the same view.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
