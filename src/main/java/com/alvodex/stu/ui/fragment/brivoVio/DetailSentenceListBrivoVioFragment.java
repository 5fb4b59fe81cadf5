/*
 * Shows a media item's text as a growing list of sentences for read-aloud practice. initView
 * builds the RecyclerView and adapter and starts the presenter with the media. showTags stores
 * per-sentence answer texts and the whole cleaned text, and showTable stores every sentence and
 * shows the first. Otto events then drive progress: onRecordStatusChange and
 * operNotMemberShowNextItem count attempts per sentence, and either reveal the next sentence or,
 * once the adapter holds every sentence, post FinishAllEvent. The adapter's item count doubles as
 * the index of the next sentence, so sentenceLists and audioSentences must line up index by index
 * with what the adapter shows.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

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
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.fragment.LearnAudioFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.squareup.otto.Subscribe;

import app.brivovio.callback.SentenceListCallback;
import app.presenter2.MediaTextSplitter;
import app.util.TextFormatter;
import app.ui.guide.GuideManager;
import app.contract.interact.DetailSentenceListBrivoVioContact;
import app.event.FlagHolder;
import app.event.RefreshPositionEvent;
import app.event.StateFlag;
import app.event.ToggleState;
import app.core.main.event.FinishAllEvent;
import app.event.RecordStatusEvent;
import app.core.main.event.RepeatFlagEvent;
import app.event.FlagEvent;
import app.core.main.event.AdvanceFlagEvent;
import app.event.NextItemEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class DetailSentenceListBrivoVioFragment extends BaseCourseBrivoVioFragment implements DetailSentenceListBrivoVioContact.DetailSentenceListView {
    /**
     * Added to the inherited wordCount by getTotalStems; nothing in this class assigns it, so its
     * value comes from outside.
     */
    public int baseStemCount;
    public BaseLearnMedia learnMedia;
    public int type;
    public DetailSentenceListBrivoVioContact.DetailSentenceListPresenter presenter;
    public SentenceListAdapter sentenceAdapter;
    /**
     * Every sentence of the text, each a list of word tokens; the adapter shows a prefix of this
     * list, and comparing its size with the adapter's item count tells whether sentences remain.
     */
    public List<List<String>> sentenceLists;
    /**
     * Answer text per sentence, read at the same index as sentenceLists when record status 1
     * arrives.
     */
    public List<String> audioSentences;
    /**
     * Attempts on the current sentence: starts at 1 and advanceItem sets it back to 1, so an
     * attempt that ends while it is 2 or more takes the move-on branch in the event handlers.
     */
    public int repeatCount;
    /**
     * Static, so the value is shared by every instance and outlives this fragment; set while
     * handling record status 1.
     */
    public static String currentSentence;
    public static String currentAnswer;
    /**
     * Whole text, cleaned and trimmed, used as the answer in whole-text mode.
     */
    public String audioText;
    public LinearLayoutManager layoutManager;
    /**
     * Set only at the end of initView; the event handlers ignore events until then, so they stay
     * idle for good when learnMedia was null.
     */
    public boolean ready;
    /**
     * Chooses whole-text mode in record status 1; initView clears it and nothing else in this
     * class sets it.
     */
    public boolean finishedAll;

    @BindView(R.id.rv_detail_sentence_list)
    public RecyclerView rvDetailSentenceList;

    /**
     * Static, so callers read the sentence last chosen by whichever instance handled record status
     * 1.
     */
    public static String getCurrentSentence() {
        return currentSentence;
    }

    public static String getCurrentAnswer() {
        return currentAnswer;
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_sentence_list;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {
        // Reads the keys written by newInstance; without arguments learnMedia stays null and
        // initView sets nothing up.
        if (args != null) {
            learnMedia = (BaseLearnMedia) args.getSerializable("learnVideoBean");
            type = args.getInt("type");
        }
    }

    @Override
    public void initView() {
        // With no media no adapter or presenter exists and ready stays false, so every
        // ready-guarded handler stays inert.
        if (learnMedia == null)
            return;
        presenter = new MediaTextSplitter(this);
        repeatCount = 1;
        finishedAll = false;
        sentenceLists = new ArrayList<>();
        audioSentences = new ArrayList<>();
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvDetailSentenceList.setLayoutManager(layoutManager);
        sentenceAdapter = new SentenceListAdapter(activity, learnMedia);
        rvDetailSentenceList.setAdapter(sentenceAdapter);
        // ready is set and the adapter attached before the presenter calls, so sentence callbacks
        // that arrive during them find everything in place.
        ready = true;
        OttoManager.getInstance().post(new FlagHolder(false));
        presenter.onMediaEnd(learnMedia);
        presenter.onMediaStart(learnMedia);
    }

    @Override
    public void onShown() {
        // Runs only after initView and while visible: resets the inherited word count, shows the
        // guide keyed "recorder_next" on the parent's record button when that button is visible,
        // and posts FlagEvent(true, true) whatever the parent type.
        if (ready && visibleToUser) {
            wordCount = 0;
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoBrivoVioFragment) {
                LearnVideoBrivoVioFragment videoFragment = (LearnVideoBrivoVioFragment) parentFragment;
                if (videoFragment.btnRecord.getVisibility() == View.VISIBLE) {
                    SpannableString recorderNext = new SpannableString(getString(R.string.recorder_next));
                    GuideManager.getInstance().showKeyed(activity, videoFragment.btnRecord, recorderNext, 1, "recorder_next");
                }

            } else if (parentFragment instanceof LearnAudioBrivoVioFragment) {
                LearnAudioBrivoVioFragment audioFragment = (LearnAudioBrivoVioFragment) parentFragment;
                if (audioFragment.btnRecord.getVisibility() == View.VISIBLE) {
                    SpannableString recorderNext = new SpannableString(getString(R.string.recorder_next));
                    GuideManager.getInstance().showKeyed(activity, audioFragment.btnRecord, recorderNext, 1, "recorder_next");
                }
            }
            OttoManager.getInstance().post(new FlagEvent(true, true));
        }
    }

    /**
     * Concatenates tokens with no separator, so tokens must carry their own spacing; for example
     * ["Hello", " world"] gives "Hello world", and a null or empty list gives an empty string.
     */
    private String joinSentence(List<String> sentence) {
        StringBuilder builder = new StringBuilder();
        if (ListU.notEmpty(sentence)) {
            for (String word : sentence) {
                builder.append(word);
            }
        }
        return builder.toString();
    }

    /**
     * Same concatenation over every sentence in order, skipping null or empty sentences; the outer
     * list must not be null.
     */
    private String joinAllSentences(List<List<String>> sentence) {
        StringBuilder builder = new StringBuilder();
        for (List<String> sentences : sentence) {
            if (ListU.notEmpty(sentences)) {
                for (String word : sentences) {
                    builder.append(word);
                }
            }
        }
        return builder.toString();
    }

    @Override
    public void setListener() {
        // Requires the adapter created in initView.
        sentenceAdapter.setListener(new SentenceListCallback(this));
    }

    /**
     * Description: 显示标签
     */

    @Override
    public void showTags(List<String> tags, String sentences) {
        // An empty tag list keeps the previous answers rather than clearing them; audioText is
        // cleaned then trimmed, and stays unchanged when sentences is empty.
        if (ListU.notEmpty(tags)) {
            audioSentences.clear();
            audioSentences.addAll(tags);
        }
        if (StringUtils.isNotEmpty(sentences)) {
            audioText = TextFormatter.cleanText(sentences);
            if (StringUtils.isNotEmpty(audioText))
                audioText = audioText.trim();
        }
    }

    /**
     * Annotations are set even when paragraphs is empty. Otherwise all sentences are replaced,
     * only the first goes into the adapter, and its stemmed word count is added and looked up.
     * Example: three paragraphs give sentenceLists size 3 and item count 1, leaving two sentences
     * to reveal.
     */
    @Override
    public void showTable(List<List<String>> paragraphs, SparseArray<String> trans) {
        sentenceAdapter.setAnnotations(trans);
        if (ListU.notEmpty(paragraphs)) {
            sentenceLists.clear();
            sentenceLists.addAll(paragraphs);
            List<String> translation = sentenceLists.get(0);
            sentenceAdapter.addSentence(translation);
            String sentenceText = joinSentence(translation);
            List<String> words = StemmerU.stemWord(sentenceText);
            wordCount += words.size();
            lookupWord(sentenceText, type);
        }
    }

    /**
     * Description: 跟读界面录音触发的方法
     * 判断录音状态设置不同状态，表现在rv上，根据repeatCount刷新规则
     */
    @Subscribe
    public void onRecordStatusChange(RecordStatusEvent statusEvent) {
        // Events are ignored unless this fragment and its parent are both visible;
        // getParentFragment() must be non-null here.
        if (ready && visibleToUser && getParentFragment().getUserVisibleHint()) {
            // Statuses 0 and 2 share one branch and status 1 prepares the current sentence and
            // answer; any other value does nothing.
            int recordStatus = statusEvent.getCount();
            switch (recordStatus) {
                case 0:
                case 2:
                    // Sentences remain. From the second attempt on, the adapter shows the current
                    // sentence with the next and the list scrolls to the end; before that only the
                    // current one is shown again. Example: 3 sentences, item count 1, repeatCount
                    // 1 takes the else branch and makes repeatCount 2, so the next status 0 takes
                    // the first branch.
                    if (sentenceLists.size() != sentenceAdapter.getItemCount()) {
                        if (repeatCount >= 2) {
                            sentenceAdapter.showCurrentWithNext();
                            OttoManager.getInstance().post(new RepeatFlagEvent(true));
                            OttoManager.getInstance().post(new FlagHolder(false));
                            rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, sentenceAdapter.getItemCount());
                        } else {
                            OttoManager.getInstance().post(new RepeatFlagEvent(false));
                            sentenceAdapter.showCurrentSentence();
                        }
                        repeatCount++;
                    } else {
                        // Every sentence is already shown, so the second attempt on the last one
                        // posts FlagHolder(true) and FinishAllEvent instead of advancing.
                        if (repeatCount >= 2) {
                            sentenceAdapter.showCurrentSentence();
                            OttoManager.getInstance().post(new RepeatFlagEvent(true));
                            OttoManager.getInstance().post(new FlagHolder(true));
                            OttoManager.getInstance().post(new FinishAllEvent());
                        } else {
                            OttoManager.getInstance().post(new RepeatFlagEvent(false));
                            OttoManager.getInstance().post(new FlagHolder(false));
                            sentenceAdapter.showCurrentSentence();
                        }
                        repeatCount++;
                    }
                    break;
                case 1:
                    // Posted in both modes; its enabled flag is false sentence by sentence and
                    // true in whole-text mode.
                    ToggleState stub = new ToggleState();
                    if (!finishedAll) {
                        sentenceAdapter.showSplitView();
                        // The adapter holds sentences 0 to count-1 in order, so this is the last
                        // shown sentence; the bounds check covers an empty adapter, which leaves
                        // both statics empty.
                        int po = sentenceAdapter.getItemCount() - 1;
                        if (po >= 0 && po < sentenceLists.size()) {
                            currentSentence = joinSentence(sentenceLists.get(po));
                            currentAnswer = TextFormatter.cleanText(audioSentences.get(po));
                            if (StringUtils.isNotEmpty(currentAnswer))
                                currentAnswer = currentAnswer.trim();
                        } else {
                            currentSentence = "";
                            currentAnswer = "";
                        }
                        // A LearnAudioFragment parent with more than one sentence clears the
                        // answer and smooth-scrolls to the end, and with one sentence jumps to the
                        // top; any other parent pins the last item to the top.
                        if (getParentFragment() instanceof LearnAudioFragment) {
                            if (sentenceLists.size() != 1) {
                                currentAnswer = "";
                                rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, sentenceAdapter.getItemCount());
                            } else {
                                layoutManager.scrollToPositionWithOffset(0, 0);
                            }
                        } else {
                            layoutManager.scrollToPositionWithOffset(sentenceAdapter.getItemCount() - 1, 0);
                        }
                        stub.setEnabled(false);
                    } else {
                        // Whole-text mode: every sentence joined becomes the sentence and is
                        // looked up, with audioText as the answer.
                        currentSentence = joinAllSentences(sentenceLists);
                        currentAnswer = audioText;
                        lookupWord(currentSentence, type);
                        layoutManager.scrollToPositionWithOffset(0, 0);
                        stub.setEnabled(true);
                    }
                    OttoManager.getInstance().post(stub);
                    break;
            }
        }
    }

    @Subscribe
    public void refreshRvPosition(RefreshPositionEvent event) {
        // A single-item list is left alone; otherwise the last item is pinned to the top. This
        // handler has no ready check, so it needs initView to have run.
        if (sentenceAdapter.getItemCount() != 1) {
            layoutManager.scrollToPositionWithOffset(sentenceAdapter.getItemCount() - 1, 0);
        }
    }

    @Subscribe
    public void operNotMemberShowNextItem(StateFlag statex) {
        // Moves on without recording. An inactive flag advances at once when sentences remain and
        // does nothing on the last. An active flag needs two calls per sentence (repeatCount 1
        // then 2) before advancing, and on the last sentence finishes as onRecordStatusChange
        // does.
        if (ready && visibleToUser) {
            if (sentenceLists.size() != sentenceAdapter.getItemCount()) {
                if (statex.isActive()) {
                    if (repeatCount >= 2) {
                        OttoManager.getInstance().post(new RepeatFlagEvent(true));
                        OttoManager.getInstance().post(new FlagHolder(false));
                        rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, sentenceAdapter.getItemCount());
                        sentenceAdapter.setAutoPlay(false);
                        // advanceItem sets repeatCount back to 1, so the next sentence again needs
                        // two active calls.
                        advanceItem(false);
                    } else {
                        OttoManager.getInstance().post(new RepeatFlagEvent(false));
                        repeatCount++;
                    }
                } else {
                    sentenceAdapter.setAutoPlay(false);
                    advanceItem(false);
                }
            } else if (statex.isActive()) {
                if (repeatCount >= 2) {
                    sentenceAdapter.showCurrentSentence();
                    OttoManager.getInstance().post(new RepeatFlagEvent(true));
                    OttoManager.getInstance().post(new FlagHolder(true));
                    OttoManager.getInstance().post(new FinishAllEvent());
                } else {
                    OttoManager.getInstance().post(new RepeatFlagEvent(false));
                    OttoManager.getInstance().post(new FlagHolder(false));
                    repeatCount++;
                }
            }
        }
    }

    @Override
    public void onEmptyCommand() {

    }

    /**
     * Description: 显示下一条小句
     */
    public void advanceItem(boolean fromRecord) {
        // Precondition: sentences remain, since the item count indexes the next sentence. Example:
        // item count 2 reads sentence 2, the third, and addSentence then makes the count 3; with
        // every sentence shown, get throws IndexOutOfBoundsException.
        repeatCount = 1;
        OttoManager.getInstance().post(new NextItemEvent());
        OttoManager.getInstance().post(new AdvanceFlagEvent(false));
        List<String> nextSentence = sentenceLists.get(sentenceAdapter.getItemCount());
        // Only moves not started by recording reopen the parent's audio; other parent types are
        // skipped.
        if (!fromRecord) {
            Fragment parentFragment = getParentFragment();
            if (parentFragment instanceof LearnVideoFragment) {
                LearnVideoFragment videoFragment = (LearnVideoFragment) parentFragment;
                videoFragment.openAudio();
            } else if (parentFragment instanceof LearnAudioFragment) {
                LearnAudioFragment audioFragment = (LearnAudioFragment) parentFragment;
                audioFragment.openAudio();
            }
        }
        sentenceAdapter.addSentence(nextSentence);
        String sentenceNext = joinSentence(nextSentence);
        List<String> wordsNext = StemmerU.stemWord(sentenceNext);
        wordCount += wordsNext.size();
        lookupWord(sentenceNext, type);
        // Audio parents smooth-scroll to the new end; others stack from the end and pin the newest
        // item to the top.
        if (getParentFragment() instanceof LearnAudioFragment) {
            rvDetailSentenceList.getLayoutManager().smoothScrollToPosition(rvDetailSentenceList, null, sentenceAdapter.getItemCount());
        } else {
            layoutManager.setStackFromEnd(true);
            layoutManager.scrollToPositionWithOffset(sentenceAdapter.getItemCount() - 1, 0);
        }
    }

    public int getTotalStems() {
        // Words counted since the last onShown reset, from showTable and each advanceItem, plus
        // baseStemCount.
        return wordCount + baseStemCount;
    }

    /**
     * Pairs with getArgs through the "learnVideoBean" and "type" keys.
     */
    public static DetailSentenceListBrivoVioFragment newInstance(BaseLearnMedia learnMedia, int type) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("learnVideoBean", learnMedia);
        bundle.putInt("type", type);
        DetailSentenceListBrivoVioFragment fragment = new DetailSentenceListBrivoVioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
