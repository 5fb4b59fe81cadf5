/*
 * Shows one vocabulary and sentence template. It parses the module JSON into a LearningWord,
 * builds a list of child fragments from the word's omnipotent_im orders, and swaps them into a
 * single container as orders arrive or as children ask to advance. Visibility drives the life
 * cycle: initView marks the fragment created and calls onShown, which rebuilds the children,
 * resets the counters and prepares the explain audio. onHidden resets the current child and clears
 * every list, so the next onShown starts fresh. Taps on the image and the explain button play
 * audio, and getLearningStatistics gathers all children's results into one tracked event.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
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
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.presenter.PlainCallback;
import app.config.SentenceStore;
import app.model.TextTemplate;
import app.di.component.AppComponent;
import app.event.ChangeDetailFragmentEvent;
import core.lib.app.event.InteractEnableEvent;
import core.lib.app.event.InteractStateEvent;
import app.event.PreviousPageEvent;
import app.event.RefreshAcceptationEvent;
import app.event.ReleaseAudioEvent;
import core.lib.app.event.ShowAddGoldEvent;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.presenter2.OralPresenter;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.common.widget.AddCoinView;
import app.animation.AnimationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Subscription;

/**
 * <p>
 * 学习单词句型
 */
public class LearnWordsExpressionsBrivoVioFragment extends BaseCourseBrivoVioFragment {

    @BindView(R.id.iv_index_img)
    public SimpleDraweeView ivIndexImg;
    @BindView(R.id.rl_root)
    public RelativeLayout rlRoot;
    @BindView(R.id.iv_explain)
    public ImageView ivExplain;
    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;

    /**
     * Course id from the arguments, handed to the read-recite and expression children.
     */
    public String l_courseID;
    /**
     * The current order with any _audio suffix removed; onReceiveOrder compares incoming orders
     * against it.
     */
    public String currentOrder;
    /**
     * Set once initView has run; the visibility and event handlers do nothing until then.
     */
    public boolean isCreate;
    public String moduleJson;
    public LearningWord learningWord;
    public PlainCallback strategy;
    /**
     * Index into childFragments of the child on screen; most handlers act on
     * childFragments.get(currentStep).
     */
    public int currentStep;
    public List<BaseFragment> childFragments;
    /**
     * isFinish survives recreation and selects the flags posted in onShown; isInterrupt is
     * reported in the statistics.
     */
    public boolean isInterrupt, isFinish;
    /**
     * Recording count that survives recreation, is passed to a new expression child and is
     * refreshed from its analysis in getLearningStatistics.
     */
    public int recordCount;
    public String name;
    /**
     * Limits refreshAcceptationState to one count per visit; it is cleared in onShown and
     * onHidden.
     */
    public boolean acceptationRefreshed;
    /**
     * Time of the last onShown, used to compute the study time.
     */
    public long currentTime;
    public String explainAudio;
    public String explainText;
    /**
     * Keys are the order kinds already added, so each kind is added once per build; the value is
     * the index of that order in omnipotent_im.
     */
    public Map<String, Integer> step_map;
    /**
     * Maps an order kind to the fixed child index that onReceiveOrder switches to.
     */
    public Map<String, Integer> fragment_position;
    public String countText = "0";//统计数据
    /**
     * Image click subscription, replaced on each onShown.
     */
    private Subscription imageClickSubscription;

