/*
 * Resets the audio page's recording controls once an audio step ends, provided isFragmentAlive
 * still reports the fragment: it re-notifies the current record state, hides the indicator, voice
 * reminder and voice line, and decides whether the record button comes back.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioBrivoVioFragment;

public class AudioFinishRunnable implements Runnable {
    public final LearnAudioBrivoVioFragment fragment;
    public AudioFinishRunnable(final LearnAudioBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (LearnAudioBrivoVioFragment.isFragmentAlive(fragment)) {
            fragment.notifyRecordState(fragment.recordState);

            fragment.llIndicator.setVisibility(View.INVISIBLE);
            fragment.tvVoiceRemind.setText("");

            // Clearing isFinished lets AudioVoiceVolumeRunnable show the voice reminder again on
            // the next recording, since it only shows it while this flag is false.
            fragment.isFinished = false;
            fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
            fragment.llVoiceLine.setVisibility(View.INVISIBLE);
            // With finished set, the button returns only when the current page is a sentence-list
            // page; otherwise it returns in every case.
            if (fragment.finished) {
                if (LearnAudioBrivoVioFragment.getFragments(fragment).get(fragment.currentPageIndex) instanceof DetailSentenceListBrivoVioFragment) {
                    fragment.btnRecord.setVisibility(View.VISIBLE);
                }
            } else {
                fragment.btnRecord.setVisibility(View.VISIBLE);
            }
        }
    }
}
