/*
 * Rx action that, when invoked, posts the fragment's refresh event and then disables its next
 * button.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoNoTextFragment;

import rx.functions.Action1;

public class LearnVideoNoTextNextDisabler implements Action1<Void> {

    public final LearnVideoNoTextFragment fragment;

    public LearnVideoNoTextNextDisabler(final LearnVideoNoTextFragment containerFragment) {
        fragment = containerFragment;
    }

    @Override
    public void call(final Void v) {
        // Does nothing, not even the refresh event, when ibNext is null.
        if (fragment.ibNext == null) return;
        fragment.postRefreshEvent();
        // Disabling runs after postRefreshEvent, so the event is posted while the button is still
        // enabled.
        fragment.ibNext.setEnabled(false);
    }
}
