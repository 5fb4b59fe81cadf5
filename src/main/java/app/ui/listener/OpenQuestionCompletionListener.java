/*
 * On each media completion, advances the fragment's interactionIndex before calling
 * playInteraction, so the next call sees the incremented index.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.BLearningOpenQuestionFragment;

import tv.danmaku.ijk.media.player.IMediaPlayer;

public class OpenQuestionCompletionListener implements IMediaPlayer.OnCompletionListener {
    public final BLearningOpenQuestionFragment fragment;

    public OpenQuestionCompletionListener(BLearningOpenQuestionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCompletion(IMediaPlayer mp) {
        fragment.interactionIndex++;
        fragment.playInteraction();
    }

}
