/*
 * Passes a tap on the custom record button of the video-dialog screen straight to the fragment's
 * record action.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoDialogBrivoVioFragment;
import com.alvodex.stu.views.CustomImageButtonView;

public class VideoDialogButtonCallback implements CustomImageButtonView.ClickListener {
    public final LearnVideoDialogBrivoVioFragment fragment;

    public VideoDialogButtonCallback(LearnVideoDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick() {
        fragment.handleRecordAction();
    }
}