    /**
     * Stores the course id and module JSON under the keys that getArgs reads back.
     */
    public static LearnWordsExpressionsBrivoVioFragment newInstance(String param1, String param2) {
        LearnWordsExpressionsBrivoVioFragment fragment = new LearnWordsExpressionsBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", param1);
        args.putString("moduleJson", param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            l_courseID = bundle.getString("COURSE_ID");
            moduleJson = bundle.getString("moduleJson");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_words_expression_take_interact;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Used only to send the tracking event in getLearningStatistics.
        strategy = new OralPresenter(null);
        step_map = new HashMap<>();
        fragment_position = new HashMap<>();
        childFragments = new ArrayList<>();
        acceptationRefreshed = false;
        // moduleJson must hold a LearningWord; nearly every later method reads learningWord.
        learningWord = GsonU.convert(moduleJson, LearningWord.class);
        name = learningWord.getEnglish();//记录当前页面的英文
        explainAudio = learningWord.getExplain_audio();//记录讲解音频的文件名
        explainText = learningWord.getExplain_text();//记录讲解音频的文本内容
        // Loads the locally saved image file, sized to 500 by 300.
        ivIndexImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(learningWord.getImage()), 500, 300));
        // Set before onShown so that its isCreate check passes on this first call.
        isCreate = true;
        onShown();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // isFinish and recordCount are restored before super.onCreate, so showChildFragments can
        // later hand them to a new expression child.
        if (savedInstanceState != null) {
            isFinish = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void setListener() {
        ivIndexImg.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Touches feed the gesture detector used by onFlingGesture; returning false leaves
                // the event unconsumed, so the click handler still fires.
                gestureDetector.onTouchEvent(event);
                return false;
            }
        });
        // throttleFirst keeps only the first tap in each 500 ms window. When explain audio
        // applies, a tap closes the expression child's popup, then stops playback if it is playing
        // and starts it otherwise.
        RxView.clicks(ivExplain).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
                BaseFragment fragment = childFragments.get(currentStep);
                if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型页面的时候
                    ((DetailExpressionBrivoVioFragment) fragment).dismissAnnotationPopup();//暂停自由对话
                }
                toggleExplain(takeHelper.isPlaying());
            }
        }, Logger::reportThrowable);
        // When the explain audio finishes, the button goes back to the play icon and the helper is
        // stopped.
        takeHelper.setOnCompleteListener(() -> {
            if (ivExplain != null) {
                ImageLoader.with(context).load(Integer.valueOf(R.drawable.image_alvodex_default_play)).into(ivExplain);
            }
            takeHelper.stop();
        });

    }

    @Override
    public void onPause() {
        super.onPause();
        // Only the visible template pauses its current child and the explain audio.
        if (visibleToUser) {
            if (ListU.notEmpty(childFragments)) {//当数据不为空的时候
                BaseFragment fragment = childFragments.get(currentStep);
                if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型页面的时候
                    ((DetailExpressionBrivoVioFragment) fragment).dismissAnnotationPopup();//暂停自由对话
                } else if (fragment instanceof DetailWordReadReciteBrivoVioFragment) {//当是单词跟着说和单词背一背的时候
                    ((DetailWordReadReciteBrivoVioFragment) fragment).resumeRecordFlow();
                }
            }
            // The explain audio is stopped whatever type the current child is.
            stopExplain();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saved so that a recreated fragment keeps its finished state and recording count.
        outState.putBoolean("isFinish", isFinish);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        // Milliseconds since the last onShown.
        long l_studyTime = System.currentTimeMillis() - currentTime;
        LearningStatistics studyHistory = getLearningStatisticsOrNew();
        if (learningWord != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("vocab_id", learningWord.getChecksum());
            params.put("english", learningWord.getEnglish());
            params.put("chinese", learningWord.getChinese());
            params.put("word", learningWord.getWord());
            params.put("image", learningWord.getImage());
            params.put("voice", learningWord.getSentenceVoice());
            // gold sums the elapsed-time values consumed from the word and sentence children plus
            // the expression child's coins; credit comes only from the expression child.
            Long gold = 0L;
            Long credit = 0L;
            if (ListU.notEmpty(childFragments)) {//当碎片不为空的时候
                // Every child is visited, not only the current one, so the results of all steps in
                // this visit are reported.
                for (Fragment fragment : childFragments) {
                    if (fragment instanceof DetailWordBrivoVioFragment) {//当是单词细节模块的时候
                        DetailWordBrivoVioFragment fragment2 = (DetailWordBrivoVioFragment) fragment;
                        params.put("spell_correct", fragment2.isReadyState());//拼写是否正确
                        gold += fragment2.consumeElapsedTime();
                    } else if (fragment instanceof DetailSentenceBrivoVioFragment) {//当是句子拼写的时候
                        DetailSentenceBrivoVioFragment fragment2 = (DetailSentenceBrivoVioFragment) fragment;
                        params.put("spell_phrase_correct", fragment2.isShuffled());
                        gold += fragment2.consumeElapsedTime();
                    } else if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型的时候
                        DetailExpressionBrivoVioFragment expressionBrivoVioFragment = (DetailExpressionBrivoVioFragment) fragment;
                        DetailExpressionBrivoVioFragment.AnalysisBean analysisBean = expressionBrivoVioFragment.buildAnalysisBean();
                        if (analysisBean != null) {
                            // Updating recordCount here means a later rebuild passes the new count
                            // to the expression child.
                            recordCount = analysisBean.getRecordCount();
                            params.put("evaluation", analysisBean.getEvaluation());
                            params.put("keyword_audio_times", analysisBean.getKeywordAudioTimes());
                            params.put("audio_length_array", analysisBean.getAudioLengthArray());
                            params.put("audio_asr_array", analysisBean.getAudioAsrArray());
                            params.put("audio_credit_array", analysisBean.getAudioCreditArray());
                            params.put("audio_gold_array", analysisBean.getAudioGoldArray());
                            params.put("audio_error_array", analysisBean.getAudioErrorArray());
                            params.put("source_voice", analysisBean.getSourceVoice());
                            params.put("audio_score_array", analysisBean.getAudioScoreArray());
                            params.put("accuracy", analysisBean.getAccuracyArray());
                            gold += analysisBean.getAddCoins();
                            credit += analysisBean.getAddCredit();
                        }
                    }
                }
            }
            params.put("gold", gold);
            params.put("credit", credit);
            params.put("interrupted", isInterrupt);
            params.put("page_times", 1);
            // Listening data is attached only when audio was played during this visit and there is
            // English text to look up.
            if (playCount > 0 && StringUtils.isNotEmpty(name)) {
                TextTemplate listeningRecordEntity = SentenceStore.getInstance().query(name, 500);
                CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
                // The stored record's time is used as the learning count, or 0 when no record
                // matches.
                countPhraseListeningBean.setLearningCount(listeningRecordEntity != null ? listeningRecordEntity.getTime().intValue() : 0L);
                countPhraseListeningBean.setListeningCount(playCount);
                studyHistory.setCountPhraseListeningBean(countPhraseListeningBean);
                // Listening time is capped at the study time; for example, 8000 ms played during a
                // 5000 ms visit reports 5000.
                studyHistory.setPhraseListen(totalDuration <= l_studyTime ? totalDuration : l_studyTime);
            }
            // The event is tracked only when learningWord exists; the statistics object is
            // returned either way.
            strategy.trackEvent("track", "student_template_learning_vocab", params);
        }
        return studyHistory;
    }

    /**
     * <p>
     * 离开当前模板时停止子页面并清空数据
     */
    @Override
    public void onHidden() {
        // There is nothing to reset before initView has run.
        if (!isCreate) {
            return;
        }
        acceptationRefreshed = false;
        OttoManager.getInstance().post(new InteractStateEvent(false));
        OttoManager.getInstance().post(new InteractEnableEvent(false));
        // Only the child on screen is reset, which ends its popup or its recording flow.
        if (ListU.notEmpty(childFragments)) {//当碎片不为空的时候
            BaseFragment fragment = childFragments.get(currentStep);
            if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型的时候
                DetailExpressionBrivoVioFragment expressionFragment = (DetailExpressionBrivoVioFragment) fragment;
                expressionFragment.dismissAnnotationPopup();
                expressionFragment.resetRecordButton();
                expressionFragment.resetButton();
                expressionFragment.resetRecordIcon();
                expressionFragment.resetState();
            } else if (fragment instanceof DetailWordReadReciteBrivoVioFragment) {//当是单词背一背的时候
                DetailWordReadReciteBrivoVioFragment readReciteFragment = (DetailWordReadReciteBrivoVioFragment) fragment;
                readReciteFragment.resumeRecordFlow();
                readReciteFragment.restoreRecordButton();
                readReciteFragment.resetRecordButton();
                readReciteFragment.showRecordButtonVisible();
                readReciteFragment.resetState();
            }
        }
        // Clearing step_map is required, because its keys would otherwise stop showChildFragments
        // from adding the children again on the next onShown.
        childFragments.clear();
        step_map.clear();
        fragment_position.clear();
        releaseExplain();
    }

    /**
     * <p>
     * 进入当前模板时的初始化
     */
    @Override
    public void onShown() {
        // Runs only once the fragment is created and visible, so the call from initView does
        // nothing while it is not visible.
        if (isCreate && visibleToUser) {
            if (!isActivityAlive())  //不是当前模板时 不往下执行业务代码
                return;
            // The host activity must be a BaseCountDataBrivoVioDataActivity. A detached
            // fragment throws NullPointerException here, and any other activity type throws
            // ClassCastException.
            countText = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
            // Rebinds the image click handler, then rebuilds the children and restarts the study
            // timer.
            rxViewClick();
            showChildFragments();
            currentTime = System.currentTimeMillis();
            acceptationRefreshed = false;
            // A finished template posts different flags from an unfinished one.
            if (isFinish) {
                postFlags(true, true, true);
            } else {
                postFlags(false, true, false);
            }
            // The listening counters start from zero on each visit, so getLearningStatistics
            // reports only this visit.
            playCount = 0;
            totalDuration = 0;
            postActiveStatus(true);
            if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
                takeHelper.prepare(explainAudio);//准备图标讲解音频
            }
        }
    }

    public String getCountText() {
        return countText;
    }

    /**
     * <p>
     * 停止播放图标讲解
     */
    public void stopExplain() {
        // Acts only when explain audio applies and is playing: it sets the stop icon and stops
        // playback.
        if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio) && takeHelper.isPlaying()) {
            if (ivExplain != null) {
                ImageLoader.with(context).load(Integer.valueOf(R.drawable.image_alvodex_default_stop)).into(ivExplain);
            }
            takeHelper.stop();//停止播放
        }
    }

    /**
     * <p>
     * 播放句子语音
     */
    public void playSentenceVoice() {
        if (learningWord != null) {
            playAudioFile(learningWord.getSentenceVoice());
        }
    }

    public void markFinished() {
        // This flag is saved in onSaveInstanceState and read in onShown and when an expression
        // child is created.
        isFinish = true;
    }

    @Subscribe
    public void onShowAddGold(ShowAddGoldEvent showAddGoldEvent) {
        // Ignored unless the template is created and visible. A new coin view is added to the root
        // for each event.
        if (isCreate && visibleToUser) {
            setProgress(0);
            AddCoinView addCoinView = new AddCoinView(context, showAddGoldEvent.getCoinType());
            rlRoot.addView(addCoinView);
            addCoinView.showCoinGain(showAddGoldEvent.getCoinCount());
        }

    }

    @Override
    public void postOmnipotentResource() {
        if (isCreate && visibleToUser) {
            if (!isActivityAlive()) return;
            // The image resource is posted only when the word has orders.
            if (ListU.notEmpty(learningWord.getOmnipotent_im())) {//当OmnipotentIm不为空的时候
                LearnOmnipotentModel model = new LearnOmnipotentModel();
                model.setResource(learningWord.getImage());
                model.setType("IMAGE");
                OttoManager.getInstance().post(model);
            }
        }
    }

    @Subscribe
    public void refreshAcceptationState(RefreshAcceptationEvent event) {
        // Counts once per visit: the read-recite child counts the single word and the expression
        // child counts the English sentence. Other children count nothing, but the flag is set in
        // every case.
        if (isCreate && visibleToUser && !acceptationRefreshed) {
            if (learningWord != null) {
                BaseFragment fragment = childFragments.get(currentStep);
                if (fragment instanceof DetailWordReadReciteBrivoVioFragment) {//当是单词背一背的时候
                    accumulateWordCounts(learningWord.getWord());
                } else if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型的时候
                    accumulateWordCounts(learningWord.getEnglish());
                }
            }
            acceptationRefreshed = true;
        }
    }

    /**
     * <p>
     * 释放掉所有的录音资源
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        if (isCreate && visibleToUser && ListU.notEmpty(childFragments)) {
            // Without child fragments nothing is cancelled. Only the current step's recorder is
            // cancelled.
            BaseFragment fragment = childFragments.get(currentStep);
            if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型的时候
                if (((DetailExpressionBrivoVioFragment) fragment).presenter != null) {//当自由对话对象不为空的时候
                    ((DetailExpressionBrivoVioFragment) fragment).presenter.cancelRecording();
                }
            } else if (fragment instanceof DetailWordReadReciteBrivoVioFragment) {//当是单词背一背的时候
                if (((DetailWordReadReciteBrivoVioFragment) fragment).presenter != null) {//当单词背一背对象不为空的时候
                    ((DetailWordReadReciteBrivoVioFragment) fragment).presenter.cancelRecording();
                }
            }
        }
    }

    /**
     * @param state true: 停止播放讲解
     *              false: 播放讲解动画和对应音频
     */
    private void toggleExplain(boolean state) {
        // true means audio is playing, so show the stop icon and stop; false shows the animated
        // GIF and plays.
        if (state) {
            if (ivExplain != null) {
                ImageLoader.with(context).load(Integer.valueOf(R.drawable.image_alvodex_default_stop)).into(ivExplain);
            }
            takeHelper.stop();
        } else {
            if (ivExplain != null) {
                ImageLoader.with(context).asGif().load(Integer.valueOf(R.drawable.image_explain_audio_alvodex)).into(ivExplain);
            }
            takeHelper.play();
        }
    }

    /**
     * <p>
     * 隐藏讲解按钮并重置讲解音频
     */
    private void releaseExplain() {
        // Hides the explain button container and stops the audio, but only when explain audio
        // applies.
        if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
            RelativeLayout rbgIvRipple = this.rbgIvRipple;
            if (rbgIvRipple != null) {
                rbgIvRipple.setVisibility(View.GONE);
            }
            takeHelper.stop();
        }
    }

    /**
     * <p>
     * 单词模板显示的逻辑
     */
    public void showChildFragments() {
        if (!isActivityAlive()) return;
        // Children are appended in the order their kinds first appear in omnipotent_im; a kind
        // that appears again is skipped through step_map.
        List<LearnOmnipotentIm> omnipotentIms = learningWord.getOmnipotent_im();
        boolean isFirstSentenceSpell = false;
        if (ListU.notEmpty(omnipotentIms)) {//当数据不为空
            String currentOrder;
            for (int i = 0; i < omnipotentIms.size(); i++) {
                currentOrder = omnipotentIms.get(i).getAction();
                // An order such as omnipotent_words_word_spell_audio becomes
                // omnipotent_words_word_spell. Matching uses contains, so any order text that
                // holds a kind name selects that kind.
                if (StringUtils.contains(currentOrder, "_audio")) {//当包含时长_audio标志位的时候
                    currentOrder = StringUtils.substringBefore(currentOrder, "_audio");
                }
                if (StringUtils.contains(currentOrder, "omnipotent_words_word_spell")) {//当是拼写单词的时候
                    if (!step_map.containsKey("omnipotent_words_word_spell")) {//避免重复添加
                        childFragments.add(DetailWordBrivoVioFragment.newInstance(learningWord));
                        step_map.put("omnipotent_words_word_spell", i);//记录这第i条指令需要固定显示对应的第i个碎片
                        // The stored position is a constant for each kind, not the index at which
                        // the child was appended, and onReceiveOrder uses it as the index.
                        fragment_position.put("omnipotent_words_word_spell", 0);//记录该指令对应的碎片位置
                    }
                } else if (StringUtils.contains(currentOrder, "omnipotent_words_word_read_recite")) {//当是单词跟着说的时候
                    if (!step_map.containsKey("omnipotent_words_word_read_recite")) {//避免重复添加
                        childFragments.add(DetailWordReadReciteBrivoVioFragment.newInstance(l_courseID, learningWord));
                        step_map.put("omnipotent_words_word_read_recite", i);//记录这第i条指令需要固定显示对应的第i个碎片
                        fragment_position.put("omnipotent_words_word_read_recite", 1);//记录该指令对应的碎片位置
                    }
                } else if (StringUtils.contains(currentOrder, "omnipotent_words_sentence_spell")) {//当是句子拼写的时候
                    List<String> listWord = learningWord.getEnglishSegments();
                    if (StringUtils.isEmpty(name) && ListU.notEmpty(listWord)) {//当英文为空并且句子分段不为空的时候
                        learningWord.setEnglish(joinSegments(listWord));
                        name = learningWord.getEnglish();
                    }
                    // Sentence spelling needs at least two segments; with one segment or none,
                    // this kind adds no child.
                    if (ListU.notEmpty(listWord) && listWord.size() > 1) {//当碎片不为空并且大于1的时候需要显示句子拼写
                        ArrayList<String> finalList = new ArrayList<>(listWord);
                        if (!step_map.containsKey("omnipotent_words_sentence_spell")) {//避免重复添加
                            childFragments.add(DetailSentenceBrivoVioFragment.newInstance(finalList));
                            step_map.put("omnipotent_words_sentence_spell", i);//记录这第i条指令需要固定显示对应的第i个碎片
                            fragment_position.put("omnipotent_words_sentence_spell", 2);//记录该指令对应的碎片位置
                            // Lets a later sentence read-recite order take position 3 instead of
                            // 2.
                            isFirstSentenceSpell = true;
                        }
                    }
                } else if (StringUtils.contains(currentOrder, "omnipotent_words_sentence_read_recite") && !step_map.containsKey("omnipotent_words_sentence_read_recite")) {//句型跟着说的时候
                    childFragments.add(DetailExpressionBrivoVioFragment.newInstance(l_courseID, learningWord, isFinish, recordCount));
                    step_map.put("omnipotent_words_sentence_read_recite", i);//记录这第i条指令需要固定显示对应的第i个碎片
                    if (isFirstSentenceSpell) {//是否已添加句子拼写
                        fragment_position.put("omnipotent_words_sentence_read_recite", 3);//记录该指令对应的碎片位置
                    } else {
                        fragment_position.put("omnipotent_words_sentence_read_recite", 2);//记录该指令对应的碎片位置
                    }
                }
            }
            // The first child is shown and currentOrder is taken from the first order, even when
            // that order added no child.
            currentStep = 0;
            currentOrder = omnipotentIms.get(0).getAction();
            if (StringUtils.contains(currentOrder, "_audio")) {//当包含时长_audio标志位的时候
                this.currentOrder = StringUtils.substringBefore(currentOrder, "_audio");
            } else {
                this.currentOrder = currentOrder;
            }
            if (ListU.notEmpty(childFragments)) {//当碎片不为空的时候
                EventTracker.reportDebug("当前单词模板显示数据");
                // commitAllowingStateLoss lets the replacement go through even after the state has
                // been saved.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_word_detail, childFragments.get(currentStep)).commitAllowingStateLoss();
            } else {
                EventTracker.reportDebug("当前单词模板没有显示任何数据 是因为消息指令omnipotent_im 没有任何对应的子模板");
            }
        } else {//消息指令omnipotent_im为空
            EventTracker.reportDebug("当前单词模板没有显示任何数据 是因为消息指令omnipotent_im 为空");
        }
    }

    /**
     * <p>
     * 接收指令的回调
     */
    public void onReceiveOrder(String order) {
        if (!isActivityAlive()) return;
        // Returns early when the incoming order contains currentOrder, so a repeat of the same
        // order, with or without _audio, does not reload the child.
        if (StringUtils.contains(order, currentOrder)) {//当传过来的指令不一样的时候 才执行页面切换
            return;
        }
        if (StringUtils.contains(order, "_audio")) {//当包含时长_audio标志位的时候
            this.currentOrder = StringUtils.substringBefore(order, "_audio");
        } else {
            this.currentOrder = order;
        }
        EventTracker.reportDebug("当前单词模板收到处理的消息是 currentOrder  " + currentOrder);
        // A switch needs a created, visible fragment and a known kind; currentOrder has already
        // been updated even when no switch follows.
        if (isCreate && visibleToUser && fragment_position.get(currentOrder) != null) {
            currentStep = fragment_position.get(currentOrder);//每次收到指令的时候记录
            EventTracker.reportDebug("当前单词模板有" + childFragments.size() + "步骤 当前是第 " + currentStep + "步(从0开始算)");
            // When fewer kinds were added, a fixed position can reach past the list; then no child
            // is swapped, although currentStep has already changed.
            if (currentStep < childFragments.size()) {//防止越界
                BaseFragment fragment = childFragments.get(currentStep);
                getChildFragmentManager().beginTransaction().replace(R.id.fl_word_detail, fragment).commitAllowingStateLoss();
            }
        }
    }

    @Subscribe
    public void onChangeDetailFragment(ChangeDetailFragmentEvent event) {
        // This runs only when a fragment exists after the current step. The next one is shown, and
        // currentStep stays on it.
        if (isCreate && visibleToUser && currentStep < childFragments.size() - 1) {
            // With three children the steps go 0, 1, 2; once at 2, further events are ignored.
            currentStep = currentStep + 1;
            BaseFragment fragment = childFragments.get(currentStep);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_word_detail, fragment).commitAllowingStateLoss();
        }
    }

    /**
     * <p>
     * 主点击事件
     */
    private void rxViewClick() {
        // Dropping the previous handler leaves a single click subscription however often onShown
        // runs.
        if (imageClickSubscription != null) {
            imageClickSubscription.unsubscribe();
        }
        imageClickSubscription = RxView.clicks(ivIndexImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Each tap scales the image and plays the word voice for word children or the sentence
            // voice for sentence children, then stops the explain audio.
            AnimationType.ImageViewScaleXY.getAnimator().animate(ivIndexImg);
            BaseFragment fragment = childFragments.get(currentStep);
            if (fragment instanceof DetailWordBrivoVioFragment) {//当是单词拼写的时候
                playAudioFile(learningWord.getWordVoice());
            } else if (fragment instanceof DetailExpressionBrivoVioFragment) {//当是句型的时候
                ((DetailExpressionBrivoVioFragment) fragment).dismissAnnotationPopup();
                playAudioFile(learningWord.getSentenceVoice());
            } else if (fragment instanceof DetailWordReadReciteBrivoVioFragment) {//当是单词背一背的时候
                ((DetailWordReadReciteBrivoVioFragment) fragment).resumeRecordFlow();
                playAudioFile(learningWord.getWordVoice());
            } else if (fragment instanceof DetailSentenceBrivoVioFragment) {//当是句子拼写的时候
                playAudioFile(learningWord.getSentenceVoice());
            }
            stopExplain();
        }, Logger::reportThrowable);
    }

    /**
     * <p>
     * 拼接句子分拆 用于句子拼写
     */
    private String joinSegments(List<String> array) {
        StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0, count = array.size(); i < count; i++) {
            String word = array.get(i);
            // Each segment is followed by one space, so the result always ends with a space.
            stringBuilder.append(word + " ");
        }
        return stringBuilder.toString();
    }

    @Override
    public void onFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // Horizontal distance in pixels; a positive value means a rightward swipe.
            float x = e2.getX() - e1.getX();
            // Needs more than 100 px to the right and more than twice the vertical distance. dx
            // 150, dy 50 gives a ratio of 3 and goes back a page; dx 150, dy 90 gives about 1.7
            // and does not.
            if (x > 100 && (x / Math.abs(e2.getY() - e1.getY())) > 2) {//当向右滑动的时候
                OttoManager.getInstance().post(new PreviousPageEvent());
            }
            super.onFlingGesture(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
            EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " + LearnWordsExpressionsBrivoVioFragment.class.getName() + ";滑动异常");
        }
    }

}
