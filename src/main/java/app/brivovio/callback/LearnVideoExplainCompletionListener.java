/*
 * Completion listener bound to the explanation video fragment. It keeps only the fragment
 * reference, and the end of playback triggers no action.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoExplainBrivoVioFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class LearnVideoExplainCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final LearnVideoExplainBrivoVioFragment fragment;

    public LearnVideoExplainCompletionListener(LearnVideoExplainBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {

    }


}
