/*
 * Rx action run on an alert event of the no-text video fragment. If the fragment's alert text view
 * still exists, it disables that view and then posts a refresh event.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoNoTextFragment;

import rx.functions.Action1;

public class LearnVideoNoTextAlertAction implements Action1<Void>{

    public final LearnVideoNoTextFragment fragment;

    public LearnVideoNoTextAlertAction(LearnVideoNoTextFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {
        // Once the view reference is null, neither the disable nor the refresh happens.
        if (fragment.tvAlert == null) {
            return;
        }
        fragment.tvAlert.setEnabled(false);
        fragment.postRefreshEvent();
    }
}
