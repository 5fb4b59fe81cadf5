/*
 * Polls the long-video fragment's player every 200 ms to stop playback at a set end position and
 * move the lesson on. It reschedules itself on the fragment's video end handler while the video
 * plays. It removes itself once playback stops or the end is reached.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoLongDialogFragment;

import app.util.Logger;

public class VideoProgressRunnable2 implements Runnable {
    public final BLearningVideoLongDialogFragment fragment;

    public VideoProgressRunnable2(BLearningVideoLongDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        Logger.logInfo("~~~~stopRunnable ~~");
        // The current position is stored on the fragment first, and the check below reads it back.
        BLearningVideoLongDialogFragment.setVideoPosition(this.fragment, BLearningVideoLongDialogFragment.getVideoView(this.fragment).getCurrentPosition());
        // The end counts only while playing, so a video that is not playing falls to the last
        // branch and polling stops.
        if (BLearningVideoLongDialogFragment.getVideoPosition(this.fragment) >= BLearningVideoLongDialogFragment.getVideoEnd(this.fragment) && BLearningVideoLongDialogFragment.getVideoView(this.fragment).isPlaying()) {
            // Pending copies are removed before pausing, so polling does not continue into the
            // next item.
            BLearningVideoLongDialogFragment.getVideoEndHandler(this.fragment).removeCallbacks(this);
            Logger.logInfo("~~~videoRunnable~~~" + BLearningVideoLongDialogFragment.getVideoPosition(this.fragment) + "  end = " + BLearningVideoLongDialogFragment.getVideoEnd(this.fragment));
            BLearningVideoLongDialogFragment.getVideoView(this.fragment).pause();
            // Same branch as BLearningCompletionListener: the index is raised before the play
            // call.
            if (BLearningVideoLongDialogFragment.isVideoPlaying(this.fragment)) {
                this.fragment.treeIndex++;
                this.fragment.playTrees();
            } else {
                this.fragment.interactionIndex++;
                this.fragment.playInteractions();
            }
        } else if (BLearningVideoLongDialogFragment.getVideoView(this.fragment).isPlaying()) {
            BLearningVideoLongDialogFragment.getVideoEndHandler(this.fragment).postDelayed(this, 200L);
        } else {
            BLearningVideoLongDialogFragment.getVideoEndHandler(this.fragment).removeCallbacks(this);
        }
    }
}
