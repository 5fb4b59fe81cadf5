/*
 * Step callback for video-dialog playback: moving to the next step resets the player state, but
 * only while the fragment is visible to the user; stepping back does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoDialogBrivoVioFragment;

import app.audio.StepCallback;

public class VideoPlaybackCallback implements StepCallback {
    public final LearnVideoDialogBrivoVioFragment fragment;

    public VideoPlaybackCallback(LearnVideoDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        if (fragment.visibleToUser) {
            fragment.resetPlayerState();
        }

    }

    @Override
    public void onPrevious() {

    }
}
