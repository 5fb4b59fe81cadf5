/*
 * Bridges step and audio-controller callbacks to the audio page: moving to the next step or
 * starting playback stops the current recording, and going back or pausing does nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;

import app.audio.StepCallback;
import com.alvodex.stu.ijkplayer.IjkAudioController;

public class AudioIdleCallback implements StepCallback, IjkAudioController.Callback {
    public final LearnAudioBrivoVioFragment fragment;
    public AudioIdleCallback(final LearnAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        // A page not visible to the user leaves its recording running.
        if (fragment.visibleToUser) {
            fragment.stopCurrentRecord();
        }
    }

    @Override
    public void onPrevious() {

    }

    @Override
    public void onPlay() {
        onNext();
    }

    @Override
    public void onPause() {
        onPrevious();
    }
}
