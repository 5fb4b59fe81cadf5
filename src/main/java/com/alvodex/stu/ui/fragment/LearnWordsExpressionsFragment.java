/*
 * Drives one vocabulary card in a course. initView parses the module JSON into a LearningWord and
 * shows its image. Each visible pass then builds a list of child detail cards, shown one at a time
 * in fl_word_detail. Otto events move through that list, award coins, count accepted readings once
 * per visit and cancel recordings, and each handler acts on the child at fragmentIndex. Tapping
 * the image replays the word or sentence voice that matches the current child. An optional
 * explanation clip is played, paused and stopped through commentHelper, with the ivExplain icon
 * kept in step. onPageVisible rebuilds the children and resets per-visit counters, onPageHidden
 * resets the current child and empties the list, and getReadResult collects coins, credit and
 * recording details from the children into a tracking event and a LearningStatistics record.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.config.SentenceStore;
import app.model.TextTemplate;
import app.di.component.AppComponent;
import app.di.component.StudyFragmentComponent;
import app.core.lib.event.ChangeDetailEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.PreviousPageEvent;
import app.core.lib.event.ReadAcceptationEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.di.ServiceModule3;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.base.presenter.SpeechEvaluator;
import app.ui.contract.EmptyMarker;
import app.presenter.PlainCallback;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.common.widget.AddCoinView;
import app.animation.AnimationType;
import app.ui.guide.GuideManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Subscription;

/**
 * 单词语句Fragment 1.单词朗读听后跟读的单词卡片 2.语句朗读听后跟读卡片
 */
