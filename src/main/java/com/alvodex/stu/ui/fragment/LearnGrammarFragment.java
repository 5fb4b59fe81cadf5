/*
 * Shows one grammar item of a course: it parses a grammar module from the JSON argument, shows its
 * cached image, and hosts a chain of child detail pages in a frame. The page lifecycle drives it:
 * initView sets initialized and calls onPageVisible, which rebuilds the detail pages, plays the
 * grammar voice and prepares the explanation audio, while onPageHidden resets the current child
 * page and clears the list. Bus events advance through the pages, release recording resources,
 * show coin rewards and count words. getReadResult gathers per-visit figures from the child pages
 * into the statistics it returns and tracks them as an event. detailFragments and currentIndex are
 * shared by nearly every handler.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.SpannableString;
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
import com.alvodex.stu.model.LearningGrammar;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.util.ImageLoader;
import app.core.speech.LearningStatistics;
import app.ui.contract.MarkerView;
import app.presenter.PracticeContract;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.animation.AnimationType;
import app.ui.guide.GuideManager;
import app.common.widget.AddCoinView;
import app.di.component.AppComponent;
import app.di.component.GrammarFragmentComponent;
import app.model.UserProfile;
import app.model.TextTemplate;
import app.config.SentenceStore;
import app.event.RefreshAcceptationEvent;
import app.event.ChangeDetailFragmentEvent;
import app.event.ReleaseAudioEvent;
import app.event.RewardEvent;
import app.event.ReciteStatusEvent;
import app.event.ReciteStatusEvent2;
import app.event.SwipeRightEvent;
import app.di.ReciteModule;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 *   显示语法以及语法讲解
 */

public class LearnGrammarFragment extends BaseCourseFragment implements MarkerView {

    @BindView(R.id.iv_index_grammar_img)
    public SimpleDraweeView ivIndexGrammarImg;
    @BindView(R.id.fl_grammar_detail)
    public FrameLayout flGrammarDetail;
    @BindView(R.id.rl_grammar_root)
    public RelativeLayout rlGrammarRoot;
    @BindView(R.id.ivQuestion)
    public ImageView ivQuestion;
    @BindView(R.id.iv_explain)
    public ImageView ivExplain;
    /**
     * Bound to rl_explain; made visible as an explanation hint when the grammar detail page is
     * shown, and hidden again when the page is left.
     */
    @BindView(R.id.rl_explain)
    public RelativeLayout rbgIvRipple;

    /**
     * Raw module JSON taken from the arguments; initView parses it into learningGrammar, so it
     * must be set before initView runs.
     */
    public String moduleJson;
    public String courseId;

    /**
     * Rebuilt by recordMacReadUsage on every visit and cleared in onPageHidden; handlers read the
     * active page through detailFragments.get(currentIndex).
     */
    public List<BaseFragment> detailFragments;      // 显示的详情页
    public int currentIndex;
    public LearningGrammar learningGrammar;
    /**
     * Set by loadSpeechResultStandard and kept across recreation through the saved state; chooses
     * the flags passed to postUpdateEvent on each visit.
     */
    public boolean finished;         // 是否已完成
    /**
     * Passed into each new DetailGrammarFragment, copied back from it in getReadResult, and saved
     * in the instance state, so the count carries over between visits.
     */
    public int recordCount;             // 录音次数
    public boolean interrupted;               //是否被打断
    public long startTime;                //打点的开始时间
    public boolean initialized;
    @Inject
    public PracticeContract presenter;
    /**
     * Makes refreshAcceptationState count words at most once per visit; cleared in initView,
     * onPageVisible and onPageHidden.
     */
    public boolean acceptationHandled;  //是否处理过认识的词
    public boolean grammarPronunciation;

    public String explainText;
    public String explainAudio;        // 讲解音频

