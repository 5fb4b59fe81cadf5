/*
 * Records the x position of one letter view in the word fragment's position list after its first
 * layout pass, then unregisters itself, so each view adds exactly one entry.
 */
package app.brivovio.callback;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.brivoVio.DetailWordBrivoVioFragment;

public class WordPositionRecorder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView view;
    public final DetailWordBrivoVioFragment fragment;

    public WordPositionRecorder(DetailWordBrivoVioFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        //Add all the start x coordinates of the letter to the list
        DetailWordBrivoVioFragment.getPositions(fragment).add(view.getX());
        // Without this removal every later layout pass would append the same x again.
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
