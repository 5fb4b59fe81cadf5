/*
 * Runnable that pushes a captured microphone volume to the fragment's voice line view. The value
 * is scaled up by half, and nothing happens if the view is absent.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnOpenQuestionForSelfFragment;
import com.alvodex.stu.views.VoiceLineView;

public class VoiceVolumeUpdater implements Runnable {

    public final LearnOpenQuestionForSelfFragment fragment;

    public final int volume;

    public VoiceVolumeUpdater(final LearnOpenQuestionForSelfFragment containerFragment, final int currentVolume) {
        fragment = containerFragment;
        volume = currentVolume;
    }

    @Override
    public void run() {
        // Compares the difference of the two timestamps from the fragment's static accessors
        // against 3000 ms, with both branches updating the same view.
        if (LearnOpenQuestionForSelfFragment.getSilentSince(fragment) -
                LearnOpenQuestionForSelfFragment.getVoiceStartTime(fragment) > 3000L) {
            final VoiceLineView voiceLine = fragment.viewVoiceLine;
            // The view may be null, so it is checked before use, and then nothing is drawn.
            if (voiceLine != null) {
                // Integer math scales by 1.5 and rounds the half down, so volume 10 gives 15 and
                // volume 5 gives 7.
                voiceLine.setVolume(volume + volume / 2);
            }
        } else {
            final VoiceLineView voiceLine = fragment.viewVoiceLine;
            if (voiceLine != null) {
                voiceLine.setVolume(volume + volume / 2);
            }
        }
    }
}
