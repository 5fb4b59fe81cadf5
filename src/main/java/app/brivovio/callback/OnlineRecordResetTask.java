package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailLongDialogOnlineOneBrivoVioFragment;

/**
 * Task for resetting the recording UI after a recording in online record fragment.
 * Greys out the record button once two attempts have been used.
 */
public class OnlineRecordResetTask implements Runnable {
    public final DetailLongDialogOnlineOneBrivoVioFragment fragment;

    public OnlineRecordResetTask(DetailLongDialogOnlineOneBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // While inactive, nothing is reset and the attempt count stays unchanged.
        if (!fragment.active) {
            return;
        }
        // Reset voice detection state for next recording
        fragment.tvVoiceRemind.setText("");
        // Clearing this flag lets OnlineVoiceVolumeTask show the reminder again during the next
        // recording.
        fragment.voiceDetected = false;
        fragment.tvVoiceRemind.setVisibility(View.INVISIBLE);
        fragment.llVoiceLine.setVisibility(View.INVISIBLE);
        fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record_again);
        fragment.btnRecord.setVisibility(View.VISIBLE);
        // The count is incremented before the check, so the second reset ends the session, and
        // every later reset reaches onSessionEnd again.
        fragment.attemptCount++;
        // Assumes the host is a BaseCountDataBrivoVioDataActivity. With no activity, the
        // button keeps the record-again image set above.
        if (fragment.attemptCount >= 2
                && fragment.getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onSessionEnd();
            fragment.btnRecord.setImageView(R.drawable.icon_btn_record_grey);
            fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        }
    }
}
