/*
 * Handles the events of the short-dialog list adapter on behalf of its fragment. Advancing resets
 * the recording state and plays the current item's audio; changes of audio, sentence, playback and
 * segment update the record button, the word lookup, coin display and statistics. Tapped words are
 * translated when translation is on, with results going to a dialog translate callback that gets
 * this instance.
 */
package app.brivovio.callback;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnShortDialogBrivoVioAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;

import app.common.widget.AddCoinView;
import app.event.TaskRecord;
import app.log.CrashReporter;
import app.util.Logger;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class ShortDialogCallback implements LearnShortDialogBrivoVioAdapter.DialogListener {
    public final LearnShortDialogBrivoVioFragment fragment;

    public ShortDialogCallback(LearnShortDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdvance() {
        // Resets the per-line recording state before the next line, so the record button shows its
        // read icon and counts start from zero.
        fragment.retry = true;
        fragment.isRecite = false;
        fragment.memberRecordCount = 0;
        fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record);
        fragment.scriptLoaded = false;
        fragment.role2Selected = true;
        // Current audio is stopped before the new file starts, so two clips never overlap.
        fragment.stopAudio();

        // The adapter's mode value is used as the index of the item whose audio is played.
        fragment.playAudioFile(((LearnShortDialogItem) fragment.dialogItems
                .get(fragment.dialogAdapter.getMode())).getAudio());

        RecyclerView.LayoutManager layoutManager = fragment.rvShortDialog.getLayoutManager();
        // Smoothly scrolls the dialog list toward its end.
        layoutManager.smoothScrollToPosition(fragment.rvShortDialog, null, fragment.dialogItems.size());
    }


    @Override
    public void onAudioChanged(String word) {
        Logger.logSeparator();
        // Word audio is recorded and played only while the record state is 0; in any other state
        // the change is ignored.
        if (fragment.recordState == 0) {
            new TaskRecord().record(word);

            fragment.playAudioFile(word);
        }
    }


    @Override
    public void onSentenceChanged(String sentence) {
        fragment.resetRecordView();
        fragment.lookupWord(sentence, 11);
    }

    @Override
    public void onPlayingChanged(boolean playing) {
        // The record button is shown only while audio is playing and hidden otherwise; nothing is
        // touched once the activity is no longer alive.
        if (fragment.isActivityAlive())
            if (playing) {
                fragment.btnRecord.setVisibility(View.VISIBLE);
            } else {
                fragment.btnRecord.setVisibility(View.GONE);
            }
    }

    @Override
    public void onSegmentChanged(int coinIncrement, int index) {
        Logger.logSeparator();
        // Progress starts over at 0 for the new segment.
        fragment.setProgress(0);

        // A coin animation view is added to the root layout for the segment index and shows the
        // coins gained; the same amount is set as the gold increment in the learning statistics.
        AddCoinView addCoinView = new AddCoinView(fragment.context, index);

        fragment.rlRoot.addView(addCoinView);
        addCoinView.showCoinGain(coinIncrement);
        fragment.getLearningStatisticsOrNew().setGoldIncrement(coinIncrement);

    }

    @Override
    public void onWordClicked(String word) {
        if (fragment.isActivityAlive()) {
            // The word is passed through the fragment's schedulers, and translateEnabled is read
            // when it arrives, so turning translation off in between skips the request.
            Observable.just(word)
                    .compose(fragment.applyIoSchedulers())
                    .subscribe(result -> {
                        if (fragment.translateEnabled) {
                            TranslateHelper.translate(word, new DialogTranslateCallback(this, word));
                        }
                    }, CrashReporter::reportException);
        }

    }
}
