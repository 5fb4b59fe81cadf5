/*
 * Shows one grammar item of a lesson. initView parses the module JSON into a LearningGrammar and
 * shows its image, and each showing builds a run of child steps (a sentence-spelling step and a
 * read/recite step) from the item's omnipotent_im action list and swaps them into the detail
 * container. Steps advance either through a ChangeDetailFragmentEvent on the Otto bus or through
 * handleOrder, which maps an incoming action name to a step index. The step list, the two index
 * maps, currentIndex and acceptationSent are rebuilt by onShown and emptied by resetState, and the
 * isViewInited and visibleToUser flags gate most handlers. Optional explanation audio plays
 * through takeHelper behind a toggling icon, and getLearningStatistics gathers per-step results
 * into tracking parameters and read and listening counts.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CountPhraseListeningBean;
import com.alvodex.stu.model.CountReadBean;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.contract.interact.LearnGrammarBrivoVioContact;
import app.presenter2.OralPresenter;
import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.base.presenter.SpeechEvaluator;
import app.model.TextTemplate;
import app.model.UserProfile;
import app.config.SentenceStore;
import app.di.component.AppComponent;
import app.event.ChangeDetailFragmentEvent;
import app.event.DualFlagHolder;
import app.event.MultiFlagRecord;
import app.event.RefreshAcceptationEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.event.SwipeRightEvent;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.common.widget.AddCoinView;
import app.animation.AnimationType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

public class LearnGrammarBrivoVioFragment extends BaseCourseBrivoVioFragment {

    /**
     * Root layout; onShowAddGold adds a new coin overlay view into it for each reward event.
     */
    @BindView(R.id.rl_grammar_root)
    public RelativeLayout rlGrammarRoot;

    @BindView(R.id.iv_index_grammar_img)
    public SimpleDraweeView ivIndexGrammarImg;

    @BindView(R.id.fl_grammar_detail)
    public FrameLayout flGrammarDetail;

    @BindView(R.id.iv_explain)
    public ImageView ivExplain;

    /**
     * The explain container is bound here under the name rbgIvRipple; it is made visible when the
     * read/recite step is reached and hidden by hideExplainRipple.
     */
    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;

    /**
     * Stays "0" until onShown() reads the id from the host activity.
     */
    public String countDataId = "0";

    /**
     * Action name of the step last applied, with any "_audio" suffix removed; handleOrder ignores
     * an order that contains it.
     */
    public String currentOrder;
    /**
     * Child steps in display order; currentIndex and the values of stepIndexMap are indices into
     * this list.
     */
    public List<BaseFragment> fragments;
    /**
     * Action key to its position in the omnipotent_im list; buildFragments uses its keys to add
     * each kind of step at most once.
     */
    public Map<String, Integer> orderIndexMap;
    /**
     * Action key to an index into fragments, looked up by handleOrder.
     */
    public Map<String, Integer> stepIndexMap;
    /**
     * Index into fragments of the step on screen; several handlers call
     * fragments.get(currentIndex) and rely on it being in range.
     */
    public int currentIndex;
    /**
     * Recordings made in the read/recite step; refreshed in getLearningStatistics, saved across
     * recreation, and passed to a newly built read/recite step.
     */
    public int recordCount;
    /**
     * Lesson JSON for this item, parsed into grammar by initView.
     */
    public String moduleJson;
    public LearningGrammar grammar;

    /**
     * Set during initView; onShown, resetState and three of the bus handlers do nothing until it
     * is true.
     */
    public boolean isViewInited;
    /**
     * Set by markFinished; chooses the flags posted in onShown and is passed to a newly built
     * read/recite step.
     */
    public boolean isFinished;
    /**
     * Keeps refreshAcceptationState from counting the same item twice; cleared by initView,
     * onShown and resetState.
     */
    public boolean acceptationSent;
    /**
     * Explanation audio path; together with translateSwitchPending it decides whether the explain
     * controls do anything.
     */
    public String explainAudio;
    public String explainText;
    public boolean grammarPronunciation;
    /**
     * Set in onShown; getLearningStatistics subtracts it from the current time to get time on the
     * page.
     */
    public long startTime;
    public boolean interrupted;

    /**
     * Created in initView; getLearningStatistics sends its tracking event through it.
     */
    public LearnGrammarBrivoVioContact.LearnGrammarPresenter tracker;
    /**
     * Passed on to the read/recite step when buildFragments creates it.
     */
    public String courseId;

    /**
     * Makes the item image a replay button: clicks within 500 ms of an accepted one are dropped,
     * then the image pulses, a showing read/recite step flushes its pending state, the grammar
     * voice replays and playing explanation audio is paused. Errors go to Logger.reportThrowable.
     */
    private void initImageClick() {
        RxView.clicks(ivIndexGrammarImg)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    AnimationType.ImageViewScaleXY.getAnimator().start(ivIndexGrammarImg);
                    BaseFragment baseFragment = fragments.get(currentIndex);
                    if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
                        ((DetailGrammarBrivoVioFragment) baseFragment).dispatchPendingState();
                    }
                    playAudioFile(grammar.getVoice());
                    stopExplainAudio();
                }, Logger::reportThrowable);
    }

    /**
     * Hides the explain control and stops its player; does nothing when there is no explanation
     * audio or translateSwitchPending is false, the same condition under which the control is
     * shown.
     */
    private void hideExplainRipple() {
        if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
            if (rbgIvRipple != null) {
                rbgIvRipple.setVisibility(View.GONE);
            }
            takeHelper.stop();
        }
    }

    /**
     * Toggles explanation playback from the player's state: true means it was playing, so the icon
     * becomes the static stop image and the player pauses; false swaps in the animated icon and
     * starts playback. Icon updates are skipped once the view is unbound, but the player is still
     * driven.
     */
    private void updateExplainIcon(boolean isPlaying) {
        if (isPlaying) {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context)
                        .load(R.drawable.image_alvodex_default_stop)
                        .into(ivExplain);
            }
            takeHelper.pause();
        } else {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context)
                        .asGif()
                        .load(R.drawable.image_explain_audio_alvodex)
                        .into(ivExplain);
            }
            takeHelper.play();
        }
    }

    /**
     * Announces the item image on the bus as an IMAGE resource, only once the view is set up,
     * while this page is visible and when the item has at least one step action.
     */
    @Override
    public void postOmnipotentResource() {
        if (isViewInited) {
            if (visibleToUser) {
                if (ListU.notEmpty(grammar.getOmnipotent_im())) {
                    LearnOmnipotentModel learnOmnipotentModel = new LearnOmnipotentModel();
                    learnOmnipotentModel.setResource(grammar.getImage());
                    learnOmnipotentModel.setType("IMAGE");
                    OttoManager.getInstance().post(learnOmnipotentModel);
                }
            }
        }
    }

    /**
     * Fills the shared statistics object with this page's results and sends one tracking event;
     * with no parsed grammar the object comes back untouched.
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        // Time spent on this page since onShown() set startTime.
        long currentTimeMillis = System.currentTimeMillis() - startTime;
        LearningStatistics learningStatistics = getLearningStatisticsOrNew();
        if (grammar != null) {
            Map<String, Object> params = new HashMap<>();
            params.put("english", grammar.getEnglish());
            params.put("chinese", grammar.getExplanation());
            params.put("image", grammar.getImage());
            params.put("voice", grammar.getVoice());
            long coins = 0;
            long credit = 0;
            // Each step type adds its own values: gold is summed over both types, credit only over
            // read/recite steps, and recordCount is refreshed here so a later onSaveInstanceState
            // saves the latest count.
            if (ListU.notEmpty(fragments)) {
                for (int i = 0; i < fragments.size(); i++) {
                    Fragment fragment = fragments.get(i);
                    if (fragment instanceof DetailSentenceBrivoVioFragment) {
                        params.put("spell_phrase_correct", ((DetailSentenceBrivoVioFragment) fragment).isShuffled());
                        coins += ((DetailSentenceBrivoVioFragment) fragment).consumeElapsedTime();
                    } else if (fragment instanceof DetailGrammarBrivoVioFragment) {
                        recordCount = ((DetailGrammarBrivoVioFragment) fragment).getRecordCount();
                        params.put("evaluation", ((DetailGrammarBrivoVioFragment) fragment).getSentenceCount());
                        coins += ((DetailGrammarBrivoVioFragment) fragment).getTotalCoins();
                        credit += ((DetailGrammarBrivoVioFragment) fragment).getTotalCredit();
                    }
                }
            }
            params.put("gold", coins);
            params.put("credit", credit);
            params.put("interrupted", interrupted);
            params.put("page_times", 1);


            String grammarText = grammar.getEnglish();
            // Listening stats are attached only if the voice played during this showing, since
            // onShown resets playCount. Listening time is capped at time on the page: 8000 ms of
            // audio over 5000 ms on the page records 5000.
            if (playCount > 0 && StringUtils.isNotEmpty(grammarText)) {
                TextTemplate textTemplate = SentenceStore.getInstance().query(grammarText, 104);
                CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
                countPhraseListeningBean.setLearningCount(textTemplate == null ? 0 : textTemplate.getTime());
                countPhraseListeningBean.setListeningCount(playCount);
                learningStatistics.setCountPhraseListeningBean(countPhraseListeningBean);
                learningStatistics.setPhraseListen(totalDuration > currentTimeMillis ? currentTimeMillis : totalDuration);
            }


            UserProfile student = StudentInfoHelper.getCurrentStudent();
            // A missing student and a null goal id both fall back to level 0.
            Long goalId = 0L;
            if (student != null) {
                goalId = student.getGoalid();
                goalId = goalId == null ? 0 : goalId;
            }

            CountReadBean countReadBean = new CountReadBean();
            countReadBean.setUserId(StudentApplication.getStudentId());
            countReadBean.setCount(1);
            String phrase = grammar.getEnglish();
            countReadBean.setWordCount(countStemWords(phrase));
            countReadBean.setLevel(goalId.intValue());
            // A null phrase is replaced by an empty string before hashing.
            phrase = StringUtils.isEmpty(phrase) ? "" : phrase;
            countReadBean.setMd5(MD5.GetMD5Code(phrase));
            learningStatistics.setCountReadBean(countReadBean);
            // Each call sends one event with page_times 1 and one read count, so calling it twice
            // for a showing counts the page twice.
            tracker.trackEvent("track", "student_template_learning_grammar", params);

        }
        return learningStatistics;

    }


    /**
     * Factory; the three bundle keys written here must match the ones getArgs reads.
     */
    public static LearnGrammarBrivoVioFragment newInstance(String courseId, String moduleJson, boolean pronunciation) {

        LearnGrammarBrivoVioFragment fragment = new LearnGrammarBrivoVioFragment();
        Bundle b = new Bundle();
        b.putString("COURSE_ID", courseId);
        b.putString("moduleJson", moduleJson);
        b.putBoolean("grammer_pronunciation", pronunciation);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_grammar_take_interact;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    /**
     * Reads back the keys newInstance wrote; with a null bundle the ids, JSON and pronunciation
     * flag keep their defaults (null, null, false).
     */
    @Override
    public void getArgs(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            moduleJson = savedInstanceState.getString("moduleJson");
            courseId = savedInstanceState.getString("COURSE_ID");
            grammarPronunciation = savedInstanceState.getBoolean("grammer_pronunciation");
        }
    }

    /**
     * Saves the two values the arguments can't restore: whether the item was finished and how many
     * recordings were made.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {

        outState.putBoolean("isFinish", isFinished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores both before super.onCreate runs; false and 0 apply when the keys are absent.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        if (savedInstanceState != null) {
            isFinished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Leaving while visible flushes the pending state of the step on screen if it is a read/recite
     * step and pauses explanation audio; other steps are not touched.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            if (ListU.notEmpty(fragments)) {
                Fragment fragment = fragments.get(currentIndex);
                if (fragment instanceof DetailGrammarBrivoVioFragment) {
                    ((DetailGrammarBrivoVioFragment) fragment).dispatchPendingState();
                }
            }
            stopExplainAudio();
        }

    }

    @Override
    public void initView() {

        tracker = new OralPresenter(null);
        acceptationSent = false;
        // isViewInited and the three collections must be set before onShown(): it returns
        // early without the flag, and buildFragments() appends to the collections.
        grammar = GsonU.convert(moduleJson, LearningGrammar.class);
        // Loads the image from the local save path for the item's image name, sized to 500 by 300.
        ivIndexGrammarImg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(grammar.getImage()), 500, 300));
        explainAudio = grammar.getExplain_audio();
        explainText = grammar.getExplain_text();
        isViewInited = true;
        fragments = new ArrayList<>();
        orderIndexMap = new HashMap<>();
        stepIndexMap = new HashMap<>();
        // Shows the item at once if the page is already visible; otherwise onShown returns without
        // work.
        onShown();
    }


    @Override
    public void setListener() {

        // Touches feed the gesture detector for swipes but return false, so the view still gets
        // the click that RxView listens for.
        ivIndexGrammarImg.setOnTouchListener((view, motionEvent) -> {

            gestureDetector.onTouchEvent(motionEvent);
            return false;
        });
        // Explain clicks are throttled to one per 500 ms and act only when explanation audio
        // exists; they flush the read/recite step's state and toggle playback from the player's
        // current state.
        RxView.clicks(ivExplain)
                .throttleFirst(500L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
                        BaseFragment baseFragment = fragments.get(currentIndex);
                        if (baseFragment instanceof DetailGrammarBrivoVioFragment) {
                            ((DetailGrammarBrivoVioFragment) baseFragment).dispatchPendingState();
                        }
                        updateExplainIcon(takeHelper.isPlaying());
                    }
                }, Logger::reportThrowable);
        // When explanation audio ends the icon returns to the play image and the player stops, so
        // the next click sees isPlaying() false and starts it again.
        takeHelper.setOnCompleteListener(() -> {

            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context)
                        .load(R.drawable.image_alvodex_default_play)
                        .into(ivExplain);
            }
            takeHelper.stop();
        });
    }

    /**
     * Returns the page to a blank state: no-op before initView, clears the acceptation flag, posts
     * false in both flag events and resets a showing read/recite step's record button, text and
     * flags.
     */
    @Override
    public void resetState() {

        if (!isViewInited) {
            return;
        }
        acceptationSent = false;
        OttoManager.getInstance().post(new DualFlagHolder(false));
        OttoManager.getInstance().post(new MultiFlagRecord(false));
        if (ListU.notEmpty(fragments)) {
            Fragment fragment = fragments.get(currentIndex);
            if (fragment instanceof DetailGrammarBrivoVioFragment) {
                ((DetailGrammarBrivoVioFragment) fragment).dispatchPendingState();
                ((DetailGrammarBrivoVioFragment) fragment).resetRecordButton();
                ((DetailGrammarBrivoVioFragment) fragment).showRecordIdle();
                ((DetailGrammarBrivoVioFragment) fragment).setPhraseText();
                ((DetailGrammarBrivoVioFragment) fragment).resetFlags();
            }
        }
        // Emptying the maps matters: buildFragments skips any action already keyed in
        // orderIndexMap, so without this the next showing would add no steps.
        fragments.clear();
        orderIndexMap.clear();
        stepIndexMap.clear();
        hideExplainRipple();
    }

    @Override
    public void onShown() {

        if (!isViewInited) {
            return;
        }
        if (visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            // Throws if the fragment is detached, and the host must be a
            // BaseCountDataBrivoVioDataActivity.
            countDataId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
            initImageClick();
            buildFragments();
            // The page timer starts after the steps are built; getLearningStatistics measures from
            // here.
            startTime = System.currentTimeMillis();
            acceptationSent = false;
            // A finished item posts all three flags true; an unfinished one posts only the middle
            // flag true.
            if (isFinished) {
                postFlags(true, true, true);
            } else {
                postFlags(false, true, false);
            }
            // Listening counters restart each showing, so getLearningStatistics reports only this
            // showing's playback.
            playCount = 0L;
            totalDuration = 0L;
            postActiveStatus(true);
            // Only a read/recite first step autoplays the grammar voice; a spelling step shown
            // first starts silent.
            if (ListU.notEmpty(fragments)) {
                Fragment fragment = fragments.get(currentIndex);
                if (fragment instanceof DetailGrammarBrivoVioFragment) {
                    playAudioFile(grammar.getVoice());
                    ((DetailGrammarBrivoVioFragment) fragment).dispatchPendingState();
                    ((DetailGrammarBrivoVioFragment) fragment).showRecordButtonVisible();
                    ((DetailGrammarBrivoVioFragment) fragment).resetFlags();
                }
            }
            // Explanation audio is loaded here, not played; playback starts from the explain
            // button or on reaching the read/recite step.
            if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
                takeHelper.prepare(explainAudio);
            }
        }

    }

    public String getCountDataId() {

        return countDataId;
    }

    /**
     * Pauses explanation audio and shows the stop icon only if it is actually playing; called
     * before the grammar voice replays and on pause.
     */
    public void stopExplainAudio() {

        if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio) && takeHelper.isPlaying()) {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context)
                        .load(R.drawable.image_alvodex_default_stop)
                        .into(ivExplain);
            }
            takeHelper.pause();
        }
    }


    /**
     * Only sets the flag; it takes effect the next time onShown or buildFragments runs.
     */
    public void markFinished() {

        isFinished = true;
    }

    /**
     * Turns the item's action list into child steps after cutting any "_audio" suffix. Example:
     * actions "omnipotent_grammar_sentence_spell_audio" then
     * "omnipotent_grammar_sentence_read_recite" give fragments [sentence, grammar], orderIndexMap
     * {spell: 0, read_recite: 1} and stepIndexMap {spell: 0, read_recite: 1}.
     */
    public void buildFragments() {

        if (!isActivityAlive()) {
            return;
        }
        List<LearnOmnipotentIm> omnipotenIms = grammar.getOmnipotent_im();
        if (ListU.notEmpty(omnipotenIms)) {
            boolean needRead = false;
            for (int i = 0; i < omnipotenIms.size(); i++) {
                String action = omnipotenIms.get(i).getAction();
                if (StringUtils.contains(action, "_audio")) {
                    action = StringUtils.substringBefore(action, "_audio");
                }
                if (StringUtils.contains(action, "omnipotent_grammar_sentence_spell")) {
                    // A spelling step needs English segments; without them the action adds nothing
                    // and later steps are not marked as following it.
                    if (ListU.notEmpty(grammar.getEnglishSegments())
                            && !orderIndexMap.containsKey("omnipotent_grammar_sentence_spell")) {
                        ArrayList<String> words = new ArrayList<>(grammar.getEnglishSegments());
                        fragments.add(DetailSentenceBrivoVioFragment.newInstance(words));
                        orderIndexMap.put("omnipotent_grammar_sentence_spell", i);
                        stepIndexMap.put("omnipotent_grammar_sentence_spell", 0);
                        needRead = true;
                    }
                } else if (!orderIndexMap.containsKey("omnipotent_grammar_sentence_read_recite")) {
                    fragments.add(DetailGrammarBrivoVioFragment.newInstance(courseId, grammar, isFinished, recordCount, grammarPronunciation));
                    orderIndexMap.put("omnipotent_grammar_sentence_read_recite", i);
                    // Step index 1 is used only when a spelling step was added earlier in the
                    // list.
                    if (needRead) {
                        stepIndexMap.put("omnipotent_grammar_sentence_read_recite", 1);
                    } else {
                        stepIndexMap.put("omnipotent_grammar_sentence_spell", 0);
                    }
                }
            }
            // The first action in the list sets currentOrder, while the view starts at step 0.
            currentIndex = 0;
            String currentAction = omnipotenIms.get(0).getAction();
            if (StringUtils.contains(currentAction, "_audio")) {
                currentOrder = StringUtils.substringBefore(currentAction, "_audio");
            } else {
                currentOrder = currentAction;
            }
            Logger.logInfo("线下三师课  grammar currentOrder  " + currentOrder);
            if (ListU.notEmpty(fragments)) {
                EventTracker.reportDebug("当前语法模板显示数据");
                // commitAllowingStateLoss lets the swap go through even after the host has saved
                // its state, where a plain commit would throw.
                getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, fragments.get(currentIndex)).commitAllowingStateLoss();
            } else {
                EventTracker.reportDebug("当前语法模板没有显示任何数据 是因为消息指令omnipotent_im 没有任何对应的子模板");
            }

        } else {
            EventTracker.reportDebug("当前语法模板没有显示任何数据 是因为消息指令omnipotent_im 为空");
        }

    }

    /**
     * Each reward event resets progress to 0, then adds a new AddCoinView to the root and plays
     * its gain animation.
     */
    @Subscribe
    public void onShowAddGold(RewardEvent event) {

        if (!isViewInited || !visibleToUser) {
            return;
        }
        setProgress(0);

        AddCoinView addCoinView = new AddCoinView(context, event.getType());
        rlGrammarRoot.addView(addCoinView);
        addCoinView.showCoinGain(event.getGold());
    }

    @Subscribe
    public void refreshAcceptationState(RefreshAcceptationEvent event) {

        // Counts the item's words at most once per showing; acceptationSent blocks repeat events
        // until it is cleared.
        if (isViewInited && visibleToUser) {
            if (acceptationSent) {
                return;
            }
            if (grammar != null) {
                accumulateWordCounts(grammar.getEnglish());
            }
            acceptationSent = true;
        }
    }


    /**
     * 释放音频采集等资源
     */
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent event) {
        // Only a read/recite step has an evaluator to release; a null presenter is skipped.
        if (isViewInited && visibleToUser && ListU.notEmpty(fragments)) {
            Fragment f = fragments.get(currentIndex);
            if (f instanceof DetailGrammarBrivoVioFragment) {
                SpeechEvaluator p = ((DetailGrammarBrivoVioFragment) f).presenter;
                if (p != null) {
                    p.release();
                }
            }
        }
    }


    /**
     * Advances one step and ignores the event on the last step. Reaching the read/recite step
     * reveals the explain control and, when there is explanation audio, starts it with the
     * animated icon.
     */
    @Subscribe
    public void onChangeDetailFragment(ChangeDetailFragmentEvent event) {
        if (visibleToUser && currentIndex < fragments.size() - 1) {
            // 显示下一步，currentIndex 指向该步
            currentIndex += 1;
            Fragment f = fragments.get(currentIndex);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, f).commitAllowingStateLoss();
            if (f instanceof DetailGrammarBrivoVioFragment) {
                if (translateSwitchPending && StringUtils.isNotEmpty(explainAudio)) {
                    rbgIvRipple.setVisibility(View.VISIBLE);
                    updateExplainIcon(false);
                }
            }
            // The later step stays on screen, and onPause, resetState and the click handlers act
            // on it.
        }
    }

    /**
     * Applies an action order from outside. An order that contains the current action, such as a
     * repeat or its "_audio" form, is ignored; a null currentOrder never matches, so the first
     * order goes through. currentOrder is updated even while hidden, but the step is swapped in
     * only when visible, found in stepIndexMap and within range.
     */
    public void handleOrder(String order) {

        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("线下三师课  grammar orderAction " + order);
        if (StringUtils.contains(order, currentOrder)) {
            return;
        }

        if (StringUtils.contains(order, "_audio")) {
            currentOrder = StringUtils.substringBefore(order, "_audio");
        } else {
            currentOrder = order;
        }
        Logger.logInfo("线下三师课 grammar currentOrder  " + currentOrder);
        EventTracker.reportDebug("当前语法模板收到处理的消息是 currentOrder  " + currentOrder);

        if (isViewInited && visibleToUser) {
            Integer index = stepIndexMap.get(currentOrder);
            if (index != null) {
                currentIndex = index;
                EventTracker.reportDebug("当前语法模板有" + fragments.size() + "步骤 当前是第 " + currentIndex + "步(从0开始算)");
                if (currentIndex < fragments.size()) {
                    Fragment fragment = fragments.get(currentIndex);
                    getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, fragment).commitAllowingStateLoss();
                }
            }
        }

    }


    /**
     * Detects a right swipe: more than 100 px rightward and more than twice as far across as down.
     * Example: dx 150 and dy 50 give ratio 3 and post SwipeRightEvent; dy 0 makes the float
     * division infinite, which also passes. Errors, including any from the base handler, are
     * logged, not thrown.
     */
    @Override
    public void onFlingGesture(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

        try {

            if (e2.getX() - e1.getX() > 100 && (e2.getX() - e1.getX()) / Math.abs(e2.getY() - e1.getY()) > 2) {
                OttoManager.getInstance().post(new SwipeRightEvent());
            }

            super.onFlingGesture(e1, e2, velocityX, velocityY);

        } catch (Exception e) {
            EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " + LearnGrammarBrivoVioFragment.class.getName() + ";滑动异常");
        }
    }

}
