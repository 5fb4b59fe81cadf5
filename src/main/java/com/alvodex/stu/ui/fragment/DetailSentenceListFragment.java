/*
 * Shows a course item's sentences one group at a time in a vertical RecyclerView. The injected
 * presenter fills sentenceGroups through showTable and translations through showTags. Otto events
 * then reveal further groups, count recording attempts, and switch between single-sentence and
 * whole-text mode. setupComponent must inject the presenter before initView runs, and initView
 * must create the lists before the presenter's callbacks fill them in place. The text and
 * translation picked in record mode live in static fields shared by all instances.
 * defaultTextColor and loadIntegrationConfig return them.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.SentenceListAdapter;
import com.alvodex.stu.model.BaseLearnMedia;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.squareup.otto.Subscribe;

import app.di.component.AppComponent;
import app.di.component.DetailFragmentComponent2;
import app.common.core.event.AllSentencesDoneEvent;
import app.common.core.event.AttemptLimitEvent;
import app.event.FlagEvent;
import app.event.FlagHolder;
import app.event.RecordStatusEvent;
import app.event.RefreshPositionEvent;
import app.common.core.event.SentenceProgressEvent;
import app.common.core.event.SentenceShownEvent;
import app.event.StateFlag;
import app.event.ToggleState;
import app.di.LongDialogModule;
import app.ui.contract.TableView;
import app.ui.listener.DetailSentenceListener;
import app.presenter.MediaListCallback;
import app.util.TextFormatter;
import app.ui.guide.GuideManager;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class DetailSentenceListFragment extends BaseCourseFragment implements TableView {

    @BindView(R.id.rv_detail_sentence_list)
    public RecyclerView rvDetailSentenceList;

    @Inject
    public MediaListCallback presenter;

    public SentenceListAdapter adapter;
    /**
     * False selects single-sentence handling for a record-status count of 1, and true selects
     * whole-text handling. initView resets it to false.
     */
    public boolean recordMode;
    public BaseLearnMedia media;
    /**
     * Each inner list holds the pieces of one sentence. The adapter's item count tells how many
     * groups are shown so far, so index itemCount is the next group still hidden.
     */
    public List<List<String>> sentenceGroups;
    public List<String> translations;
    public LinearLayoutManager layoutManager;
    public String translationText;
    /**
     * Attempts made at the current sentence. It is reset to 1 when a sentence is shown, and a
     * value of 2 or more reaches the attempt limit.
     */
    public int attemptCount;
    public int contentType;
    public boolean viewReady;
    /**
     * Static, so the value survives across fragment instances and is readable without one. It is
     * written only by onRecordStatusChange's count-1 case and stays null until then.
     */
    public static String currentSentence;
    public static String currentTranslation;
    public int extraWordCount;

    /**
     * The "learnVideoBean" and "type" keys must match the ones getArgs reads back.
     */
    public static DetailSentenceListFragment newInstance(BaseLearnMedia media, int contentType) {
        Bundle args = new Bundle();
        args.putSerializable("learnVideoBean", media);
        args.putInt("type", contentType);
        DetailSentenceListFragment instance = new DetailSentenceListFragment();
        instance.setArguments(args);
        return instance;
    }

    @Override
    public void setListener() {
        adapter.setListener(new DetailSentenceListener(this));
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_sentence_list;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            media = (BaseLearnMedia) bundle.getSerializable("learnVideoBean");
            contentType = bundle.getInt("type");
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        LongDialogModule listModule = new LongDialogModule();
        listModule.attachView(this);
        DetailFragmentComponent2.builder().dependencies(appComponent).module(listModule).build().inject(this);
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void initView() {
        // Without media nothing is set up and viewReady stays false, so the guarded event handlers
        // return early.
        if (media == null) return;
        attemptCount = 1;
        recordMode = false;
        // Both lists are created empty here because showTable and showTags clear and refill them
        // rather than replacing them.
        sentenceGroups = new ArrayList<>();
        translations = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetailSentenceList.setLayoutManager(layoutManager);
        adapter = new SentenceListAdapter(activity, media);
        rvDetailSentenceList.setAdapter(adapter);
        viewReady = true;
        OttoManager.getInstance().post(new FlagHolder(false));
        presenter.onMediaEnd(media);
        presenter.onMediaStart(media);
    }

    @Override
    public void onPageVisible() {
        if (viewReady && visibleToUser) {
            // wordCount comes from the base class. It restarts at zero each time the page becomes
            // visible, so loadSpeechResultStandard counts only the words added after that.
            wordCount = 0;
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                LearnVideoFragment videoFragment = (LearnVideoFragment) parentFragment;
                if (videoFragment.btnRecord.getVisibility() == View.VISIBLE) {
                    // The guide is anchored to the parent's record button and is shown only when
                    // that button is visible. The video and audio parents are handled the same
                    // way.
                    GuideManager.getInstance().showKeyed(activity, videoFragment.btnRecord, new SpannableString(getString(R.string.recorder_next)), 1, "recorder_next");
                }
            } else if (parentFragment instanceof LearnAudioFragment) {
                LearnAudioFragment audioFragment = (LearnAudioFragment) parentFragment;
                if (audioFragment.btnRecord.getVisibility() == View.VISIBLE) {
                    GuideManager.getInstance().showKeyed(activity, audioFragment.btnRecord, new SpannableString(getString(R.string.recorder_next)), 1, "recorder_next");
                }
            }
            OttoManager.getInstance().post(new FlagEvent(true, true));
        }
    }


    @Subscribe
    public void onRecordStatusChange(RecordStatusEvent statusEvent) {
        if (!viewReady || !visibleToUser) {
            return;
        }
        // Being visible is not enough for a nested page: its parent fragment must also be visible
        // to the user.
        if (!getParentFragment().getUserVisibleHint()) {
            return;
        }
        // Count 1 shows a sentence or the whole text for recording. Counts 0 and 2 are each
        // treated as one recording attempt.
        int holder = statusEvent.getCount();
        switch (holder) {
            case 1:
                ToggleState toggleState = new ToggleState();
                if (!recordMode) {
                    //单句
                    adapter.showSplitView();
                    // The last shown group is the one being recorded. For example, with three
                    // items shown the index is 2. The bounds checks fall back to empty strings
                    // when the index has no group or no translation.
                    int currentGroupIndex = adapter.getItemCount() - 1;
                    if (currentGroupIndex >= 0 && currentGroupIndex < sentenceGroups.size()) {
                        currentSentence = joinSentence(sentenceGroups.get(currentGroupIndex));
                        currentTranslation = currentGroupIndex < translations.size() ? TextFormatter.format(translations.get(currentGroupIndex)) : "";
                        if (StringUtils.isNotEmpty(currentTranslation)) {
                            currentTranslation = currentTranslation.trim();
                        }
                    } else {
                        currentSentence = "";
                        currentTranslation = "";
                    }
                    if (getParentFragment() instanceof LearnAudioFragment) {
                        // Under an audio parent with several groups, the translation is cleared
                        // and the list scrolls smoothly to the end. A single group scrolls to the
                        // top instead.
                        if (sentenceGroups.size() != 1) {
                            currentTranslation = "";
                            rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, adapter.getItemCount());
                        } else {
                            layoutManager.scrollToPositionWithOffset(0, 0);
                        }
                    } else {
                        layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
                    }
                    toggleState.setEnabled(false);
                } else {
                    // Whole-text mode concatenates every group, not just the shown ones, uses the
                    // full translation, and scores it through the base class's
                    // scheduleScoreUpdate.
                    currentSentence = joinAllSentences(sentenceGroups);
                    currentTranslation = translationText;
                    scheduleScoreUpdate(currentSentence, contentType);
                    layoutManager.scrollToPositionWithOffset(0, 0);
                    toggleState.setEnabled(true);
                }
                OttoManager.getInstance().post(toggleState);
                break;
            case 0:
            case 2:
                // A size differing from the item count means groups remain hidden. Example: the
                // first result arrives with attemptCount 1, posts AttemptLimitEvent(false) and
                // raises the count to 2. The second result hits the limit, so the adapter shows
                // the current and next sentence and the list scrolls.
                if (sentenceGroups.size() != adapter.getItemCount()) {
                    if (attemptCount >= 2) {
                        adapter.showCurrentWithNext();
                        OttoManager.getInstance().post(new AttemptLimitEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(false));
                        rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, adapter.getItemCount());
                    } else {
                        OttoManager.getInstance().post(new AttemptLimitEvent(false));
                        adapter.showCurrentSentence();
                    }
                    attemptCount++;
                } else {
                    // Every group is already shown. At the limit, FlagHolder(true) and
                    // AllSentencesDoneEvent report the whole list as finished.
                    if (attemptCount >= 2) {
                        adapter.showCurrentSentence();
                        OttoManager.getInstance().post(new AttemptLimitEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(true));
                        OttoManager.getInstance().post(new AllSentencesDoneEvent());
                    } else {
                        OttoManager.getInstance().post(new AttemptLimitEvent(false));
                        OttoManager.getInstance().post(new FlagHolder(false));
                        adapter.showCurrentSentence();
                    }
                    attemptCount++;
                }
                break;
        }
    }

    @Subscribe
    public void operNotMemberShowNextItem(StateFlag stateFlag) {
        if (!viewReady || !visibleToUser) {
            return;
        }
        if (sentenceGroups.size() != adapter.getItemCount()) {
            if (stateFlag.isActive()) {
                if (attemptCount >= 2) {
                    OttoManager.getInstance().post(new AttemptLimitEvent(true));
                    OttoManager.getInstance().post(new FlagHolder(false));
                    rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, adapter.getItemCount());
                    adapter.setAutoPlay(false);
                    // showSentence resets attemptCount to 1 for the newly revealed group.
                    showSentence(false);
                } else {
                    OttoManager.getInstance().post(new AttemptLimitEvent(false));
                    attemptCount++;
                }
            } else {
                adapter.setAutoPlay(false);
                showSentence(false);
            }
        } else {
            if (stateFlag.isActive()) {
                if (attemptCount >= 2) {
                    adapter.showCurrentSentence();
                    OttoManager.getInstance().post(new AttemptLimitEvent(true));
                    OttoManager.getInstance().post(new FlagHolder(true));
                    OttoManager.getInstance().post(new AllSentencesDoneEvent());
                } else {
                    OttoManager.getInstance().post(new AttemptLimitEvent(false));
                    OttoManager.getInstance().post(new FlagHolder(false));
                    attemptCount++;
                }
            }
        }

    }

    @Subscribe
    public void refreshRvPosition(RefreshPositionEvent refreshEvent) {
        // With a single item the list is left where it is; otherwise it jumps to the last shown
        // item.
        if (adapter.getItemCount() != 1)
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
    }

    /**
     * Pieces are joined with no separator. Groups that ListU.notEmpty rejects add nothing.
     */
    private String joinAllSentences(List<List<String>> sentenceGroups) {
        StringBuilder builder = new StringBuilder();
        for (List<String> items : sentenceGroups) {
            if (ListU.notEmpty(items))
                for (String item : items) {
                    builder.append(item);
                }
        }
        return builder.toString();
    }

    private String joinSentence(List<String> items) {
        StringBuilder builder = new StringBuilder();
        if (ListU.notEmpty(items)) {
            for (String item : items) {
                builder.append(item);
            }
        }
        return builder.toString();
    }

    /**
     * Gives code outside this class a way to call the private showSentence on a given fragment.
     */
    public static void showSentence(DetailSentenceListFragment fragment, boolean isRedo) {
        fragment.showSentence(isRedo);
    }

    private void showSentence(boolean isRedo) {
        attemptCount = 1;
        OttoManager.getInstance().post(new SentenceShownEvent());
        OttoManager.getInstance().post(new SentenceProgressEvent(false));
        // Precondition: itemCount must be below sentenceGroups.size(). For example, with two items
        // shown this takes group index 2, the third group.
        List<String> currentSentence = sentenceGroups.get(adapter.getItemCount());
        // On a redo the parent's openAudio is not called. Otherwise it is called on a video or
        // audio parent.
        if (!isRedo) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                LearnVideoFragment fragment = (LearnVideoFragment) parentFragment;
                fragment.openAudio();
            } else if (parentFragment instanceof LearnAudioFragment) {
                LearnAudioFragment fragment = (LearnAudioFragment) parentFragment;
                fragment.openAudio();
            }
        }
        // The group is added before scrolling, so the scroll targets below use the new item count.
        adapter.addSentence(currentSentence);
        String sentenceText = joinSentence(currentSentence);
        // The word total grows by the number of stems found in the joined sentence, and the same
        // text is handed to the base class's postWord.
        wordCount += StemmerU.stemWord(sentenceText).size();
        postWord(sentenceText, contentType);
        if (getParentFragment() instanceof LearnAudioFragment) {
            rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, adapter.getItemCount());
        } else {
            // Non-audio parents stack items from the bottom and jump straight to the newest item.
            layoutManager.setStackFromEnd(true);
            layoutManager.scrollToPositionWithOffset(adapter.getItemCount() - 1, 0);
        }
    }


    @Override
    public void showTable(List<List<String>> sentences, SparseArray<String> transMap) {
        adapter.setAnnotations(transMap);
        if (ListU.notEmpty(sentences)) {
            sentenceGroups.clear();
            sentenceGroups.addAll(sentences);
            List<String> currentSentence = sentenceGroups.get(0);
            adapter.addSentence(currentSentence);
            String sentenceText = joinSentence(currentSentence);
            wordCount += StemmerU.stemWord(sentenceText).size();
            postWord(sentenceText, contentType);

        }
    }

    @Override
    public void showTags(List<String> translations, String totalTranslation) {
        if (ListU.notEmpty(translations)) {
            this.translations.clear();
            this.translations.addAll(translations);
        }
        if (StringUtils.isNotEmpty(totalTranslation)) {
            translationText = TextFormatter.format(totalTranslation);
            if (StringUtils.isNotEmpty(translationText)) {
                translationText = translationText.trim();
            }
        }
    }

    /**
     * Word total used for speech scoring: stems counted since the page became visible plus
     * extraWordCount.
     */
    public int loadSpeechResultStandard() {
        return wordCount + extraWordCount;
    }

    public static String defaultTextColor() {
        return currentSentence;
    }

    public static String loadIntegrationConfig() {
        return currentTranslation;
    }
}
