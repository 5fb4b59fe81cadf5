/*
 * Appends a piece view's laid-out x position to the fragment's positions list, which the spelling
 * click handler reads from index 0, then unregisters so later layouts add nothing.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;

public class DetailWordXListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DetailKindergartenWordFragment fragment;
    public final TextView view;

    public DetailWordXListener(DetailKindergartenWordFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        fragment.getPositions(fragment).add(view.getX());
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
