/*
 * Rx action that posts a refresh event from the no-text audio fragment, then disables its alert
 * text view if that view is bound.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAudioNoTextFragment;

import rx.functions.Action1;

public class LearnAudioNoTextCallback implements Action1<Void> {
    public final LearnAudioNoTextFragment fragment;

    public LearnAudioNoTextCallback(LearnAudioNoTextFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void t) {
        fragment.postRefreshEvent();
        if (fragment.tvAlert != null) {
            fragment.tvAlert.setEnabled(false);
        }
    }
}
