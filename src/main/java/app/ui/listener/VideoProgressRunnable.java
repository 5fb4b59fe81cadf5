/*
 * Polls video playback every 200 ms and records the current position. When the position reaches
 * the clip end while the video plays, it pauses and moves on to the next tree or interaction item.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;

public class VideoProgressRunnable implements Runnable {
    public final BLearningVideoCourseFragment fragment;

    public VideoProgressRunnable(BLearningVideoCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The position is saved first, so the end check below uses the latest value.
        BLearningVideoCourseFragment.setVideoPosition(fragment, BLearningVideoCourseFragment.getVideoView(fragment).getCurrentPosition());

        // With an end of 5000, a position of 5010 while playing triggers the advance; a paused
        // video never does.
        if (BLearningVideoCourseFragment.getVideoPosition(fragment) >= BLearningVideoCourseFragment.getVideoEnd(fragment) && BLearningVideoCourseFragment.getVideoView(fragment).isPlaying()) {
            // Pending posts are removed before pausing, so no stale poll runs after the advance.
            BLearningVideoCourseFragment.getPlaybackHandler(fragment).removeCallbacks(this);
            BLearningVideoCourseFragment.getVideoView(fragment).pause();
            if (BLearningVideoCourseFragment.isVideoFromTree(fragment)) {
                fragment.treeIndex++;
                fragment.playTrees();
            } else {
                fragment.interactionIndex++;
                fragment.playInteractions();
            }
        } else if (BLearningVideoCourseFragment.getVideoView(fragment).isPlaying()) {
            // Still playing, so check again 200 ms later.
            BLearningVideoCourseFragment.getPlaybackHandler(fragment).postDelayed(this, 200);
        } else {
            // Not playing, so polling stops until something posts this runnable again.
            BLearningVideoCourseFragment.getPlaybackHandler(fragment).removeCallbacks(this);
        }
    }
}