    /**
     * The bundle keys written here must match the keys read back in getArgs.
     */
    public static LearnGrammarFragment newInstance(String courseId, String moduleJson, boolean grammarPronunciation) {
        LearnGrammarFragment fragment = new LearnGrammarFragment();
        Bundle bundle = new Bundle();
        bundle.putString("COURSE_ID", courseId);
        bundle.putString("moduleJson", moduleJson);
        bundle.putBoolean("grammer_pronunciation", grammarPronunciation);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void bindImageClicks() {
        // throttleFirst keeps only the first tap in each 500 ms window. A tap animates the image,
        // ends any recording state on a grammar detail page, replays the grammar voice and pauses
        // the explanation audio.
        RxView.clicks(ivIndexGrammarImg).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            AnimationType.ImageViewScaleXY.getAnimator().start(ivIndexGrammarImg);
            BaseFragment fragment = detailFragments.get(currentIndex);
            if (fragment instanceof DetailGrammarFragment) {
                ((DetailGrammarFragment) fragment).resumeAfterRecording();
            }

            //点击以后 播放语法文件
            playAudioFile(learningGrammar.getVoice());
            loadIntegrationConfig();
        }, Logger::reportThrowable);
    }


    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            moduleJson = bundle.getString("moduleJson");
            courseId = bundle.getString("COURSE_ID");
            grammarPronunciation = bundle.getBoolean("grammer_pronunciation");
        }
    }

    @Override
    public void initView() {
        // The JSON must be parsed before the image path and explanation fields are read from it.
        acceptationHandled = false;
        //初始化 语法文件  把学习语法这个bean对象穿过来
        learningGrammar = GsonU.convert(moduleJson, LearningGrammar.class);
        //取到缓存的图片的保存地址
        String imagePath = StaticResources.getSaveFilePath(learningGrammar.getImage());
        // Fresco gets a file URI for the locally cached image, limited to 500 by 300.
        ivIndexGrammarImg.setController(FrescoImageLoader.buildSizedController("file://" + imagePath, 500, 300));

        explainAudio = learningGrammar.getExplain_audio();
        explainText = learningGrammar.getExplain_text();

        // onPageVisible returns early until this flag is true, so the flag is set before the call.
        initialized = true;
        onPageVisible();
    }

    /**
     * 隐藏讲解波纹
     */
    private void hideExplainRipple() {
        // Same guard used for all explanation handling: the template must enable explanation and
        // the module must have explanation audio.
        if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
            if (rbgIvRipple != null) {
                rbgIvRipple.setVisibility(View.GONE);
            }
            commentHelper.stop();
        }
    }

    /**
     * 修改讲解icon状态
     *
     * @param isPlaying 是否正在播放
     */
    private void updateExplainIcon(boolean isPlaying) {
        // Works as a toggle: a playing state shows the stop image and pauses, anything else shows
        // the animated image and starts playback.
        if (isPlaying) {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.image_alvodex_default_stop).into(ivExplain);
            }
            commentHelper.pause();
        } else {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context).asGif().load(R.drawable.image_explain_audio_alvodex).into(ivExplain);
            }
            commentHelper.play();
        }
    }

    /**
     * 离开页面时停止播放并清理详情页
     */
    @Override
    public void onPageHidden() {
        // Before initView there are no pages or parsed data to reset.
        if (!initialized) {
            return;
        }
        acceptationHandled = false;
        // Both recite status events carry false, telling listeners the page is no longer active.
        OttoManager.getInstance().post(new ReciteStatusEvent(false));
        OttoManager.getInstance().post(new ReciteStatusEvent2(false));

        // The active child page is reset before the list is cleared; the list stays empty until
        // onPageVisible rebuilds it.
        if (ListU.notEmpty(detailFragments)) {
            BaseFragment currentFragment = detailFragments.get(currentIndex);
            if (currentFragment instanceof DetailGrammarFragment) {
                ((DetailGrammarFragment) currentFragment).resumeAfterRecording();
                ((DetailGrammarFragment) currentFragment).resetRecordButton();
                ((DetailGrammarFragment) currentFragment).resetRecordIcon();
                ((DetailGrammarFragment) currentFragment).updatePhraseText();
                ((DetailGrammarFragment) currentFragment).resetState();
            } else if (currentFragment instanceof DetailGrammarReciteSentenceFragment) {
                ((DetailGrammarReciteSentenceFragment) currentFragment).defaultTextColor();
                ((DetailGrammarReciteSentenceFragment) currentFragment).recordMacReadUsage();
            }
            detailFragments.clear();
        }
        hideExplainRipple();
    }

    /**
     * 进入页面时初始化详情页并开始播放
     */
    @Override
    public void onPageVisible() {
        // Runs only when the views are ready and the page is shown; initView and the visibility
        // change may arrive in either order, and both call here.
        if (initialized && visibleToUser) {
            if (!isActivityAlive()) {
                return;
            }
            bindImageClicks();
            // Creates fresh detail pages and sets currentIndex to 0, so the branch below always
            // sees the first page.
            recordMacReadUsage();
            // 引导提示
            GuideManager.getInstance().showKeyed(activity, ivIndexGrammarImg, new SpannableString(getString(R.string.touch_img)), 101, "touchImage");
            startTime = System.currentTimeMillis();
            acceptationHandled = false;

            // A finished page posts (true, true, true); an unfinished one posts (false, true,
            // false).
            if (finished) {
                postUpdateEvent(true, true, true);
            } else {
                postUpdateEvent(false, true, false);
            }

            // Listening counters start at zero on each visit so getReadResult reports only this
            // visit.
            playCount = 0;
            playTotalProgress = 0;
            postRecordStatus(true);

            // recordMacReadUsage always puts a DetailGrammarFragment at index 0, so on entry the
            // first branch is the one taken.
            if (ListU.notEmpty(detailFragments)) {

                BaseFragment currentFragment = detailFragments.get(currentIndex);
                if (currentFragment instanceof DetailGrammarFragment) {
                    playAudioFile(learningGrammar.getVoice());
                    ((DetailGrammarFragment) currentFragment).resumeAfterRecording();
                    ((DetailGrammarFragment) currentFragment).showRecordButton();
                    ((DetailGrammarFragment) currentFragment).resetState();
                } else if (currentFragment instanceof DetailGrammarReciteSentenceFragment) {
                    playAudioFile(learningGrammar.getVoice());
                    ((DetailGrammarReciteSentenceFragment) currentFragment).recordMacReadUsage();
                }
            }

            // 准备讲解音频
            if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
                // The explanation is only prepared here; playback starts from the icon tap or when
                // the grammar detail page is shown.
                commentHelper.prepare(explainAudio);
            }

        }
    }


    /**
     * 暂停正在播放的讲解音频
     */
    public void loadIntegrationConfig() {
        // Pauses the explanation only while it is actually playing, and shows the stop image to
        // match.
        if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio) && commentHelper.isPlaying()) {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.image_alvodex_default_stop).into(ivExplain);
            }
            commentHelper.pause();
        }
    }

    public void loadSpeechResultStandard() {
        // Marks the page complete; the flag is read on the next visit and saved in the instance
        // state.
        finished = true;
    }

    /**
     * 创建并显示详情页
     */
    public void recordMacReadUsage() {
        if (!isActivityAlive()) {
            return;
        }
        // A new list replaces the old one, so pages from earlier visits are never reused.
        detailFragments = new ArrayList<>();

        ArrayList<String> englishSegments = new ArrayList<>(); //需要评估的短语
        // With English segments the list becomes two pages, a grammar page with false and a
        // sentence page over the segments; without them it is a single grammar page with true.
        if (ListU.notEmpty(learningGrammar.getEnglishSegments())) {
            englishSegments.addAll(learningGrammar.getEnglishSegments());

            // 添加语法
            detailFragments.add(DetailGrammarFragment.newInstance(courseId, learningGrammar, false, recordCount, grammarPronunciation));
            detailFragments.add(DetailSentenceFragment.newInstance(true, englishSegments));

        } else {
            detailFragments.add(DetailGrammarFragment.newInstance(courseId, learningGrammar, true, recordCount, grammarPronunciation));  //只显示语法的
        }
        currentIndex = 0;

        // commitAllowingStateLoss lets the swap go through even after the host has saved its
        // state.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, detailFragments.get(currentIndex)).commitAllowingStateLoss();
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_grammar;
    }

    @Override
    public void setListener() {

        // 触摸事件交给手势检测
        ivIndexGrammarImg.setOnTouchListener((view, event) -> {
            gestureDetector.onTouchEvent(event);
            return false;
        });


        // Passes question taps to the host only when it is a CourseLearnActivity.
        RxView.clicks(ivQuestion).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            if (getActivity() != null && getActivity() instanceof CourseLearnActivity) {
                ((CourseLearnActivity) getActivity()).onEmptyHook();
            }
        }, Logger::reportThrowable);

        // 播放或暂停讲解
        RxView.clicks(ivExplain).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(v -> {
            // Ignores taps unless explanation audio is available; a grammar detail page first
            // leaves its recording state.
            if (playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
                BaseFragment fragment = detailFragments.get(currentIndex);
                if (fragment instanceof DetailGrammarFragment) {
                    ((DetailGrammarFragment) fragment).resumeAfterRecording();
                }
                updateExplainIcon(commentHelper.isPlaying());
            }
        }, Logger::reportThrowable);

        // When the explanation finishes, the icon returns to the play image and the helper is
        // stopped.
        commentHelper.setOnCompleteListener(() -> {
            if (ivExplain != null) {
                ImageLoader.getRequestBuilder(context).load(R.drawable.image_alvodex_default_play).into(ivExplain);
            }
            commentHelper.stop();
        });
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
        // The module receives this fragment as its view before the component injects presenter.
        ReciteModule reciteModule = new ReciteModule();
        reciteModule.setSecondaryConfig(this);
        GrammarFragmentComponent.builder()
                .appComponent(appComponent)
                .component(reciteModule)
                .build()
                .inject(this);
    }

    @Subscribe
    public void onShowAddGold(RewardEvent oc) {
        // Only the shown, initialized page reacts; a coin view sized by the event amount is added
        // to the root layout and animated by kind.
        if (initialized && visibleToUser) {
            setProgress(0);
            AddCoinView goldView = new AddCoinView(context, oc.getAmount());
            rlGrammarRoot.addView(goldView);
            goldView.showCoinGain(oc.getKind());
        }
    }

    @Subscribe
    public void onChangeDetailFragment(ChangeDetailFragmentEvent ea) {
        if (!visibleToUser) {
            return;
        }
        // Advances only while a later page exists: with two pages index 0 moves to 1, and an event
        // at index 1 does nothing.
        if (currentIndex < detailFragments.size() - 1) {
            currentIndex++;
            BaseFragment fragment = detailFragments.get(currentIndex);
            getChildFragmentManager().beginTransaction().replace(R.id.fl_grammar_detail, fragment).commitAllowingStateLoss();
            if (fragment instanceof DetailWordFragment) {
                playAudioFile(learningGrammar.getVoice());
            }
            else if (fragment instanceof DetailGrammarFragment && playTemplateExplain && StringUtils.isNotEmpty(explainAudio)) {
                //提示展示
                rbgIvRipple.setVisibility(View.VISIBLE);
                updateExplainIcon(false);
                GuideManager.getInstance().showKeyed(activity, rbgIvRipple, new SpannableString(getString(R.string.touch_explain)), 7, "touch_explain");
            }
        }
    }

    // 释放当前详情页的评测资源
    @Subscribe
    public void releaseAudioFunc(ReleaseAudioEvent ea) {
        if (!initialized || !visibleToUser) {
            return;
        }
        // Releases the recording presenter of the active page, skipping pages whose presenter is
        // null.
        BaseFragment fragment = detailFragments.get(currentIndex);
        if (fragment instanceof DetailGrammarFragment && ((DetailGrammarFragment) fragment).presenter != null) {
            ((DetailGrammarFragment) fragment).presenter.release();
        } else if (fragment instanceof DetailGrammarReciteSentenceFragment && ((DetailGrammarReciteSentenceFragment) fragment).presenter != null) {
            ((DetailGrammarReciteSentenceFragment) fragment).presenter.release();
        }
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // A right swipe needs more than 100 px of horizontal travel and over twice as much
            // horizontal as vertical movement: dx 150 with dy 50 gives 3 and posts; dx 150 with dy
            // 0 gives float infinity and also posts.
            if ((e2.getX() - e1.getX() > 100) && (e2.getX() - e1.getX()) / Math.abs(e2.getY() - e1.getY()) > 2) { //右滑
                OttoManager.getInstance().post(new SwipeRightEvent());
            }
            // Any exception from the comparison or from super is caught and only reported.
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
            EventTracker.reportDebug("自主学习  非学员不能去前一个页面 " + LearnGrammarFragment.class.getName() + ";滑动异常");
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // While shown, the active page leaves its recording or highlight state and the explanation
        // is paused when the host pauses.
        if (visibleToUser) {
            if (ListU.notEmpty(detailFragments)) {
                BaseFragment fragment = detailFragments.get(currentIndex);
                if (fragment instanceof DetailGrammarFragment) {
                    ((DetailGrammarFragment) fragment).resumeAfterRecording();
                } else if (fragment instanceof DetailGrammarReciteSentenceFragment) {
                    ((DetailGrammarReciteSentenceFragment) fragment).defaultTextColor();
                }
            }
            loadIntegrationConfig();

        }
    }

    @Subscribe
    public void refreshAcceptationState(RefreshAcceptationEvent event) {
        // Skips a hidden or uninitialized page and repeat events within the same visit.
        if (!initialized || !visibleToUser || acceptationHandled) {
            return;
        }
        if (learningGrammar != null) {
            accumulateWordCounts(learningGrammar.getEnglish());
        }
        acceptationHandled = true;
    }

    /**
     * Hides the question icon; the parameter is not read.
     */
    public void hideQuestionIcon(boolean isWord) {
        if (!isActivityAlive()) {
            return;
        }
        if (ivQuestion != null) {
            ivQuestion.setVisibility(View.GONE);
        }
    }



    @Override
    public LearningStatistics getReadResult() {
        long endTime = System.currentTimeMillis();
        // Time since onPageVisible set startTime, used below as the upper bound for listening
        // time.
        long usedTotalTime = (endTime - startTime);
        LearningStatistics statistics = getOrCreateCountRecord();
        if (learningGrammar != null) {
            Map<String, Object> counts = new HashMap<>();
            counts.put("english", learningGrammar.getEnglish());
            counts.put("chinese", learningGrammar.getExplanation());
            counts.put("image", learningGrammar.getImage());
            counts.put("voice", learningGrammar.getVoice());

            // gold adds the value returned by the sentence page's takeElapsedTime to the coins of
            // the grammar page; credit comes only from grammar pages.
            long gold = 0;
            long credit = 0;

            if (ListU.notEmpty(detailFragments)) {
                for (Fragment fragment : detailFragments) {
                    if (fragment instanceof DetailSentenceFragment) {
                        counts.put("spell_phrase_correct", ((DetailSentenceFragment) fragment).isShuffled());
                        gold += ((DetailSentenceFragment) fragment).takeElapsedTime();
                    } else if (fragment instanceof DetailGrammarFragment) {
                        // Copies the grammar page's record count back so onSaveInstanceState and
                        // later pages keep it.
                        recordCount = ((DetailGrammarFragment) fragment).getRecordCount();
                        counts.put("evaluation", ((DetailGrammarFragment) fragment).getTotalScore());
                        gold += ((DetailGrammarFragment) fragment).getCoins();
                        credit += ((DetailGrammarFragment) fragment).getCredit();
                    }
                }
            }
            counts.put("gold", gold);
            counts.put("credit", credit);
            counts.put("interrupted", interrupted);
            counts.put("page_times", 1);          //语法一页

            // 填充短语相关的统计数据
            String english = learningGrammar.getEnglish();
            // Listening figures are added only if the voice played at least once; phraseListen is
            // capped at elapsed time, so 9000 ms of progress over a 6000 ms visit gives 6000.
            if (playCount > 0 && StringUtils.isNotEmpty(english)) {
                TextTemplate textTemplate = SentenceStore.getInstance().findLatestByKeyAndType(english, 104);
                CountPhraseListeningBean countPhraseListeningBean = new CountPhraseListeningBean();
                // The learning count comes from the time of the latest stored template for this
                // text, or 0 when none is stored.
                countPhraseListeningBean.setLearningCount(textTemplate == null ? 0L : textTemplate.getTime().intValue());
                countPhraseListeningBean.setListeningCount(playCount);
                statistics.setCountPhraseListeningBean(countPhraseListeningBean);

                statistics.setPhraseListen(playTotalProgress > usedTotalTime ? usedTotalTime : playTotalProgress);
            }

            //添加学习单词统计数据
            long goalId = 0;
            // goalId stays 0 when there is no current student or the student has no goal.
            UserProfile student = StudentInfoHelper.getCurrentStudent();
            if (student != null && student.getGoalid() != null) {
                goalId = student.getGoalid();
            }
            CountReadBean countReadBean = new CountReadBean();
            countReadBean.setUserId(StudentApplication.getStudentId());
            countReadBean.setCount(1);
            String word = learningGrammar.getEnglish();
            countReadBean.setWordCount(countStemWords(word));
            countReadBean.setLevel((int) goalId);
            // A null or empty word is hashed as an empty string, so the MD5 helper never receives
            // null.
            countReadBean.setMd5(MD5.GetMD5Code(StringUtils.isEmpty(word) ? "" : word));
            statistics.setCountReadBean(countReadBean);

            presenter.trackEvent("track", "student_template_learning_grammar", counts);
        }
        return statistics;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Both values are read back in onCreate when the fragment is recreated.
        outState.putBoolean("isFinish", finished);
        outState.putInt("recordCount", recordCount);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Restores the flags before super.onCreate, with defaults of false and 0 when a key is
        // missing.
        if (savedInstanceState != null) {
            finished = savedInstanceState.getBoolean("isFinish", false);
            recordCount = savedInstanceState.getInt("recordCount", 0);
        }
        super.onCreate(savedInstanceState);
    }
}
