/*
 * After the letter view's layout, adds its x to the fragment's charPositions list and unregisters
 * the listener, so repeated layout passes record nothing more.
 */
package app.ui.listener;

import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.alvodex.stu.ui.fragment.RemoteLearningWordActivitySpellFragment;

public class RemoteSpellWordXRecorder implements ViewTreeObserver.OnGlobalLayoutListener {
    public final RemoteLearningWordActivitySpellFragment fragment;
    public final TextView view;

    public RemoteSpellWordXRecorder(RemoteLearningWordActivitySpellFragment fragment, TextView view) {
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void onGlobalLayout() {
        fragment.charPositions.add(view.getX());

        view.getViewTreeObserver().removeGlobalOnLayoutListener(this);
    }
}
