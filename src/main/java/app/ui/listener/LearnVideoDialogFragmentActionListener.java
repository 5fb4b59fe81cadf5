/*
 * Forwards the custom image button's click to the video dialog fragment's record-button handler.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class LearnVideoDialogFragmentActionListener implements CustomImageButtonView.ClickListener {
    public final LearnVideoDialogFragment fragment;

    public LearnVideoDialogFragmentActionListener(LearnVideoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.onRecordButtonClicked();
    }
}
