/*
 * Resets the one-read fragment's recording controls for another attempt and counts the attempts.
 * Once the count reaches two, it ends the session on the hosting activity and switches the record
 * button to its grey image.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListOnlineOneReadBrivoVioFragment;

public class OneReadResetRunnable implements Runnable{
    public final DetailSentenceListOnlineOneReadBrivoVioFragment fragment;

    public OneReadResetRunnable(DetailSentenceListOnlineOneReadBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // Once the fragment is no longer active, no view is touched and the attempt is not
        // counted.
        if (!fragment.active) return;
        fragment.tvVoiceRemind.setText("");
        // Clearing this flag lets OneReadVolumeRunnable show its reminder again on the next
        // recording.
        fragment.recordingFinished = false;
        fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
        fragment.llVoiceLine.setVisibility(View.INVISIBLE);
        fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record_again);
        fragment.btnRecord.setVisibility(View.VISIBLE);
        // Nothing here lowers the count, so every run after it reaches 2 also takes the branch
        // below and calls onSessionEnd again.
        fragment.attemptCount++;
        if (fragment.attemptCount >= 2 && fragment.getActivity() != null) { //判断重录次数
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
            // Replaces the record-again image set above; the text stays the same read icon.
            fragment.btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        }
    }
}
