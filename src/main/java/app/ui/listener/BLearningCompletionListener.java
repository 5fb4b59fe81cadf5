/*
 * Moves the long-video lesson on when the media player reports that playback has finished. It
 * advances either to the next tree or to the next interaction. VideoProgressRunnable2 uses the
 * same branch when a set end position is reached.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoLongDialogFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BLearningCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BLearningVideoLongDialogFragment fragment;

    public BLearningCompletionListener(BLearningVideoLongDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        // The index is raised before the play call, so playTrees and playInteractions read the
        // next item's index.
        if (BLearningVideoLongDialogFragment.isVideoPlaying(this.fragment)) {
            this.fragment.treeIndex++;
            this.fragment.playTrees();
            return;
        }
        this.fragment.interactionIndex++;
        this.fragment.playInteractions();
    }
}
