/*
 * Waits for a word TextView's layout and, if the text wraps onto more than one line, turns off
 * fill-viewport on both horizontal scrollers, for the original word and the split pieces.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.DetailKindergartenWordFragment;

public class DetailWordLineListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final DetailKindergartenWordFragment fragment;
    public final TextView view;

    public DetailWordLineListener(DetailKindergartenWordFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first, so the line check runs for one layout pass only.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
        if (view.getLineCount() > 1) {//显示两行需要将滚动置为false
            fragment.hsOriginalWord.setFillViewport(false);
            fragment.hsSplit.setFillViewport(false);
        }
    }
}
