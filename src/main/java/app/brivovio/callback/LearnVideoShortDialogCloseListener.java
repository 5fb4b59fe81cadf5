/*
 * Handles clicks on the short-dialog video fragment's close button. Each click runs the fragment's
 * state action through the static runStateAction.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class LearnVideoShortDialogCloseListener implements CustomImageButtonView.ClickListener {
    private final LearnVideoShortDialogBrivoVioFragment fragment;

    public LearnVideoShortDialogCloseListener(LearnVideoShortDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        LearnVideoShortDialogBrivoVioFragment.runStateAction(fragment);
    }
}
