/*
 * Returns the sentence-reading fragment to a ready-to-record state after a reading attempt. It
 * clears and hides the voice reminder and the volume line, clears the speaking flag, and shows the
 * record button as a read-again button. It then counts the attempt. From the second counted
 * attempt on, it releases the fragment's presenter if there is one.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceReadFragment;

import app.util.EventTracker;

public class ArticleSentenceReadResetTask implements Runnable {
    private final ArticleSentenceReadFragment fragment;

    public ArticleSentenceReadResetTask(ArticleSentenceReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // All the later steps touch the fragment's views, so nothing runs once it is detached.
        if (!ArticleSentenceReadFragment.isAttached(fragment)) return;
        fragment.tvVoiceRemind.setText("");
        ArticleSentenceReadFragment.setSpeaking(fragment, false);
        fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
        fragment.llVoiceLine.setVisibility(View.INVISIBLE);
        fragment.btnRecord.setText(fragment.getString(R.string.read_module_once));
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record_again);
        fragment.btnRecord.setVisibility(View.VISIBLE);

        // The attempt is counted before the check below, so the first run sees a count of 1 and
        // the second sees 2.
        ArticleSentenceReadFragment.nextAttempt(fragment);

        if (ArticleSentenceReadFragment.getAttemptCount(fragment) >= 2
                && null != fragment.presenter) {
            EventTracker.reportDebug("sentenceRead朗读和背诵结束");
            fragment.presenter.release();
        }
    }
}
