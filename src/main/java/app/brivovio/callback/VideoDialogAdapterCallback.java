/*
 * Handles the video-dialog adapter's actions for its fragment. A speak request translates the word
 * when translation is on, with a video translate callback that reaches the fragment through this
 * instance. Moving to the next dialog resets the record button and flags, scrolls to the adapter's
 * current line and looks up its script.
 */
package app.brivovio.callback;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnVideoDialogBrivoVioAdapter;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoDialogBrivoVioFragment;

import app.log.CrashReporter;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class VideoDialogAdapterCallback implements LearnVideoDialogBrivoVioAdapter.DialogActionListener {
    public final LearnVideoDialogBrivoVioFragment fragment;

    public VideoDialogAdapterCallback(LearnVideoDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSpeakRequested(String word) {
        // Requests arriving while the fragment is inactive are dropped.
        if (fragment.active) {
            Observable.just(word)
                    .compose(fragment.bindToLifecycle())
                    .subscribe(result -> {
                        if (fragment.translateEnabled) {
                            TranslateHelper.translate(word, new VideoTranslateCallback(this, word));
                        }
                    }, CrashReporter::reportException);
        }
    }

    @Override
    public void onNextDialog() {
        if (!fragment.active) {
            return;
        }
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record);
        fragment.btnRecord.setText(fragment.getString(R.string.icon_read));

        // Each new line starts in retry mode with no recite, no recorded members and its script
        // not yet played.
        fragment.isRetrying = true;
        fragment.isRecite = false;
        fragment.memberRecordCount = 0;
        fragment.scriptPlayed = false;
        if (null != fragment.btnRecord) fragment.btnRecord.setVisibility(View.VISIBLE);
        // The adapter's current index drives both the scroll and the script lookup, so they refer
        // to the same line.
        fragment.scrollToPosition(fragment.adapter.getCurrentIndex());
        fragment.lookupWord(fragment.items.get(fragment.adapter.getCurrentIndex()).getScript(), 11);
    }
}
