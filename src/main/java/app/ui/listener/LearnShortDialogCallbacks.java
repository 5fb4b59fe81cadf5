/*
 * Handles events from the short-dialog adapter for LearnShortDialogFragment: coin gains, the end
 * of the dialog, playback changes, word lookups, sentence translation and sentence playback. The
 * fragment's mode field links them: onFinished sets it to 1, and onSentencePlayed acts only while
 * it is 0. Sentence translation goes to a TranslateCallback, which reports back through this
 * object's fragment.
 */
package app.ui.listener;

import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnShortDialogAdapter;
import com.alvodex.stu.model.LearnShortDialogItem;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import app.util.Logger;
import app.common.widget.AddCoinView;
import app.ui.guide.GuideManager;
import app.log.CrashReporter;
import app.event.TaskRecord;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class LearnShortDialogCallbacks implements LearnShortDialogAdapter.Listener {

    public final LearnShortDialogFragment fragment;

    public LearnShortDialogCallbacks(LearnShortDialogFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onPositionChanged(int position, int gold) {
        Logger.logSeparator();

        // Progress resets to 0 before the coin animation is added on top of the root layout.
        fragment.setProgress(0);
        AddCoinView addCoinView = new AddCoinView(fragment.context, gold);   //添加金币
        fragment.rlRoot.addView(addCoinView);
        // The view is built with gold, while showCoinGain and the count record's gold increment
        // both receive position.
        addCoinView.showCoinGain(position);
        fragment.getOrCreateCountRecord().setGoldIncrement(position);
    }

    @Override
    public void onFinished() {
        fragment.finished = true;
        fragment.roundIndex = 1;
        // Mode 1 stops onSentencePlayed from playing tapped sentences, and the record button
        // switches to the read label and icon.
        fragment.mode = 1;
        fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        fragment.btnRecord.setImageView(R.drawable.icon_btn_record);
        fragment.scriptPlayed = false;
        fragment.rightActorChosen = true;
        fragment.postStopAudio();
        int phase = fragment.adapter.getPhase();
        // Plays the audio of the item at the adapter's current phase; the cast requires that item
        // to be a LearnShortDialogItem.
        fragment.playAudioFile(((LearnShortDialogItem) fragment.items.get(phase)).getAudio());

        RecyclerView.LayoutManager layoutManager = fragment.rvShortDialog.getLayoutManager();
        // Scrolling toward items.size() moves the list to its end.
        layoutManager.smoothScrollToPosition(fragment.rvShortDialog, null, fragment.items.size());
        // The day limit is reloaded only when an activity is attached, and that activity must be a
        // CourseLearnActivity for the cast.
        if(null!=fragment.getActivity()){
            ((CourseLearnActivity) fragment.getActivity()).loadDayLimit();
        }
    }

    @Override
    public void onPlaybackChanged(boolean shouldPull) {
        if(!fragment.isActivityAlive()){
            return;
        }
        // True shows the record-button guide (step 1, key "recoder") and the button itself; false
        // hides the button.
        if(shouldPull){
            GuideManager.getInstance().showKeyed(fragment.activity,
                    fragment.btnRecord,
                    new SpannableString(fragment.getString(R.string.recorder)),
                    1,
                    "recoder");
            fragment.btnRecord.setVisibility(View.VISIBLE);
        }else{
            fragment.btnRecord.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTranslationRequested(String word) {
        // Sends the word with code 11, then shows the avatar guide keyed "touchAvatar".
        fragment.postWord(word,11);
        GuideManager.getInstance().showKeyed(fragment.activity,
                fragment.tvAvatar,
                new SpannableString(fragment.getString(R.string.touch_avatar)),
                7,
                "touchAvatar");
    }

    @Override
    public void onSentenceSelected(final String sentence) {
        if(!fragment.isActivityAlive()){
            return;
        }

        // Errors anywhere in this chain go to CrashReporter.reportException.
        Observable
                // Emit one value.
                .just(sentence)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> {
                    // translateEnabled is read when the value is delivered, not when the sentence
                    // was selected.
                    if (fragment.translateEnabled) {
                        TranslateHelper.translate(sentence, new TranslateCallback(LearnShortDialogCallbacks.this, sentence));
                    }
                }, CrashReporter::reportException);

    }

    @Override
    public void onSentencePlayed(String mp3) {
        Logger.logSeparator();
        if (fragment.mode != 0) {
            return;
        }
        // The sentence is recorded as a task before it plays.
        new TaskRecord().record(mp3);
        fragment.playAudioFile(mp3);
    }

}
