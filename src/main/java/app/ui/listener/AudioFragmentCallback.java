/*
 * Relays step and player events to a LearnAudioFragment. Next and play both stop the fragment's
 * current recording, but only while the fragment's visibleToUser flag is set; previous and pause
 * do nothing.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnAudioFragment;

import app.audio.StepCallback;
import com.alvodex.stu.ijkplayer.IjkAudioController;

public class AudioFragmentCallback implements StepCallback, IjkAudioController.Callback {
    public final LearnAudioFragment fragment;

    public AudioFragmentCallback(LearnAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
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