public class LearnWordsExpressionsFragment extends BaseCourseFragment
        implements EmptyMarker {

    /**
     * The word image; clicks on it replay audio, and its touches are forwarded to gestureDetector
     * in setListener.
     */
    @BindView(R.id.iv_index_img) public SimpleDraweeView ivIndexImg;
    /**
     * Receives a new AddCoinView for every RewardEvent handled while the page is visible.
     */
    @BindView(R.id.rl_root) public RelativeLayout rlRoot;
    @BindView(R.id.ivQuestion) public ImageView ivQuestion;

    @BindView(R.id.iv_explain)
    public ImageView ivExplain;
    /**
     * Container of the explanation button; made visible when the expression card opens with an
     * explanation clip, and hidden again by resetExplainState.
     */
    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;

    /**
     * Injected in setupComponent; getReadResult sends its learning event through it, so injection
     * has to happen before that call.
     */
    @Inject
    public PlainCallback tracker;

    /**
     * Child cards in display order, rebuilt by buildFragments on every visible pass and emptied in
     * onPageHidden; handlers read it at fragmentIndex.
     */
    public List<BaseFragment> fragments;

    /**
     * Sentence text of the word; buildFragments fills it from the segments when the JSON has none,
     * and getReadResult uses it as the lookup key for the relearn count.
     */
    public String englishText;
    public String explainAudio;
    public String explainText;
    public LearningWord learningWord;
    public String moduleJson;
    /**
     * Position of the card shown in fl_word_detail; reset to 0 on each rebuild and only moved
     * forward by onChangeDetailFragment.
     */
    public int fragmentIndex;

    /**
     * Set once initView has parsed learningWord; page callbacks and event handlers return early
     * until then.
     */
    public boolean initialized;
    /**
     * Saved across recreation; it chooses the arguments postUpdateEvent gets in onPageVisible, and
     * recordMacReadUsage sets it.
     */
    public boolean finished; // 是否完成该单词的学习,如果完成就默认另外的调用分发事件就不需要发出
    /**
     * Taken in onPageVisible; getReadResult uses the time elapsed since then as the upper bound of
     * the reported listening time.
     */
    public long startTime;
    public String courseId;
    /**
     * Limits refreshAcceptationState to one count per visit; cleared in both onPageVisible and
     * onPageHidden.
     */
    public boolean acceptanceRefreshed;
    public boolean interrupted;
    /**
     * Held so setupImageClick can drop the previous click subscription before adding a new one on
     * each visible pass.
     */
    private Subscription imageClickSubscription;
    /**
     * Updated from the expression card's analysis in getReadResult, saved across recreation and
     * handed to each new DetailExpressionFragment, so the count carries over between rebuilds.
     */
    public int recordCount; // 一共录音的次数,包括成功与失败的

    private String joinSegments(List<String> englishSegments) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < englishSegments.size(); i++) {
            sb.append(englishSegments.get(i) + " ");
        }
        return sb.toString();
    }

    /**
     * Toggles the explanation clip. Pass true while it is playing to show the stop image and pause
     * it; pass false to show the animated icon and start playback. The icon is skipped when the
     * view is unbound, but the audio still changes.
     */
    private void updateExplainIcon(boolean isPlayEmpty) {
        if (isPlayEmpty) {
            if (ivExplain != null) {
                ImageLoader.with(context).load(R.drawable.image_alvodex_default_stop).into(ivExplain);
            }
            commentHelper.pause();
        } else {
            if (ivExplain != null) {
                ImageLoader.with(context).asGif().load(R.drawable.image_explain_audio_alvodex).into(ivExplain);
            }
            commentHelper.play();
        }
    }


    /**
     * Fills the record from getOrCreateCountRecord and sends one learning event. Word fields come
     * from learningWord, then each child adds its own fields and coins, and only the expression
     * card adds credit. With a null learningWord the record is returned without an event, and if
     * onPageHidden has already emptied the list, gold and credit go out as 0.
     */
    @Override
    public LearningStatistics getReadResult() {
        long endTime = System.currentTimeMillis();
        // Milliseconds since onPageVisible set startTime; caps the listening time reported below.
        long d = endTime - startTime;
        LearningStatistics my = getOrCreateCountRecord();
        if (learningWord != null) {
            Map<String, Object> items = new HashMap<>();
            items.put("vocab_id", learningWord.getChecksum());
            items.put("english", learningWord.getEnglish());
            items.put("chinese", learningWord.getChinese());
            items.put("word", learningWord.getWord());
            items.put("image", learningWord.getImage());
            items.put("voice", learningWord.getSentenceVoice());
            long goldTotal = 0; // 合金币
            long creditTotal = 0; // 合学识分

            // Children contribute by type: the word and sentence cards add one field and their
            // coins each, and the expression card adds its analysis fields, coins and credit.
            if (ListU.notEmpty(fragments)) {
                for (Fragment fragment: fragments) {
                    if (fragment instanceof DetailWordFragment) {
                        DetailWordFragment wordFragment = (DetailWordFragment) fragment;
                        items.put("spell_correct", wordFragment.loadIntegrationConfig());
                        goldTotal += wordFragment.defaultTextColor();
                    } else if (fragment instanceof DetailSentenceFragment) {
                        DetailSentenceFragment sentenceFragment = (DetailSentenceFragment) fragment;
                        items.put("spell_phrase_correct", sentenceFragment.isShuffled());
                        goldTotal += sentenceFragment.takeElapsedTime();
                    } else if (fragment instanceof DetailExpressionFragment) {
                        DetailExpressionFragment.AnalysisBean analysisBean =
                                ((DetailExpressionFragment) fragment).loadIntegrationConfig();
                        if (analysisBean != null) {
                            // Kept so the next rebuild and the saved state start the expression
                            // card from this recording count.
                            recordCount = analysisBean.getRecordCount();
                            items.put("evaluation", analysisBean.getEvaluation());
                            // 关键字读的录音次数
                            items.put("keyword_audio_times", analysisBean.getKeywordAudioTimes());
                            // 关键字封装的音频信息
                            items.put("audio_length_array", analysisBean.getAudioLengthArray());
                            // 关键字封装的asr信息
                            items.put("audio_asr_array", analysisBean.getAudioAsrArray());
                            // 关键字封装的每个录音的学识分
                            items.put("audio_credit_array", analysisBean.getAudioCreditArray());
                            // 关键字封装的每个录音的金币
                            items.put("audio_gold_array", analysisBean.getAudioGoldArray());
                            // 关键字封装的每个录音是否失败
                            items.put("audio_error_array", analysisBean.getAudioErrorArray());
                            // 判断关键字学的是sentenceVoice 还是 录音音频
                            items.put("source_voice", analysisBean.getSourceVoice());
                            // 封装每个单词的分数
                            items.put("audio_score_array", analysisBean.getAudioScoreArray());
                            // 封装每个单判断是完整跟读还是补充跟读
                            items.put("accuracy", analysisBean.getAccuracyArray());
                            goldTotal += analysisBean.getAddCoins();
                            creditTotal += analysisBean.getAddCredit();
                        }
                    }
                }
            }
            items.put("gold", goldTotal);
            items.put("credit", creditTotal);
            items.put("interrupted", interrupted);
            items.put("page_times", 1);
            // 求当前是第几次重学
            if (playCount > 0 && StringUtils.isNotEmpty(englishText)) {
                TextTemplate listen = SentenceStore.getInstance().findLatestByKeyAndType(englishText, 500);
                CountPhraseListeningBean bean = new CountPhraseListeningBean();
                // 当前的语句的学习次数
                int count = (listen != null ? listen.getTime().intValue() : 0);
                bean.setLearningCount(count);
                bean.setListeningCount(playCount);
                my.setCountPhraseListeningBean(bean);
                // Reported listening time is the smaller of the total play progress and the time
                // on the page; for example, 8000 ms of play in a 5000 ms visit reports 5000.
                my.setPhraseListen(playTotalProgress > d ? d : playTotalProgress);
            }
            tracker.trackEvent("track", "student_template_learning_vocab", items);
        }
        return my;
    }

    /**
     * Does nothing before initView. Otherwise it posts both flag events with false and resets the
     * card currently shown through its type-specific calls. It then empties the list and stops the
     * explanation clip.
     */
    @Override
    public void onPageHidden() {
        if (!initialized) {
            return;
        }
        acceptanceRefreshed = false;
        OttoManager.getInstance().post(new DualFlagHolder(false));
        OttoManager.getInstance().post(new MultiFlagRecord(false));
        if (ListU.notEmpty(fragments)) {
            BaseFragment fragment = fragments.get(fragmentIndex);
            if (fragment instanceof DetailExpressionFragment) {
                DetailExpressionFragment expressionFragment =
                        (DetailExpressionFragment) fragment;
                expressionFragment.defaultTextColor();
                expressionFragment.loadSpeechResultStandard();
                expressionFragment.resetRecordButtonIcon();
                expressionFragment.setPhraseText();
                expressionFragment.resetFlags();
            } else if (fragment instanceof DetailWordReadReciteFragment) {
                DetailWordReadReciteFragment wordReadReciteFragment =
                        (DetailWordReadReciteFragment) fragment;
                wordReadReciteFragment.defaultTextColor();
                wordReadReciteFragment.loadIntegrationConfig();
                wordReadReciteFragment.resetRecordImage();
                wordReadReciteFragment.setWordText();
                wordReadReciteFragment.resetState();
            } else if (fragment instanceof DetailListenAndReadFragment) {
                DetailListenAndReadFragment listenFragment =
                        (DetailListenAndReadFragment) fragment;
                listenFragment.defaultTextColor();
                listenFragment.recordMacReadUsage();

            } else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                DetailListenAndReadSentenceFragment listenFragment =
                        (DetailListenAndReadSentenceFragment) fragment;
                listenFragment.defaultTextColor();
                listenFragment.recordMacReadUsage();
            }
            // Emptying the list means the next onPageVisible rebuilds every card and starts again
            // at index 0.
            fragments.clear();
        }

        resetExplainState();
    }

    /**
     * Acts only when explanations are enabled and this word has a clip; hides the button container
     * and stops playback.
     */
    private void resetExplainState() {
        if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
            if (rbgIvRipple != null) {
                rbgIvRipple.setVisibility(View.GONE);
            }
            commentHelper.stop();
        }
    }


    /**
     * Runs from initView and on later visits, and returns until the view is initialized, the page
     * is visible and the activity is alive. The click handler and the children are set up first
     * because the sound branch below reads fragments.get(fragmentIndex).
     */
    @Override
    public void onPageVisible() {
        if (!initialized || !visibleToUser) {
            return;
        }
        if (!isActivityAlive()) {
            return;
        }
        // Resubscribing here replaces the click handler of an earlier visit instead of stacking a
        // second one.
        setupImageClick();
        // buildFragments sets fragmentIndex to 0, so the branch below matches the first card of
        // the new list.
        buildFragments();
        //首次进入先点击图片
        GuideManager.getInstance().showKeyed(activity, ivIndexImg,new SpannableString(getString(R.string.touch_img)), 101,"touchImage");
        startTime = System.currentTimeMillis();
        acceptanceRefreshed = false;
        // The arguments depend on whether this word was already finished, a flag that survives
        // recreation through onSaveInstanceState.
        if (finished) {
            postUpdateEvent(true, true, true);
        } else {
            postUpdateEvent(false, true, false);
        }
        // Per-visit play counters read by getReadResult; reset here so an earlier visit is not
        // counted again.
        playCount = 0;
        playTotalProgress = 0;
        postRecordStatus(true);
        if (ListU.notEmpty(fragments)) {
            BaseFragment fragment = fragments.get(fragmentIndex);
            if (fragment instanceof DetailWordFragment) {//不用跟读的先自动朗读
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailExpressionFragment) {
                playAssetSound(learningWord.getSentenceVoice());
                DetailExpressionFragment expressionFragment =
                        (DetailExpressionFragment) fragment;
                expressionFragment.resetRecordButtonVisible();
                expressionFragment.resetFlags();
            } else if (fragment instanceof DetailListenAndReadFragment) {
                playAssetSound(learningWord.getWordVoice());
                DetailListenAndReadFragment listenFragment =
                        (DetailListenAndReadFragment) fragment;
                listenFragment.recordMacReadUsage();
            } else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                playAssetSound(learningWord.getSentenceVoice());
                DetailListenAndReadSentenceFragment listenFragment =
                        (DetailListenAndReadSentenceFragment) fragment;
                listenFragment.recordMacReadUsage();
            }else if (fragment instanceof DetailWordReadReciteFragment) {
                playAssetSound(learningWord.getWordVoice());
                DetailWordReadReciteFragment wordReadReciteFragment =
                        (DetailWordReadReciteFragment) fragment;
                wordReadReciteFragment.resetRecordIcon();
                wordReadReciteFragment.resetState();
            }
        }
        // 进来更新解说的语句
        if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
            // The clip is only prepared here; playback starts when the expression card opens or
            // the explanation icon is tapped.
            commentHelper.prepare(explainAudio);
        }
    }

    /**
     * Pauses the explanation clip and shows the stop icon, but only if explanations are enabled, a
     * clip exists and it is currently playing; called after image taps and from onPause.
     */
    public void loadIntegrationConfig() {
        if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)
                && commentHelper.isPlaying()) {
            if (ivExplain != null) {
                ImageLoader.with(context).load(R.drawable.image_alvodex_default_stop).into(ivExplain);
            }
            commentHelper.pause();
        }
    }

    /**
     * Replays the sentence voice; does nothing until initView has parsed learningWord.
     */
    public void loadSpeechResultStandard() {
        if (learningWord != null) {
            playAssetSound(learningWord.getSentenceVoice());
        }
    }

    /**
     * Marks the word finished; the flag is saved with the instance state and changes the update
     * event posted on later visits.
     */
    public void recordMacReadUsage() {
        this.finished = true;
    }

    /**
     * throttleFirst passes the first click and drops any others within the next 500 ms. The
     * handler scales the image, resets the current card's text colour where it has one, and plays
     * the word voice for word cards or the sentence voice for sentence and expression cards. It
     * then pauses the explanation; errors go to Logger.reportThrowable.
     */
    private void setupImageClick() {
        if (imageClickSubscription != null) {
            imageClickSubscription.unsubscribe();
        }
        imageClickSubscription = RxView.clicks(ivIndexImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            AnimationType.ImageViewScaleXY.getAnimator().animate(ivIndexImg);
            BaseFragment fragment = fragments.get(fragmentIndex);
            if (fragment instanceof DetailWordFragment) {
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailExpressionFragment) {
                DetailExpressionFragment expressionFragment =
                        (DetailExpressionFragment) fragment;
                expressionFragment.defaultTextColor();
                playAssetSound(learningWord.getSentenceVoice());
            }else if (fragment instanceof DetailWordReadReciteFragment) {
                DetailWordReadReciteFragment wordReadReciteFragment =
                        (DetailWordReadReciteFragment) fragment;
                wordReadReciteFragment.defaultTextColor();
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailListenAndReadFragment) {
                DetailListenAndReadFragment listenFragment =
                        (DetailListenAndReadFragment) fragment;
                listenFragment.defaultTextColor();
                playAssetSound(learningWord.getWordVoice());
            }else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                DetailListenAndReadSentenceFragment listenFragment =
                        (DetailListenAndReadSentenceFragment) fragment;
                listenFragment.defaultTextColor();
                playAssetSound(learningWord.getSentenceVoice());
            } else if (fragment instanceof DetailSentenceFragment) {
                playAssetSound(learningWord.getSentenceVoice());
            }
            loadIntegrationConfig();
        }, Logger::reportThrowable);
    }

    /**
     * Always starts with the read-recite card and the word card. A word with at most one English
     * segment gets a single expression card; otherwise an expression card and a sentence card
     * built from the segments follow, so three segments give four cards. The first card is
     * committed with commitAllowingStateLoss, which does not throw if the state was already saved.
     */
    public void buildFragments() {
        if (!isActivityAlive()) {
            return;
        }
        fragments = new ArrayList<>();
        ArrayList<String> phrases = new ArrayList<>();
        fragments.add(DetailWordReadReciteFragment.newInstance(courseId,learningWord));
        fragments.add(DetailWordFragment.newInstance(learningWord));

        List<String> englishSegments = learningWord.getEnglishSegments();
        if (ListU.notEmpty(englishSegments)) {
            // Text from the JSON takes precedence; only when it is empty does the joined text,
            // trailing space included, become both english and englishText.
            if (StringUtils.isEmpty(englishText)) {
                learningWord.setEnglish(joinSegments(englishSegments));
                englishText = learningWord.getEnglish();
            }
        }

        if (!ListU.notEmpty(englishSegments) || englishSegments.size() <= 1) {
            fragments.add(DetailExpressionFragment.newInstance(courseId,learningWord, true, recordCount));
        } else {
            // The sentence card gets its own copy of the segments.
            phrases.addAll(englishSegments);
            fragments.add(DetailExpressionFragment.newInstance(courseId, learningWord, false, recordCount));
            fragments.add(DetailSentenceFragment.newInstance(true, phrases));
        }
        fragmentIndex = 0;
        getChildFragmentManager().beginTransaction()
                .replace(R.id.fl_word_detail, fragments.get(fragmentIndex)).commitAllowingStateLoss();
    }

    /**
     * Arguments are read back by getArgs under the same keys, COURSE_ID and moduleJson.
     */
    public static LearnWordsExpressionsFragment newInstance(String courseId, String moduleJson) {
        LearnWordsExpressionsFragment f = new LearnWordsExpressionsFragment();
        Bundle b = new Bundle();
        b.putString("COURSE_ID", courseId);
        b.putString("moduleJson", moduleJson);
        f.setArguments(b);
        return f;
    }


    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            courseId = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
        }
    }

    /**
     * Parses moduleJson into learningWord; the following lines dereference it, so the parse must
     * yield an object. The image is loaded from a local file path built by StaticResources.
     * initialized is set just before onPageVisible so its guard passes on this first pass.
     */
    @Override
    public void initView() {
        acceptanceRefreshed = false;
        learningWord = GsonU.convert(moduleJson, LearningWord.class);
        englishText = learningWord.getEnglish();
        explainAudio = learningWord.getExplain_audio();
        explainText = learningWord.getExplain_text();
        ivIndexImg
                .setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getImagePath(learningWord.getImage()),
                                               0, 0));
        initialized = true;
        onPageVisible();
    }

    @Override
    public void onCreate(Bundle bundle) {
        // Restores finished and recordCount, defaulting to false and 0, before the base class's
        // onCreate runs.
        if (bundle != null) {
            finished = bundle.getBoolean("isFinish", false);
            recordCount = bundle.getInt("recordCount", 0);
        }
        super.onCreate(bundle);
    }

    /**
     * Only acts while visible: resets the current card's text colour, which each card class
     * defines separately, and pauses the explanation clip.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (ListU.notEmpty(fragments)) {
                BaseFragment fragment = fragments.get(fragmentIndex);
                if (fragment instanceof DetailExpressionFragment) {
                    ((DetailExpressionFragment) fragment).defaultTextColor();
                } else if (fragment instanceof DetailListenAndReadFragment) {
                    ((DetailListenAndReadFragment) fragment).defaultTextColor();
                } else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                    ((DetailListenAndReadSentenceFragment) fragment).defaultTextColor();
                } else if (fragment instanceof DetailWordReadReciteFragment) {
                    ((DetailWordReadReciteFragment) fragment).defaultTextColor();
                }
            }
            loadIntegrationConfig();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        // Keys must match the ones onCreate reads back.
        bundle.putBoolean("isFinish", finished);
        bundle.putInt("recordCount", recordCount);
        super.onSaveInstanceState(bundle);
    }

    /**
     * Builds the study component with this fragment as model source and injects tracker.
     */
    @Override
    public void setupComponent(AppComponent injector) {
        ServiceModule3 module = new ServiceModule3();
        module.setModelSource(this);
        StudyFragmentComponent.builder()
                .appComponent(injector)
                .studyModule(module)
                .build()
                .inject(this);
    }

    /**
     * Moves to the next card and plays its voice; on the last card the event is ignored, so with
     * four cards the index stops at 3. Entering the expression card when a clip exists also shows
     * the explanation button, starts the clip and shows a keyed guide before the sentence voice
     * plays.
     */
    @Subscribe
    public void onChangeDetailFragment(final ChangeDetailEvent changeDetailEvent) {
        if (!initialized || !visibleToUser) {
            return;
        }
        if (fragmentIndex < fragments.size() - 1) {
            fragmentIndex++;
            BaseFragment fragment = fragments.get(fragmentIndex);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.fl_word_detail, fragment).commitAllowingStateLoss();
            if (fragment instanceof DetailWordFragment) {
                //图片 接着读单词朗读
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailSentenceFragment) {
                playAssetSound(learningWord.getSentenceVoice());
            } else if (fragment instanceof DetailExpressionFragment) {
                if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
                    //让解释的播放按钮可见
                    rbgIvRipple.setVisibility(View.VISIBLE);
                    updateExplainIcon(false);
                    GuideManager.getInstance().showKeyed(activity,rbgIvRipple,new SpannableString(getString(R.string.touch_explain)),7, "touch_explain");
                }
                playAssetSound(learningWord.getSentenceVoice());
            } else if (fragment instanceof DetailWordReadReciteFragment) {
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailListenAndReadFragment) {
                playAssetSound(learningWord.getWordVoice());
            } else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                playAssetSound(learningWord.getSentenceVoice());
            }
        }
    }

    /**
     * Each reward resets progress to 0 and adds a new coin view to rlRoot showing the amount.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent event) {
        if (!initialized || !visibleToUser) {
            return;
        }
        setProgress(0);
        AddCoinView addCoinView = new AddCoinView(context, event.getStyle());
        rlRoot.addView(addCoinView);
        addCoinView.showCoinGain(event.getAmount());
    }


    /**
     * Counts the word on the read-recite card or the English sentence on the expression card, at
     * most once per visit; other cards set the flag without counting.
     */
    @Subscribe
    public void refreshAcceptationState(ReadAcceptationEvent readAcceptation) {
        if (!initialized || !visibleToUser || acceptanceRefreshed) {
            return;
        }
        if (learningWord != null) {
            BaseFragment fragment = fragments.get(fragmentIndex);
            if (fragment instanceof DetailWordReadReciteFragment) {
                accumulateWordCounts(learningWord.getWord());
            } else if (fragment instanceof DetailExpressionFragment) {
                accumulateWordCounts(learningWord.getEnglish());
            }
        }
        acceptanceRefreshed = true;
    }

    /**
     * Cancels any recording on the current card's speech evaluator, skipping card types without
     * one and a null presenter.
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (initialized && visibleToUser) {
            BaseFragment fragment = fragments.get(fragmentIndex);
            if (fragment instanceof DetailListenAndReadFragment) {
                SpeechEvaluator presenter =
                        ((DetailListenAndReadFragment) fragment).presenter;
                if (presenter != null) {
                    presenter.cancelRecording();
                }
            } else if (fragment instanceof DetailListenAndReadSentenceFragment) {
                SpeechEvaluator presenter =
                        ((DetailListenAndReadSentenceFragment) fragment).presenter;
                if (presenter != null) {
                    presenter.cancelRecording();
                }
            } else if (fragment instanceof DetailExpressionFragment) {
                SpeechEvaluator presenter =
                        ((DetailExpressionFragment) fragment).presenter;
                if (presenter != null) {
                    presenter.cancelRecording();
                }
            } else if (fragment instanceof DetailWordReadReciteFragment){
                SpeechEvaluator presenter =
                        ((DetailWordReadReciteFragment) fragment).presenter;
                if (presenter != null) {
                    presenter.cancelRecording();
                }
            }
        }
    }

    /**
     * Sets the question icon to GONE when the activity is alive and the view is bound.
     */
    public void hideQuestionIcon(boolean isVisible) {
        if (!isActivityAlive()) {
            return;
        }
        if (ivQuestion != null) {
            ivQuestion.setVisibility(View.GONE);
        }
    }


    @Override
    public int setView() {
        return R.layout.frg_learn_words_expression;
    }

    /**
     * A rightward fling longer than 100 px, whose horizontal distance is over twice the vertical
     * one, posts PreviousPageEvent. For example, dx 150 with dy 50 gives 3 and posts, while dx 150
     * with dy 100 gives 1.5 and does not. With dy 0 the float division yields infinity, which also
     * passes. The base handler runs after the check, and any exception is reported as a debug
     * event.
     */
    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            if (e2.getX() - e1.getX() > 100.0F &&
                    (e2.getX() - e1.getX()) / (Math.abs(e2.getY() - e1.getY())) > 2.0F) {
                OttoManager.getInstance().post(new PreviousPageEvent());
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
            String str = "自主学习  非学员不能去前一个页面 " + LearnWordsExpressionsFragment.class.getName()
                    + ";滑动异常";
            EventTracker.reportDebug(str);
        }
    }

    @Override
    public void setListener() {
        // Returning false lets the image go on to handle its click after the gesture detector has
        // seen the event.
        ivIndexImg.setOnTouchListener((view, motionEvent) -> {
            gestureDetector.onTouchEvent(motionEvent);
            return false;
        });

        // Only a CourseLearnActivity host gets the onEmptyHook call; other hosts ignore the tap.
        RxView.clicks(ivQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);

        // Resets the expression card's text colour, then toggles the clip by passing its current
        // playing state to updateExplainIcon.
        RxView.clicks(ivExplain).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
                BaseFragment fragment = fragments.get(fragmentIndex);
                if (fragment instanceof DetailExpressionFragment) {
                    DetailExpressionFragment expressionFragment =
                            (DetailExpressionFragment) fragment;
                    expressionFragment.defaultTextColor();
                }
                updateExplainIcon(commentHelper.isPlaying());
            }
        }, Logger::reportThrowable);
        // When the clip ends, the play icon is shown and the helper is stopped.
        commentHelper.setOnCompleteListener(() -> {
            if (ivExplain != null) {
                ImageLoader.with(context).load(R.drawable.image_alvodex_default_play).into(ivExplain);
            }
            commentHelper.stop();
        });
    }
}
