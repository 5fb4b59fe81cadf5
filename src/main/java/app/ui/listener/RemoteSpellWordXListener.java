/*
 * Appends a letter view's laid-out x position to the fragment's charPositions list, then
 * unregisters, so one registration adds one entry rather than one per layout pass.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;

public class RemoteSpellWordXListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RemoteLearningWordActivitySpellFragment fragment;
    public final TextView view;

    public RemoteSpellWordXListener(RemoteLearningWordActivitySpellFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        fragment.charPositions.add(view.getX());
        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
