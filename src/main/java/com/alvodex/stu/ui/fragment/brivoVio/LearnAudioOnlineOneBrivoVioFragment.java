/*
 * Plays the audio of one lesson module and steps through a sequence of child fragments built from
 * the module's action list. initView creates the presenter and calls continuePlay, which hands
 * moduleJson to the presenter. showAudio, the contract's view callback, receives the parsed
 * LearnAudioBean and sets up the audio path, background image and controller. It then rebuilds
 * fragmentList and shows its first child in flContent. After that, onOrderChanged and the Otto
 * NextDetailFragmentEvent move on to the next child, and getLearningStatistics turns elapsed play
 * time plus the children's word or question counts into a LearningStatistics result.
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
import com.alvodex.stu.model.BaseLearnMedia;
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
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.FrescoImageLoader;
import app.util.StaticResources;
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

/**
 * Use the {@link LearnAudioOnlineOneBrivoVioFragment#newInstance} factory method to
 * create an instance of this fragment.
 * 视频文章
 */
public class LearnAudioOnlineOneBrivoVioFragment extends BaseAudioBrivoVioFragment implements LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlineOneView {
    public String courseId;
    //文章json
    public String moduleJson;

    public LearnAudioOnlineOneBrivoVioContact.LearnAudioOnlinePresenter presenter;
    /**
     * Index in fragmentList of the child last placed in flContent; showAudio resets it to 0 and
     * onOrderChanged moves it forward.
     */
    public int currentIndex = 0;
    /**
     * Children in the order their actions appear in the module: at most one question fragment,
     * plus one sentence-read fragment per distinct read action.
     */
    public List<BaseCourseBrivoVioFragment> fragmentList;
    /**
     * Last accepted order, with "_audio" and everything after it removed. onOrderChanged ignores
     * any order equal to this text once "_audio" and what follows it are removed.
     */
    public String currentOrder;
    /**
     * Set by showAudio when a choice-question action appears, and never cleared in this class. It
     * selects which statistics bean getLearningStatistics fills.
     */
    public boolean isQuestionMode;
    /**
     * True from initView until onDestroyView; events arriving outside that window do nothing.
     */
    public boolean isReady;
    /**
     * Count text taken from the host activity in continuePlay; it stays "0" until then.
     */
    public String currentCount = "0";

    /**
     * Passed unchanged to each child fragment created in showAudio.
     */
    public int type;

    @BindView(R.id.audio_controller)
    public IjkAudioController audioController;
    @BindView(R.id.iv_bg)
    public SimpleDraweeView ivBg;
    public LearnAudioBean audioBean;
    public String audioUrl;
    /**
     * Start of the current viewing, reset in onResume and continuePlay. getLearningStatistics uses
     * it to cap the reported duration.
     */
    public long startTime;

    /**
     * Maps a normalized action to its index in the filtered action list. In this class it serves
     * only as the set of actions that already have a fragment.
     */
    public Map<String, Integer> fragmentIndexMap;

    public LearnAudioOnlineOneBrivoVioFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the three values under the same keys that getArgs reads back.
     */
    public static LearnAudioOnlineOneBrivoVioFragment newInstance(String courseId, String moduleJson, int type) {
        LearnAudioOnlineOneBrivoVioFragment fragment = new LearnAudioOnlineOneBrivoVioFragment();
        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", moduleJson);
        args.putInt("type", type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle savedInstanceState) {
        // With a null bundle the three fields keep their defaults: null strings and type 0.
        if (savedInstanceState != null) {
            courseId = savedInstanceState.getString("COURSE_ID");
            moduleJson = savedInstanceState.getString("moduleJson");
            type = savedInstanceState.getInt("type");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_audio_online_one_take_interact;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // isReady must be set before continuePlay, which does nothing otherwise. The lists are
        // created here so that showAudio can clear them.
        presenter = new LearnAudioPresenter(this);
        audioBean = new LearnAudioBean();
        isReady = true;
        fragmentList = new ArrayList<>();
        fragmentIndexMap = new HashMap<>();
        continuePlay();
    }

    /**
     * 视频文章，专门的监听 进行切换
     */

    @Subscribe
    public void onChangeDetailFragment(NextDetailFragmentEvent event) {
        // Ignored once the host activity is gone, and also while the fragment is hidden or
        // destroyed.
        if (!isActivityAlive()) {
            return;
        }
        if (isReady && visibleToUser) {
            if (currentIndex < fragmentList.size() - 1) {
                // The next child is shown, but currentIndex is moved back afterwards. The stored
                // position therefore stays put, and a following onOrderChanged advances to that
                // same child.
                currentIndex++;
                BaseFragment f = fragmentList.get(currentIndex);
                getChildFragmentManager().beginTransaction().replace(R.id.flContent, f).commitAllowingStateLoss();
                currentIndex--;
            }
        }
    }

    @Override
    public void onDestroyView() {
        // The controller is detached and dropped before the view goes away, so
        // getLearningStatistics, which checks it for null, skips its playback work afterwards.
        if (audioController != null) {
            audioController.onDetach();
            audioController = null;
        }
        super.onDestroyView();
        // Cleared after super, so the isReady checks ignore any events that arrive later.
        isReady = false;
        stopAudio();
        System.gc();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses only when an audio path is set and playback is running.
        if (visibleToUser && StringUtils.isNotEmpty(audioUrl)) {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts the elapsed-time window that getLearningStatistics uses to cap the reported
        // duration.
        startTime = System.currentTimeMillis();
        if (visibleToUser) {
            if (!pausedByUser) {
            }
        }
    }

    /**
     * Advances to the next child fragment when a new order arrives. For example,
     * "omnipotent_voice_read_1_audio" is stored as "omnipotent_voice_read_1", so a repeat of
     * either form is ignored afterwards. While currentOrder is null, the equality check is false
     * and the order is accepted.
     */
    public void onOrderChanged(String order) {
        if (!isActivityAlive()) {
            return;
        }

        Logger.logInfo("线上三师课  视频文章 当前页面保存的命令是：" + currentOrder + " 操作命令是 " + order);
        if (StringUtils.equals(StringUtils.substringBefore(order, "_audio"), currentOrder)) {
            return;
        }
        if (StringUtils.contains(order, "_audio")) {
            currentOrder = StringUtils.substringBefore(order, "_audio");
            order = currentOrder;
        } else {
            currentOrder = order;
        }
        Logger.logInfo("线上三师课 视频文章 当前页面 新 保存的命令是" + order);
        // The order is recorded even when this gate fails, so the same order sent again after the
        // fragment becomes visible is dropped by the check above. The order text does not choose a
        // child: each new order moves exactly one step forward, and nothing moves at the last
        // child.
        if (isReady && visibleToUser) {
            if (currentIndex < fragmentList.size() - 1) {
                currentIndex++;
                BaseCourseBrivoVioFragment f = fragmentList.get(currentIndex);
                getChildFragmentManager().beginTransaction().replace(R.id.flContent, f).commitAllowingStateLoss();
            }
        }
    }

    @Override
    public void showAudio(LearnAudioBean audioBean) {
        // A null bean means the module could not be parsed: the user gets a tip and the previous
        // state is kept.
        if (audioBean == null) {
            onTip(this.getString(R.string.parse_json_error));
            return;
        }
        this.audioBean = audioBean;
        // The audio field wins over voice, and either one is then turned into a local file path by
        // getSaveFilePath.
        if (StringUtils.isNotEmpty(audioBean.getAudio())) {
            audioUrl = audioBean.getAudio();
        } else {
            audioUrl = audioBean.getVoice();
        }
        audioUrl = StaticResources.getSaveFilePath(audioUrl);

        String image = audioBean.getImage();
        if (StringUtils.isNotEmpty(image)) {
            int margin = context.getResources().getDimensionPixelOffset(R.dimen.d18);
            int m = context.getResources().getDimensionPixelOffset(R.dimen.d8);
            ivBg.setVisibility(View.VISIBLE);
            // Width is the screen width minus the d18 margin on both sides, and height keeps a 4:3
            // ratio. For example, a 1080 px screen with a 54 px margin gives 972 by 729, since
            // 972*3/4 is 729 in integer division.
            int w = StudentApplication.getScreenWidth() - margin * 2;
            int h = (w * 3) / 4;
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.width = w;
            layoutParams.height = h;
            layoutParams.setMargins(margin, m, margin, m);
            ivBg.setLayoutParams(layoutParams);
            ivBg.setController(FrescoImageLoader.buildSizedController("file://" + StaticResources.getSaveFilePath(image), w, h));
        } else {
            ivBg.setVisibility(View.GONE);
        }
        setAudioPath(audioUrl);

        attachControllerWithFlags(audioController, false, true, true);

        // The list and fragmentIndexMap are rebuilt on every call.
        fragmentList.clear();
        fragmentIndexMap.clear();
        List<LearnOmnipotentIm> omnipotent_im = audioBean.getOmnipotent_im();
        // When the bean has no actions, the lists stay empty, but currentIndex and currentOrder
        // keep their earlier values.
        if (ListU.notEmpty(omnipotent_im)) {
            Logger.logInfo("消息前 音频文章，长对话 omnipotent_im " + omnipotent_im.size());
            // Voice-file actions are removed from the bean's own list through the iterator, which
            // avoids a ConcurrentModificationException. The removal is permanent, so
            // postOmnipotentResource later sees the shortened list.
            Iterator<LearnOmnipotentIm> it = omnipotent_im.iterator();
            while (it.hasNext()) {
                LearnOmnipotentIm im = it.next();
                if (StringUtils.equals(im.getAction(), "omnipotent_play_voice_file")) {
                    it.remove();
                }
            }

            Logger.logInfo("消息后 音频文章，长对话 omnipotent_im " + omnipotent_im.size());
            for (int i = 0; i < omnipotent_im.size(); i++) {
                String action = omnipotent_im.get(i).getAction();
                Logger.logInfo("线上  音频获取 " + action);
                // Stripping "_audio" makes "x_audio" and "x" share one key, so only the first of
                // such a pair gets a fragment.
                if (StringUtils.contains(action, "_audio")) {
                    action = StringUtils.substringBefore(action, "_audio");
                }

                if (StringUtils.contains(action, "omnipotent_article_choice_question")) {
                    Logger.logInfo("线上  音频问答题 " + action);
                    // The key stored is always the fixed question string rather than action, so
                    // this check blocks only a second action equal to that string.
                    if (!fragmentIndexMap.containsKey(action)) {
                        isQuestionMode = true;
                        List<QuestionBean> questionList = audioBean.getQuestionList();
                        fragmentList.add(DetailQuestionOneBrivoVioFragment.newInstance(questionList, type));
                        fragmentIndexMap.put("omnipotent_article_choice_question", i);
                    }
                } else if (StringUtils.contains(action, "omnipotent_voice_read_")) {
                    Logger.logInfo("线上  音频文章 段落读 " + action);
                    if (!fragmentIndexMap.containsKey(action)) {
                        // Each distinct read action gets its own child. Actions matching neither
                        // branch produce no child but still take up an index i.
                        fragmentList.add(DetailSentenceListOnlineOneReadBrivoVioFragment.newInstance(audioBean, type, action));
                        fragmentIndexMap.put(action, i);
                    }

                }
            }

            Logger.logInfo("线上三师课  音频 fragmentList " + fragmentList.size());
            currentIndex = 0;
            // After the filtering above the list may be empty. StringUtils.contains then gets null
            // and returns false, so currentOrder becomes null and the first onOrderChanged call is
            // accepted.
            String action = omnipotent_im.isEmpty() ? null : omnipotent_im.get(0).getAction();
            if (StringUtils.contains(action, "_audio")) {
                currentOrder = StringUtils.substringBefore(action, "_audio");
            } else {
                currentOrder = action;
            }
            Logger.logInfo("线上三师课  音频 当前命令是 currentOrder " + currentOrder);

            if (!fragmentList.isEmpty()) {
                getChildFragmentManager().beginTransaction().replace(R.id.flContent, fragmentList.get(currentIndex)).commitAllowingStateLoss();
            }
        }


        // Playback is left paused after setup, and the controller is refreshed to reflect the new
        // path.
        pause();
        if (audioController != null) {
            audioController.update();
        }
    }

    @Override
    public LearningStatistics getLearningStatistics() {
        LearningStatistics limitCountBean = getLearningStatisticsOrNew();
        // After onDestroyView has cleared the controller, the base statistics are returned without
        // any listen or question record.
        if (audioController == null) {
            return limitCountBean;
        }
        pause();
        // Level falls back to the student's goal id, or to 0 when there is no student or goal. It
        // is used only when the bean has no ArticleInfo.
        long level = 0;
        UserProfile currentStudent = StudentInfoHelper.getCurrentStudent();
        if (currentStudent != null) {
            Long goalid = currentStudent.getGoalid();
            if (goalid != null) {
                level = goalid;
            }
        }
        BaseLearnMedia baseLearnMedia = audioBean;
        if (baseLearnMedia != null) {
            ArticleInfo articleInfo = baseLearnMedia.getArticleInfo();
            // Duration is the playback position capped by the milliseconds since startTime, then
            // truncated to whole seconds. For example, a position of 55000 ms with 40000 ms
            // elapsed reports 40, and 1999 ms reports 1.
            int allTime = (int) (System.currentTimeMillis() - startTime);
            int positionTime = getDisplayPosition();
            if (positionTime > allTime) {
                positionTime = allTime;
            }
            if (isQuestionMode) {
                CountQuestionArticleBean countQuestionArticleBean = new CountQuestionArticleBean();
                countQuestionArticleBean.setDuration(positionTime / 1000);
                countQuestionArticleBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) level);
                countQuestionArticleBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                countQuestionArticleBean.setWordCount(getWordCountForFragment(isQuestionMode));
                // With ArticleInfo, its article value fills the md5 field; otherwise the MD5 of
                // the formatted text from getAudioText is used.
                countQuestionArticleBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getAudioText()));
                CountQuestionBean countQuestionBean = null;
                // The question record comes only from the first child, and only if that child is a
                // question fragment. When none is found, the article data built above is discarded
                // and no question record is set.
                if (ListU.notEmpty(fragmentList)) {
                    BaseCourseBrivoVioFragment baseCourseBrivoVioFragment = fragmentList.get(0);
                    if (baseCourseBrivoVioFragment instanceof DetailQuestionOneBrivoVioFragment) {
                        countQuestionBean = ((DetailQuestionOneBrivoVioFragment) baseCourseBrivoVioFragment).getQuestionCount();
                    }
                }
                if (countQuestionBean != null) {
                    countQuestionBean.setArticle(countQuestionArticleBean);
                    countQuestionBean.setType(2);
                    limitCountBean.setCountQuestionBean(countQuestionBean);
                }
            } else {
                CountListenBean countListenBean = new CountListenBean();
                countListenBean.setUserId(StudentApplication.getStudentId());
                countListenBean.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) level);
                countListenBean.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getAudioText()));
                // Each call records a single listen.
                countListenBean.setCount(1);
                countListenBean.setWordCount(getWordCountForFragment(isQuestionMode));
                countListenBean.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                countListenBean.setDuration(positionTime / 1000);
                limitCountBean.setCountListenBean(countListenBean);
            }
        }
        return limitCountBean;
    }

    /**
     * Reads the second child in question mode and the first child otherwise. Returns 0 when that
     * child is missing or not a sentence-read fragment.
     */
    private int getWordCountForFragment(boolean isQuestionMode) {
        BaseCourseBrivoVioFragment baseCourseBrivoVioFragment = null;
        if (ListU.notEmpty(fragmentList)) {
            if (isQuestionMode) {
                // The size check keeps a module with only one child from going out of range; the
                // word count is then 0.
                baseCourseBrivoVioFragment = fragmentList.size() > 1 ? fragmentList.get(1) : null;
            } else {
                baseCourseBrivoVioFragment = fragmentList.get(0);
            }
        }

        if (baseCourseBrivoVioFragment != null) {
            if (baseCourseBrivoVioFragment instanceof DetailSentenceListOnlineOneReadBrivoVioFragment) {
                return ((DetailSentenceListOnlineOneReadBrivoVioFragment) baseCourseBrivoVioFragment).getReadWordCount();
            }
        }
        return 0;
    }

    private String getAudioText() {
        // Sources are tried in the order new_tree, tree, new_text, text, and the first non-empty
        // one is formatted. An empty result becomes "" so the MD5 always has a string to hash.
        String str = null;
        if (StringUtils.isNotEmpty(audioBean.getNew_tree())) {
            str = audioBean.getNew_tree();
        } else if (StringUtils.isNotEmpty(audioBean.getTree())) {
            str = audioBean.getTree();
        } else if (StringUtils.isNotEmpty(audioBean.getNew_text())) {
            str = audioBean.getNew_text();
        } else if (StringUtils.isNotEmpty(audioBean.getText())) {
            str = audioBean.getText();
        }

        String text = TextFormatter.formatText(str);
        return StringUtils.isEmpty(text) ? "" : text;
    }


    public void openAudio() {
        // Only pauses running playback when an audio path is set; it never starts anything.
        if (StringUtils.isNotEmpty(audioUrl)) {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void postOmnipotentResource() {
        // Posts the raw audio or voice value from the bean rather than the local playback path. It
        // does so only when the action list left after showAudio's filtering is non-empty.
        if (isReady && visibleToUser) {
            if (ListU.notEmpty(audioBean.getOmnipotent_im())) {
                LearnOmnipotentModel posterAction = new LearnOmnipotentModel();
                posterAction.setResource(StringUtils.isNotEmpty(audioBean.getAudio()) ? audioBean.getAudio() : audioBean.getVoice());
                posterAction.setType("AUDIO");
                OttoManager.getInstance().post(posterAction);
            }
        }
    }

    @Override
    public void onHidden() {
        // Pauses only if playback is running; nothing happens before initView or after
        // onDestroyView.
        if (isReady) {
            if (isPlaying()) {
                pause();
            }
        }
    }

    @Override
    public void onShown() {
        // Restarts playback only when the fragment is both ready and visible.
        if (isReady) {
            if (visibleToUser) {
                start();
            }
        }
    }

    @Override
    public void continuePlay() {
        if (isReady) {
            if (visibleToUser) {
                if (!isActivityAlive()) {
                    return;
                }
                // Requires the host to be an attached BaseCountDataBrivoVioDataActivity: a
                // detached fragment fails requireNonNull, and any other host type fails the cast.
                currentCount = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
                postFlags(false, true, false);
                // The presenter works from the stored module JSON, and startTime is reset right
                // after the request, so statistics time counts from here.
                presenter.playAudio(moduleJson);
                startTime = System.currentTimeMillis();
                postActiveStatus(true);
            }
        }
    }

    /**
     * Returns the value captured by the last continuePlay that passed its checks, or "0".
     */
    public String getCurrentCount() {
        return currentCount;
    }
}
