/*
 * Runs when audio playback completes in the audio-learning screen. It reports the record state,
 * resets the reminder, indicator and voice-line views, and then decides whether the record button
 * comes back.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;

public class LearnAudioPlayCompletionRunnable implements Runnable {
    public final LearnAudioFragment fragment;

    public LearnAudioPlayCompletionRunnable(LearnAudioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Skips all view work once the host activity is gone.
        if (!fragment.isActivityAlive()) {
            return;
        }
        fragment.postStateEvent(fragment.recordState);
        fragment.ivQuestion.setVisibility(View.GONE);
        fragment.llIndicator.setVisibility(View.INVISIBLE);
        fragment.tvVoiceRemind.setText("");
        // Clearing speechActive lets the volume runnable show the reminder again during the next
        // recording.
        fragment.speechActive = false;
        fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
        fragment.llVoiceLine.setVisibility(View.INVISIBLE);

        // Once everything is finished, the button returns only on a sentence-list page; before
        // that it always returns.
        if (fragment.isFinishAll) {
            if(fragment.fragments.get(fragment.currentPage) instanceof DetailSentenceListFragment) {
                fragment.btnRecord.setVisibility(View.VISIBLE);
            }
        } else {
            fragment.btnRecord.setVisibility(View.VISIBLE);
        }
    }
}
