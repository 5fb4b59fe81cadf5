/*
 * Moves the video course fragment to its next clip when the media player finishes, choosing
 * between the tree sequence and the interaction sequence.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningVideoCourseFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class BLearningVideoCourseCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BLearningVideoCourseFragment fragment;

    public BLearningVideoCourseCompletionListener(BLearningVideoCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        // The fragment's static check picks the sequence. Each branch increments its own index
        // before calling its play method, so the call sees the advanced index; treeIndex 2, for
        // example, becomes 3 before playTrees runs.
        if (BLearningVideoCourseFragment.isVideoFromTree(fragment)) {
            fragment.treeIndex++;
            fragment.playTrees();
        } else {
            fragment.interactionIndex++;
            fragment.playInteractions();
        }
    }
}
