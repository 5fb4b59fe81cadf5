/*
 * Resets the learn video screen after a segment ends. It reposts the current play state, hides the
 * question, indicator and voice prompt views, and clears the silent flag. It then either finishes
 * the last question or shows the record button again.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.util.Logger;

public class LearnVideoFinishRunnable implements Runnable {
    public final LearnVideoFragment fragment;

    public LearnVideoFinishRunnable(LearnVideoFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Nothing runs once the activity is no longer alive, so no views are touched after that.
        if (fragment.isActivityAlive()) {
            fragment.postPlayState(fragment.playState);
            fragment.ivQuestion.setVisibility(View.GONE);
            fragment.llIndicator.setVisibility(View.INVISIBLE);
            fragment.tvVoiceRemind.setText("");
            LearnVideoFragment.accessSetIsSilent(fragment, false);
            fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
            fragment.llVoiceLine.setVisibility(View.INVISIBLE);
            Logger.logInfo("那个先后 最后一段  isFinishAll " + fragment.isFinishAll);
            // On the last question, a DetailSentenceListFragment child at currentIndex gets a
            // refresh request, and any other child type refreshes the recording and guide instead.
            if (fragment.isFinishAll) {  //最后一个额question
                if (fragment.fragments.get(fragment.currentIndex)
                        instanceof DetailSentenceListFragment) {
                    fragment.requestRefresh();
                } else {
                    fragment.refreshRecordAndGuide(true);
                }

            } else {
                // More questions remain, so recording is offered again.
                fragment.btnRecord.setVisibility(View.VISIBLE);   //展示录音按钮
            }
        }
    }
}
