/*
 * Forwards a press on the custom image button to the fragment's handleNextClick. It holds no state
 * except the fragment reference.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class LearnVideoShortDialogListCloseListener implements CustomImageButtonView.ClickListener {
    public final LearnVideoShortDialogListBrivoVioFragment fragment;

    public LearnVideoShortDialogListCloseListener(LearnVideoShortDialogListBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.handleNextClick();
    }
}
