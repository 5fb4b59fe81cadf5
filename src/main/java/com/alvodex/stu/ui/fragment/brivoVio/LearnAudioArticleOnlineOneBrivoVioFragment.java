/*
 * Plays one audio article inside a course module and steps the learner through child pages built
 * from the article's command list. continuePlay hands the module JSON to the presenter. showAudio
 * takes the parsed LearnAudioBean and sets up the player and background image. It then filters the
 * commands, builds one child fragment per distinct question, read or spell command, and shows the
 * first in flContent. Later commands from onOrderChanged, or a NextDetailFragmentEvent from the
 * Otto bus, swap in later pages, while getLearningStatistics pauses playback and reports a
 * question count or a listen count from startTime, questionMode and the page list.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkAudioController;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.LearnAudioBean;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.commons.BaseAudioBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.otto.Subscribe;

import app.core.speech.LearningStatistics;
import app.core.presenter.LearnAudioPresenter;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.di.component.AppComponent;
import app.contract.interact.LearnAudioOnlineOneBrivoVioContact;
import app.model.UserProfile;
import app.event.NextDetailFragmentEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class LearnAudioArticleOnlineOneBrivoVioFragment extends BaseAudioBrivoVioFragment
        implements LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlineOneView {
    public String courseId;

    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;

    /**
     * Created in initView before viewReady is set, so the viewReady check in continuePlay keeps
     * playAudio from running on a null presenter.
     */
    public LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlinePresenter presenter;
    public String moduleJson;
    //模块类型
    public int moduleType;
    /**
     * True from initView until onDestroyView; play, statistics-posting and page-switching methods
     * do nothing while it is false.
     */
    public boolean viewReady;
    public String audioUrl;
    public LearnAudioBean audioBean;
    /**
     * Child pages in the order their commands appear, rebuilt by every showAudio call; index 0 is
     * the page shown first.
     */
    public List<BaseCourseBrivoVioFragment> fragments;
    //当前显示的fragment
    public int currentIndex = 0;
    /**
     * Replaced in continuePlay by the host activity's getCountText() value; stays "0" until then.
     */
    public String playMode = "0";
    //累计时长的开始时间
    public long startTime;
    /**
     * Set true by showAudio once a choice-question command is found; it switches statistics to
     * question counting and word counts to page 1.
     */
    public boolean questionMode;
    /**
     * Maps each distinct command key, with "_audio" and what follows cut off, to its position in
     * the filtered command list; showAudio uses it to skip duplicate pages.
     */
    public Map<String, Integer> actionIndexMap;
    //当前命令
    public String currentOrder;

    public LearnAudioArticleOnlineOneBrivoVioFragment() {
        // Required empty public constructor
    }

    /**
     * The three arguments are stored under keys that getArgs reads back; type becomes moduleType,
     * which every child page receives.
     */
    public static LearnAudioArticleOnlineOneBrivoVioFragment newInstance(String courseId, String moduleJson, int type) {
        LearnAudioArticleOnlineOneBrivoVioFragment fragment = new LearnAudioArticleOnlineOneBrivoVioFragment();
        Bundle args = new Bundle();

        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        args.putInt("type", type);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio_article_online_one_take_interact;
    }

    @Override
    public void setListener() {
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics statistics = getLearningStatisticsOrNew();
        // When the view is gone (audioController null) or no bean is set, the statistics come back
        // without a new count.
        if (audioController != null) {
            pause();//计时之前先暂停
            UserProfile user = StudentInfoHelper.getCurrentStudent();
            // Falls back to 0 when there is no current student or no goal; used as the level only
            // when the article has no ArticleInfo.
            Long goalId = 0L;
            if (null != user) {
                Long goalid = user.getGoalid();
                goalId = goalid == null ? 0L : goalid;
            }
            if (audioBean != null) {
                ArticleInfo articleInfo = audioBean.getArticleInfo();
                // Milliseconds since startTime, cast to int; the smaller of this and the display
                // position is reported, so a play started 30 s ago at position 45000 gives
                // legalTime 30000 and a duration of 30 seconds.
                int elapsedTime = (int) (System.currentTimeMillis() - startTime);
                int legalTime = getDisplayPosition();
                if (legalTime > elapsedTime) {
                    legalTime = elapsedTime;
                }

                if (questionMode) {
                    CountQuestionArticleBean articleBean = new CountQuestionArticleBean();
                    articleBean.setDuration(legalTime / 1000);
                    articleBean.setLevel(articleInfo != null ? articleInfo.getLevel() : goalId.intValue());
                    articleBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                    // In question mode the word count comes from page 1, because page 0 is
                    // expected to hold the questions; see getReadWordCount.
                    int wordCount = getReadWordCount(questionMode);
                    articleBean.setWordCount(wordCount);
                    // Without ArticleInfo the MD5 is computed over the formatted content text from
                    // getContentText, which is never null.
                    articleBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    //题目
                    CountQuestionBean questionCount = null;
                    // Only page 0 is checked; if it is not a DetailQuestionOneBrivoVioFragment,
                    // questionCount stays null and no question statistics are set at all.
                    if (ListU.notEmpty(fragments)) {
                        BaseCourseBrivoVioFragment fragment = fragments.get(0);
                        if (fragment instanceof DetailQuestionOneBrivoVioFragment) {
                            DetailQuestionOneBrivoVioFragment questionFragment = (DetailQuestionOneBrivoVioFragment) fragment;
                            questionCount = questionFragment.getQuestionCount();
                        }
                    }

                    if (questionCount != null) {
                        questionCount.setArticle(articleBean);
                        questionCount.setType(2);
                        statistics.setCountQuestionBean(questionCount);
                    }
                } else {
                    // Listen statistics always count one listen and use the same level, md5, speed
                    // and duration rules as question mode.
                    CountListenBean countListenBean = new CountListenBean();
                    countListenBean.setUserId(StudentApplication.getStudentId());
                    countListenBean.setLevel(articleInfo != null ? articleInfo.getLevel() : goalId.intValue());
                    countListenBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getContentText()));
                    countListenBean.setCount(1);
                    int wordCount = getReadWordCount(questionMode);
                    countListenBean.setWordCount(wordCount);
                    countListenBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                    countListenBean.setDuration(legalTime / 1000);
                    statistics.setCountListenBean(countListenBean);
                }
            }
        }
        return statistics;
    }

    @Override
    public void onHidden() {
        if (!viewReady) return;
        if (isPlaying()) {
            pause();
        }
    }

    @Override
    public void onShown() {
        if (viewReady && visibleToUser) {
            start();
        }
    }

    /**
     * 获取问答页面单词数
     *
     * @param isQuestion 是否为答题模式
     */
    private int getReadWordCount(boolean isQuestion) {
        int worldCount = 0;
        BaseCourseBrivoVioFragment fragment = null;
        // With only one page in question mode, or a chosen page that is not a
        // DetailSentenceListOnlineOneReadBrivoVioFragment, the count stays 0.
        if (ListU.notEmpty(fragments)) {
            if (isQuestion) {
                fragment = fragments.size() > 1 ? fragments.get(1) : null;
            } else {
                fragment = fragments.get(0);
            }
        }

        if (fragment != null) {
            if (fragment instanceof DetailSentenceListOnlineOneReadBrivoVioFragment) {
                DetailSentenceListOnlineOneReadBrivoVioFragment readFragment = (DetailSentenceListOnlineOneReadBrivoVioFragment) fragment;

                worldCount = readFragment.getReadWordCount();
            }
        }
        return worldCount;
    }

    @Override
    public void continuePlay() {
        if (viewReady && visibleToUser) {
            if (!isActivityAlive())
                return;
            // The host activity must be a BaseCountDataBrivoVioDataActivity; any other host
            // throws ClassCastException here.
            playMode = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();

            postFlags(false, true, false);
            presenter.playAudio(moduleJson);
            // Restarting the clock here means elapsed time is measured from this call, not from
            // when the fragment was created.
            startTime = System.currentTimeMillis();
            postActiveStatus(true);
        }
    }

    public String getPlayMode() {
        return playMode;
    }

    /**
     * 暂停播放
     */
    public void openAudio() {
        // Pauses only when an audio path has already been set by showAudio and playback is
        // running.
        if (StringUtils.isNotEmpty(audioUrl) && isPlaying()) {
            pause();
        }
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            courseId = args.getString("COURSE_ID");
            moduleJson = args.getString("moduleJson");
            moduleType = args.getInt("type");
        }
    }

    @Override
    public void initView() {
        // All state is created before continuePlay because continuePlay needs viewReady true, and
        // showAudio clears and fills the list and map.
        presenter = new LearnAudioPresenter(this);
        audioBean = new LearnAudioBean();
        viewReady = true;
        fragments = new ArrayList<>();
        actionIndexMap = new HashMap<>();
        continuePlay();
    }

    @Subscribe
    public void onChangeDetailFragment(NextDetailFragmentEvent event) {
        if (!isActivityAlive())
            return;
        if (viewReady && visibleToUser) {
            // Shows the page after currentIndex but then decrements it back, so this event leaves
            // currentIndex unchanged; only onOrderChanged moves it forward.
            if (currentIndex < fragments.size() - 1) {
                currentIndex++;
                BaseFragment baseFragment = fragments.get(currentIndex);
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.flContent, baseFragment)
                        .commitAllowingStateLoss();
                currentIndex--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The controller is detached and cleared before super, and viewReady goes false so later
        // play or page calls do nothing.
        if (audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        viewReady = false;
        stopAudio();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser && StringUtils.isNotEmpty(audioUrl) && isPlaying()) {
            pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Reset on every resume, so time spent paused or in the background is not counted as
        // elapsed.
        startTime = System.currentTimeMillis();
        if (visibleToUser && isPausedByUser()) {
            start();
        }
    }

    public void onOrderChanged(String orderKey) {
        if (!isActivityAlive())
            return;
        Logger.logInfo("线上三师课  音频文章 当前页面保存的命令是：" + currentOrder + " 操作命令是 " + orderKey);
        // A key equal to the saved order once "_audio" and what follows it are removed is treated
        // as a repeat and ignored, for example the same key with an "_audio" suffix.
        if (StringUtils.equals(StringUtils.substringBefore(orderKey, "_audio"), currentOrder)) return;
        // For keys containing "_audio", both the saved order and the local orderKey become the
        // trimmed key.
        if (StringUtils.contains(orderKey, "_audio")) {
            currentOrder = StringUtils.substringBefore(orderKey, "_audio");//切掉 _audio 保存下次比对
            orderKey = currentOrder;
        } else {
            currentOrder = orderKey;
        }
        Logger.logInfo("线上三师课 音频文章 当前页面 新 保存的命令是" + orderKey);
        // Each new order moves one page forward; on the last page only the order is saved and the
        // page stays.
        if (viewReady && visibleToUser) {
            if (currentIndex < fragments.size() - 1) {
                currentIndex++;
                BaseCourseBrivoVioFragment fragment = fragments.get(currentIndex);
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.flContent, fragment)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showAudio(LearnAudioBean learnAudioBean) {
        // A null bean shows the parse-error tip and leaves player, pages and image untouched.
        if (learnAudioBean == null) {
            onTip(getString(R.string.parse_json_error));
            return;
        }
        this.audioBean = learnAudioBean;

        // The audio field wins over voice when non-empty; either is then mapped through
        // getSaveFilePath to a local path.
        if (StringUtils.isNotEmpty(learnAudioBean.getAudio())) {
            audioUrl = learnAudioBean.getAudio();
        } else {
            audioUrl = learnAudioBean.getVoice();
        }
        audioUrl = StaticResources.getSaveFilePath(audioUrl);

        String image = learnAudioBean.getImage();
        if (StringUtils.isNotEmpty(image)) {
            int space = context.getResources().getDimensionPixelOffset(R.dimen.d18);
            int space8 = context.getResources().getDimensionPixelOffset(R.dimen.d8);
            ivBg.setVisibility(View.VISIBLE);
            // Image fills the screen width minus the d18 margin on both sides at a 4:3 ratio; a
            // 1080 px screen with a 54 px margin gives 972 x 729.
            int imageWidth = StudentApplication.getScreenWidth() - space * 2;
            int imageHeight = imageWidth * 3 / 4;
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.width = imageWidth;
            params.height = imageHeight;
            params.setMargins(space, space8, space, space8);
            ivBg.setLayoutParams(params);
            String imagePath = "file://" + StaticResources.getSaveFilePath(image);
            ivBg.setController(FrescoImageLoader.buildSizedController(imagePath, imageWidth, imageHeight));
        } else {
            ivBg.setVisibility(View.GONE);
        }
        setAudioPath(audioUrl);
        attachControllerWithFlags(audioController, false, true, true);
        // The page list and actionIndexMap are rebuilt on every call.
        fragments.clear();
        actionIndexMap.clear();
        List<LearnOmnipotentIm> orders = learnAudioBean.getOmnipotent_im();
        if (ListU.notEmpty(orders)) {
            Logger.logInfo("消息前 音频文章，长对话 omnipotent_im " + orders.size());
            // Commands with action "omnipotent_play_voice_file" are removed through the iterator
            // from the list getOmnipotent_im() returns, before any index is taken, so
            // actionIndexMap positions count only the remaining commands.
            Iterator<LearnOmnipotentIm> iterator = orders.iterator();
            while (iterator.hasNext()) {
                LearnOmnipotentIm im = iterator.next();
                if (StringUtils.equals(im.getAction(), "omnipotent_play_voice_file")) {
                    iterator.remove();
                }
            }
            Logger.logInfo("消息后 音频文章，长对话 omnipotent_im " + orders.size());

            for (int i = 0; i < orders.size(); i++) {
                String orderKey = orders.get(i).getAction();
                Logger.logInfo("线上  音频文章获取 " + orderKey);
                if (StringUtils.contains(orderKey, "_audio"))
                    orderKey = StringUtils.substringBefore(orderKey, "_audio");//切掉 _audio 保存下次比对
                // Only one question page is made however many choice-question commands appear, and
                // it switches questionMode on.
                if (StringUtils.contains(orderKey, "omnipotent_article_choice_question")) {
                    Logger.logInfo("线上  音频文章问答题 " + orderKey);
                    if (!actionIndexMap.containsKey("omnipotent_article_choice_question")) {
                        questionMode = true;
                        //获取选择题
                        List<QuestionBean> questionList = learnAudioBean.getQuestionList();
                        fragments.add(DetailQuestionOneBrivoVioFragment.newInstance(questionList, moduleType));
                        actionIndexMap.put("omnipotent_article_choice_question", i);
                    }
                } else if (StringUtils.contains(orderKey, "omnipotent_article_spell_read_")) {
                    Logger.logInfo("线上  音频文章 段落读 " + orderKey);
                    if (!actionIndexMap.containsKey(orderKey)) {
                        fragments.add(DetailSentenceListOnlineOneReadBrivoVioFragment.newInstance(learnAudioBean, moduleType, orderKey));
                        actionIndexMap.put(orderKey, i);
                    }
                } else if (StringUtils.contains(orderKey, "omnipotent_article_spell_")) {
                    Logger.logInfo("线上  音频文章 段落拼 " + orderKey);
                    if (!actionIndexMap.containsKey(orderKey)) {
                        fragments.add(DetailSentenceListOnlineOneBrivoVioFragment.newInstance(learnAudioBean, moduleType, orderKey));
                        actionIndexMap.put(orderKey, i);
                    }
                }
            }
            Logger.logInfo("线上三师课  音频文章 fragmentList " + fragments.size());
            currentIndex = 0;
            // If filtering removed every command, orderKey is null, contains returns false and
            // currentOrder becomes null.
            String orderKey = orders.isEmpty() ? null : orders.get(0).getAction();
            if (StringUtils.contains(orderKey, "_audio")) {
                currentOrder = StringUtils.substringBefore(orderKey, "_audio");//切掉 _audio 保存下次比对
            } else {
                currentOrder = orderKey;
            }
            Logger.logInfo("线上三师课  音频文章 当前命令是 currentOrder " + currentOrder);
            // No page is shown when none of the commands produced one.
            if (ListU.notEmpty(fragments)) {
                getChildFragmentManager()
                        .beginTransaction()
                        .replace(R.id.flContent, fragments.get(currentIndex))
                        .commitAllowingStateLoss();
            }
        }
        // Playback is paused after setup whether or not pages were made, then the controller is
        // refreshed to show the new source.
        pause();
        if (audioController != null) {
            audioController.update();
        }
    }

    @Override
    public void postOmnipotentResource() {
        // Posts the current audio resource on the Otto bus only while visible and only when the
        // bean has commands; audio wins over voice as in showAudio.
        if (viewReady && visibleToUser) {
            List<LearnOmnipotentIm> orders = audioBean.getOmnipotent_im();
            if (ListU.notEmpty(orders)) {
                LearnOmnipotentModel model = new LearnOmnipotentModel();
                model.setResource(StringUtils.isNotEmpty(audioBean.getAudio()) ? audioBean.getAudio() : audioBean.getVoice());
                model.setType("AUDIO");
                OttoManager.getInstance().post(model);
            }
        }
    }

    /**
     * Takes the first non-empty of new_tree, tree, new_text and text, formats it, and returns ""
     * instead of null or empty.
     */
    private String getContentText() {
        String content = null;
        if (StringUtils.isNotEmpty(audioBean.getNew_tree())) {
            content = audioBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(audioBean.getTree())) {
            content = audioBean.getTree();
        } else if (StringUtils.isNotEmpty(audioBean.getNew_text())) {
            content = audioBean.getNew_text();
        } else if (StringUtils.isNotEmpty(audioBean.getText())) {
            content = audioBean.getText();
        }
        content = TextFormatter.formatText(content);
        return StringUtils.isEmpty(content) ? "" : content;
    }
}
