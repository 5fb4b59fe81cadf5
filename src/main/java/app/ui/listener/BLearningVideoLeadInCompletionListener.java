/*
 * When the lead-in video finishes, steps the lead-in fragment forward by one interaction and
 * resumes its interaction flow.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoLeadInFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BLearningVideoLeadInCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BLearningVideoLeadInFragment fragment;

    public BLearningVideoLeadInCompletionListener(BLearningVideoLeadInFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The increment comes first, so the index is already advanced when continueInteractions
        // runs; for example, 0 becomes 1.
        fragment.interactionIndex++;
        BLearningVideoLeadInFragment.continueInteractions(fragment);
    }
}
