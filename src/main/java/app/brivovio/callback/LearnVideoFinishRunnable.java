/*
 * Restores the video page's controls after a step ends, provided its activity is alive: it
 * re-notifies the play state, hides the indicator, reminder and voice line, clears
 * answerCompleted, and picks how the record button comes back.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListBrivoVioFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoBrivoVioFragment;

import app.util.Logger;

public class LearnVideoFinishRunnable implements Runnable {
    public final LearnVideoBrivoVioFragment fragment;
    public LearnVideoFinishRunnable(final LearnVideoBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        if (fragment.isActivityAlive()) {
            fragment.notifyPlayState(LearnVideoBrivoVioFragment.getPlayState(fragment));
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            fragment.tvVoiceRemind.setText("");
            // VideoVoiceVolumeRunnable shows the reminder only while answerCompleted is false, so
            // resetting it re-arms the reminder.
            fragment.answerCompleted = false;
            fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
            fragment.llVoiceLine.setVisibility(View.INVISIBLE);
            Logger.logInfo("那个先后 最后一段  isFinishAll " + fragment.isFinishAll);
            // With isFinishAll set, a sentence-list page refreshes its record button, while any
            // other page reports the button as visible through onRecordVisibilityChanged;
            // otherwise the button is simply shown.
            if (fragment.isFinishAll) {
                if (LearnVideoBrivoVioFragment.getPageFragments(fragment).get(LearnVideoBrivoVioFragment.getCurrentPageIndex(fragment)) instanceof DetailSentenceListBrivoVioFragment) {
                    LearnVideoBrivoVioFragment.refreshRecordButton(fragment);
                } else {
                    fragment.onRecordVisibilityChanged(true);
                }
            } else {
                fragment.btnRecord.setVisibility(View.VISIBLE);
            }
        }
    }
}
