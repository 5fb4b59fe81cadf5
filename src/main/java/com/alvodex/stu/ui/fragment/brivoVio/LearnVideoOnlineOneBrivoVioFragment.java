/*
 * Runs one video lesson: it reads the course id, module JSON and interaction type from its
 * arguments, asks the presenter for the video, and when showLearnVideo receives the result it sets
 * up the player and builds child exercise fragments from the video's command list. The children
 * are swapped into flContent as events and commands arrive, with currentIndex and currentOrder
 * tracking the position and the last command. Most entry points check viewReady and visibleToUser;
 * initView sets viewReady and onDestroyView clears it, so guarded calls outside that window do
 * nothing. Lifecycle methods pause, release and re-prepare the player around savedPosition and
 * startTime, and getLearningStatistics uses startTime to report listening or question statistics.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.MD5;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ArticleInfo;
import com.alvodex.stu.model.CountListenBean;
import com.alvodex.stu.model.CountQuestionArticleBean;
import com.alvodex.stu.model.CountQuestionBean;
import com.alvodex.stu.model.LearnOmnipotentIm;
import com.alvodex.stu.model.LearnOmnipotentModel;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.alvodex.stu.ui.commons.BaseVideoBrivoVioFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.audio.ProgressCallback;
import app.contract.interact.LearnVideoOnlineOneBrivoVioContact;
import app.di.component.AppComponent;
import app.event.ActiveFlag;
import app.event.FullScreenEvent;
import app.event.NextDetailFragmentEvent;
import app.event.RewardEvent;
import app.event.ScreenStateEvent;
import app.log.CrashReporter;
import app.model.UserProfile;
import app.brivovio.callback.LearnVideoOnlineOneCompletionListener;
import app.brivovio.callback.LearnVideoOnlineOnePreparedListener;
import app.brivovio.callback.LearnVideoOnlineOneShadeListener;
import app.core.presenter.LearnVideoPresenter;
import app.core.speech.LearningStatistics;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.StudentInfoHelper;
import app.util.TextFormatter;
import app.util.ViewAnimations;
import app.common.widget.AddCoinView;
import app.common.widget.RecordCoinView;
import g.d.a.C.zoom.VideoTouchListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import rx.Observable;

/**
 * Acts as the presenter's view for the video request and as a ProgressCallback that forwards
 * progress to the media controller.
 */
public class LearnVideoOnlineOneBrivoVioFragment extends BaseVideoBrivoVioFragment implements LearnVideoOnlineOneBrivoVioContact.View, ProgressCallback {

    @BindView(R.id.video_view) public IjkVideoView videoView;
    @BindView(R.id.video_controller) public IjkMediaController videoController;
    @BindView(R.id.fl_video) public FrameLayout flVideo;
    @BindView(R.id.rl_root) public RelativeLayout rlRoot;
    @BindView(R.id.ll_container) public LinearLayout llContainer;
    @BindView(R.id.fl_video_shade) public RelativeLayout flVideoShade;
    @BindView(R.id.ib_shade_replay) public ImageButton ibShadeReplay;
    @BindView(R.id.ivVideoFrame) public ImageView ivVideoFrame;
    public LearnVideoOnlineOneBrivoVioContact.Presenter presenter;
    public LearnVideoBean videoBean;
    public boolean videoShown;
    public boolean fullScreen;
    public String courseId;
    public String moduleJson;
    public int interactType;
    public boolean autoPlay;
    public boolean needsReset;
    /**
     * Playback position read in onPause and sought back to in onResume; resetState and initView
     * set it to 0, so a reset pause resumes from the start.
     */
    public int savedPosition;
    /**
     * Wall-clock millis when the current viewing began, restarted by continuePlay and onResume; it
     * caps the reported listening time.
     */
    public long startTime;
    /**
     * Cleared by resetState so that onResume knows to show llContainer again.
     */
    public boolean containerVisible;
    public boolean enabled = true;
    /**
     * True between initView and onDestroyView; guards every handler that touches views.
     */
    public boolean viewReady;
    /**
     * Set once a choice-question command is seen; it switches getLearningStatistics from a listen
     * bean to a question bean.
     */
    public boolean hasQuestion;
    /**
     * Index into fragmentList of the child shown in flContent.
     */
    public int currentIndex = 0;
    public List<BaseCourseBrivoVioFragment> fragmentList;
    public BaseCourseBrivoVioFragment currentFragment;
    /**
     * Keyed by the command with any "_audio" suffix removed (or by one fixed key for choice
     * questions); the value is the command's position in the filtered command list, and
     * containsKey keeps a command from adding a second fragment.
     */
    public Map<String, Integer> fragmentIndexMap;
    public RecordCoinView overlayView;
    /**
     * "0" until continuePlay reads the value from the host activity.
     */
    public String articleId = "0";
    /**
     * Last command handled, with any "_audio" suffix removed; onCommandChanged compares new
     * commands against it.
     */
    public String currentOrder;

    /**
     * The bundle keys must match those read in getArgs.
     */
    public static LearnVideoOnlineOneBrivoVioFragment newInstance(String courseId, String exData, int interactType) {
        LearnVideoOnlineOneBrivoVioFragment fragment = new LearnVideoOnlineOneBrivoVioFragment();

        Bundle args = new Bundle();
        args.putString("COURSE_ID", courseId);
        args.putString("moduleJson", exData);
        args.putInt("type", interactType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learn_video_online_one_take_interact;
    }


    @Override
    public void inject(AppComponent appComponent) {
    }

    @Override
    public void getArgs(Bundle args) {
        // Without arguments, courseId and moduleJson stay null and interactType stays 0.
        if (args != null) {
            courseId = args.getString("COURSE_ID");
            moduleJson = args.getString("moduleJson");
            interactType = args.getInt("type");
        }
    }

    @Override
    public void initView() {
        super.initView();
        presenter = new LearnVideoPresenter(this);
        fullScreen = false;
        needsReset = false;
        videoShown = false;
        containerVisible = true;
        savedPosition = 0;

        // Preliminary bean parsed from the module JSON; showLearnVideo replaces it with the
        // presenter's result.
        videoBean = GsonU.convert(moduleJson, LearnVideoBean.class);
        // Must be set before continuePlay, which returns early while viewReady is false.
        viewReady = true;
        overlayView = new RecordCoinView(context);
        rlRoot.addView(overlayView);

        // Both collections must exist before the presenter's result reaches showLearnVideo, which
        // fills them.
        fragmentList = new ArrayList<>();
        fragmentIndexMap = new HashMap<>();
        currentIndex = 0;
        continuePlay();
    }

    /**
     * 初始化视频状态 设置一些状态 全屏等
     */
    @Override
    public void continuePlay() {
        // Both the view and user visibility are required, so a fragment created off screen does
        // not load the video yet.
        if (!viewReady || !visibleToUser) return;
        if (!isActivityAlive()) return;
        // The cast requires the host to be a BaseCountDataBrivoVioDataActivity. A detached
        // fragment fails in requireNonNull instead.
        articleId = ((BaseCountDataBrivoVioDataActivity) Objects.requireNonNull(getActivity())).getCountText();
        videoShown = false;
        fullScreen = false;
        // A 16:9 box sized from the screen width, with integer division: a 1080-pixel width gives
        // 1080 * 9 / 16 = 607.
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        flVideo.setLayoutParams(videoParams);
        // Removes any touch listener, including the VideoTouchListener that setListener installs.
        flVideo.setOnTouchListener(null);

        // Both branches set fullScreen to true; they differ only in the flags passed to the
        // controller.
        if (autoPlay) {
            fullScreen = true;
            updateControllerWithFlags(true, true, true);
        } else {
            fullScreen = true;
            updateControllerWithFlags(false, true, false);

        }
        // The answer arrives asynchronously through showLearnVideo.
        presenter.requestVideoUrl(moduleJson);
        setCompletionListener();
        // Starts the timer that getLearningStatistics compares against the player's listen
        // duration.
        startTime = System.currentTimeMillis();
        postLoginFlag(false);
    }

    /**
     * 设置监听当播放完时触发
     */
    private void setCompletionListener() {
        // The listener is given this fragment so it can act on it when playback ends.
        videoView.setOnCompletionListener(new LearnVideoOnlineOneCompletionListener(this));
    }

    /**
     * 发送视频万能接口消息
     */
    @Override
    public void postOmnipotentResource() {
        // Posts the video resource on the Otto bus only when the video has commands left after the
        // filter in showLearnVideo.
        if (viewReady && visibleToUser && ListU.notEmpty(videoBean.getOmnipotent_im())) {
            LearnOmnipotentModel model = new LearnOmnipotentModel();
            model.setResource(videoBean.getVideo());
            model.setType("VIDEO");
            OttoManager.getInstance().post(model);
        }
    }

    /**
     * 统计线下一对多数据
     */
    @Override
    public LearningStatistics getLearningStatistics() {
        //获取基础数据
        LearningStatistics statistics = super.getLearningStatistics();
        if (videoView == null) {
            return statistics;
        }
        //全部的统计数据
        long level = 0;
        UserProfile student = StudentInfoHelper.getCurrentStudent();
        if (student != null) {
            Long goalId = student.getGoalid();
            if (goalId != null) {
                level = goalId;
            }
        }
        if (videoBean != null) {
            //文章的数据
            ArticleInfo articleInfo = videoBean.getArticleInfo();
            // The listen duration is capped at the elapsed wall-clock time: a listen duration of
            // 50000 ms after 42000 ms elapsed is reported as 42000.
            int duration = (int) (System.currentTimeMillis() - startTime);
            int duration2 = videoView.getListenDuring();
            if (duration2 > duration) {
                duration2 = duration;
            }
            if (hasQuestion) {
                //具体答题数据
                CountQuestionArticleBean article = new CountQuestionArticleBean();
                // Integer division truncates to whole seconds, so 1999 ms is reported as 1.
                article.setDuration(duration2 / 1000);
                article.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) level);
                article.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                article.setWordCount(getWordCount());
                // Without article info, the MD5 of the question text stands in for the article id.
                article.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getQuestionText()));
                CountQuestionBean question = null;
                // A question bean is attached only while the question child is current; with any
                // other child nothing is added even though hasQuestion is true.
                if (currentFragment != null && currentFragment instanceof
                        DetailQuestionOneBrivoVioFragment) {
                    question = ((DetailQuestionOneBrivoVioFragment)
                            currentFragment).getQuestionCount();
                }
                if (question != null) {
                    // A null answer array is replaced by an empty one before the bean is attached.
                    if (question.getRight() == null) {
                        question.setRight(new String[0]);
                    }
                    question.setArticle(article);
                    question.setType(2);
                    statistics.setCountQuestionBean(question);
                }
            } else {
                CountListenBean listen = new CountListenBean();
                listen.setUserId(StudentApplication.getStudentId());
                listen.setLevel(articleInfo != null ? articleInfo.getLevel() : (int) level);
                listen.setMd5(articleInfo != null ? articleInfo.getArticle() : MD5.GetMD5Code(getQuestionText()));
                // Each report counts as one listen.
                listen.setCount(1);
                listen.setWordCount(getWordCount());
                listen.setSpeed(articleInfo != null ? articleInfo.getSpeed() : 1);
                listen.setDuration(duration2 / 1000);
                statistics.setCountListenBean(listen);
            }


        }

        return statistics;
    }

    /**
     * 获取问题的文本
     *
     * @return 文本
     */
    private String getQuestionText() {
        // Uses the first non-empty of new_tree, tree, new_text and text, then formats it; a null
        // or empty result becomes "".
        String text = TextFormatter.format(StringUtils.isNotEmpty(videoBean.getNew_tree()) ?
                videoBean.getNew_tree() :
                StringUtils.isNotEmpty(videoBean.getTree()) ? videoBean.getTree() :
                        StringUtils.isNotEmpty(videoBean.getNew_text()) ? videoBean.getNew_text() : StringUtils.isNotEmpty(videoBean.getText()) ? videoBean.getText() : null);
        return StringUtils.isEmpty(text) ? "" : text;
    }

    /**
     * 获取单词的数量
     *
     * @return 数量
     */
    private int getWordCount() {
        // Only the two reading children report a word count; the question child and no child both
        // give 0.
        if (currentFragment != null) {
            if (currentFragment instanceof DetailSentenceListOnlineOneReadBrivoVioFragment) {
                return ((DetailSentenceListOnlineOneReadBrivoVioFragment) currentFragment).getReadWordCount();
            } else if (currentFragment instanceof DetailLongDialogOnlineOneBrivoVioFragment) {
                return ((DetailLongDialogOnlineOneBrivoVioFragment) currentFragment).getReadWordCount();
            }
        }
        return 0;
    }

    /**
     * 隐藏帧
     */
    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }


    /**
     * 重置视频状态
     */
    @Override
    public void resetState() {
        // Pauses rather than releases the player, hides the shade and container, and zeroes
        // savedPosition; containerVisible is cleared so onResume shows the container again.
        if (!viewReady)
            return;
        videoShown = false;
        needsReset = false;

        if (videoView != null) {
            videoView.pause();
        }
        flVideoShade.setVisibility(View.GONE);
        savedPosition = 0;
        llContainer.setVisibility(View.GONE);
        containerVisible = false;
    }

    @Override
    public void onShown() {
        // Resumes playback of a player already set up; it does not prepare it.
        if (viewReady && visibleToUser) {
            startVideo();
        }

    }

    /**
     * 缩放视频布局
     */
    public void resizeVideoLayout() {
        // The slide uses videoHeight from before the recompute below, then the 16:9 size is
        // restored and an inactive ScreenStateEvent is posted.
        ViewAnimations.translateLayoutY(flVideo, (StudentApplication.getScreenHeight() - this.videoHeight) / 2, 0.0F);
        videoHeight = StudentApplication.getScreenWidth() * 9 / 16;
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        videoParams.setMargins(0, 0, 0, margin);
        ScreenStateEvent flag = new ScreenStateEvent();
        flag.setActive(false);
        OttoManager.getInstance().post(flag);
        flVideo.setLayoutParams(videoParams);

        // openAudio runs 420 ms later through the base class scheduler transformer; errors go to
        // CrashReporter.
        Observable.timer(420L, TimeUnit.MILLISECONDS)
                .compose(applyIoSchedulers())
                .subscribe(aLong -> {
                    openAudio();
                }, CrashReporter::reportException);

    }

    @Override
    public void isInPlaybackState() {
        // changeFullScreen calls this after installing wrap-content params, so the video fills the
        // space while llContainer is hidden.
        if (visibleToUser) {
            llContainer.setVisibility(View.GONE);
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
            postFlagSetFull(false, false, false, true);
        }
    }

    @Override
    public void openAudio() {
        // Shows llContainer below the video with the current params; without visibility nothing
        // changes.
        if (visibleToUser) {
            llContainer.setVisibility(View.VISIBLE);
            fullScreen = true;
            flVideo.setLayoutParams(videoParams);
            flVideo.setOnTouchListener(null);
        }
    }

    public String getArticleId() {
        return articleId;
    }

    public void startVideo() {
        if (videoView != null) {
            videoView.start();
        }
    }

    public void pauseIfPlaying() {
        if (videoView != null && videoView.isPlaying())
            videoView.pause();
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        // Full screen uses wrap-content params with no margin and hides the container; leaving it
        // restores the 16:9 box and shows the container through resizeVideoLayout.
        if (viewReady && visibleToUser) {
            if (event.isFullScreen()) {
                videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams
                        .WRAP_CONTENT);
                videoParams.setMargins(0, 0, 0, 0);
                isInPlaybackState();
            } else {
                fullScreen = true;
                resizeVideoLayout();
            }
        }

    }

    /**
     * 生命周期方法 当fragment destroy后执行
     */
    @Override
    public void onDestroyView() {
        // Cleared first so bus events arriving during teardown hit the guards instead of views
        // about to be unbound.
        viewReady = false;
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        if (videoController != null) {
            videoController.release();
            videoController = null;
        }
        super.onDestroyView();
    }

    /**
     * 生命周期方法 当fragment 停止时触发
     */
    @Override
    public void onPause() {
        // The position is read before stopPlayback and release so onResume can seek back to it;
        // when needsReset is set, resetState then zeroes it.
        super.onPause();
        if (visibleToUser) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }

            if (needsReset) {
                resetState();
            }
        }
    }

    /**
     * 生命周期 当fragment resume 时触发
     */
    @Override
    public void onResume() {
        super.onResume();
        // Undoes the hiding done by resetState.
        if (!containerVisible) {
            llContainer.setVisibility(View.VISIBLE);
            containerVisible = true;
        }
        // Time spent paused is not counted in the statistics.
        startTime = System.currentTimeMillis();
        // The player released in onPause is prepared again, sought to the saved position, and
        // started only if its playWhenReady flag is set.
        if (visibleToUser && videoView != null) {
            videoView.prepare();
            videoView.seekTo(savedPosition);
            if (videoView.playWhenReady) {
                videoView.start();
            }
        }
    }

    @Subscribe
    public void onShowAddGold(RewardEvent rewardEvent) {
        if (viewReady && visibleToUser) {
            // The gold increment is set on whatever getLearningStatistics returns, then an
            // AddCoinView is added to rlRoot to show the gain.
            getLearningStatistics().setGoldIncrement(rewardEvent.getGoldIncrement());
            setProgress(0);
            AddCoinView coinView = new AddCoinView(context, rewardEvent.getMessage());
            rlRoot.addView(coinView);
            coinView.showCoinGain(rewardEvent.getGoldIncrement());
        }
    }

    @Override
    public void onProgress(int currentTime) {
        // Forwards the position unchanged to the controller.
        videoController.setProgress(currentTime);
    }

    /**
     * 当接收到不活跃消息时，隐藏视频帧
     */
    @Subscribe
    public void pauseVideo(ActiveFlag activeFlag) {
        // Only the preview frame is hidden; playback is not touched here.
        if (viewReady && visibleToUser && !activeFlag.isActive()) {
            hideVideoFrame();
        }

    }

    @Override
    public void setListener() {
        // Taps within 3000 ms of an accepted tap are dropped; an accepted tap hides the shade and
        // restarts the video.
        RxView.clicks(ibShadeReplay)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    flVideoShade.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);

        flVideo.setOnTouchListener(new VideoTouchListener(this));

    }

    /**
     * 具备展示视频的详细信息
     */
    @Override
    public void showLearnVideo(LearnVideoBean learnVideo) {
        // Results that arrive after the activity is gone are ignored.
        if (!isActivityAlive()) return;
        videoBean = learnVideo;

        title = learnVideo.getVideo();
        // The player is given a saved-file path derived from the video name, and the same path
        // feeds the preview frame.
        videoPath = StaticResources.getSaveFilePath(title);
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(videoController);
        llContainer.setVisibility(View.VISIBLE);

        ImageLoader.INSTANCE.loadVideoFrame(context, videoPath, ivVideoFrame, 1L);
        List<LearnOmnipotentIm> omnipotentIm = learnVideo.getOmnipotent_im();
        if (ListU.notEmpty(omnipotentIm)) {
            Logger.logInfo("消息前  视频文章，长对话 omnipotent_im " + omnipotentIm.size());
            // The filter removes every "omnipotent_play_video_file" command from the bean's own
            // list, so the indices below and postOmnipotentResource see the filtered list.
            Iterator<LearnOmnipotentIm> iterator = omnipotentIm.iterator();
            while (iterator.hasNext()) {
                LearnOmnipotentIm next = iterator.next();
                if (StringUtils.equals(next.getAction(), "omnipotent_play_video_file")) {
                    iterator.remove();
                }
            }
            Logger.logInfo("消息后 视频文章，长对话 omnipotent_im " + omnipotentIm.size());
            // Each command has any "_audio" suffix removed, so
            // "omnipotent_article_spell_read_1_audio" is handled as
            // "omnipotent_article_spell_read_1"; commands matching none of the four patterns add
            // no fragment, so fragmentList positions can differ from command positions.
            for (int i = 0; i < omnipotentIm.size(); i++) {
                String action = omnipotentIm.get(i).getAction();
                Logger.logInfo("线下三师课  文章模板获取到的指令 " + action);
                if (StringUtils.contains(action, "_audio")) {
                    action = StringUtils.substringBefore(action, "_audio");
                }
                if (StringUtils.contains(action, "omnipotent_article_choice_question")) {
                    Logger.logInfo("线下三师课  视频文章问题 " + action);
                    // All choice questions share one key, so at most one question fragment is
                    // added; the other kinds are keyed by the full command and get one fragment
                    // each.
                    if (!fragmentIndexMap.containsKey("omnipotent_article_choice_question")) {//去重操作
                        hasQuestion = true;
                        List<QuestionBean> questionList = learnVideo.getQuestionList();
                        fragmentList.add(DetailQuestionOneBrivoVioFragment.newInstance(questionList, interactType));
                        fragmentIndexMap.put("omnipotent_article_choice_question", i);
                    }
                } else if (StringUtils.contains(action, "omnipotent_article_spell_read_")) {
                    Logger.logInfo("线下三师课  视频文章模板 段落读 " + action);
                    if (!fragmentIndexMap.containsKey(action)) {//去重操作
                        fragmentList.add(DetailSentenceListOnlineOneReadBrivoVioFragment.newInstance(learnVideo, interactType, action));
                        fragmentIndexMap.put(action, i);
                    }

                } else if (StringUtils.contains(action, "omnipotent_article_spell_")) {
                    Logger.logInfo("线下三师课  视频文章模板 段落拼 " + action);
                    if (!fragmentIndexMap.containsKey(action)) {//去重操作
                        fragmentList.add(DetailSentenceListOnlineOneBrivoVioFragment.newInstance(learnVideo, interactType, action));
                        fragmentIndexMap.put(action, i);
                    }
                } else if (StringUtils.contains(action, "omnipotent_long_dialog_read_")) {
                    Logger.logInfo("线下三师课  视频文章长对话 段落读 " + action);
                    if (!fragmentIndexMap.containsKey(action)) {//去重操作
                        fragmentList.add(DetailLongDialogOnlineOneBrivoVioFragment.newInstance(learnVideo, interactType, action));
                        fragmentIndexMap.put(action, i);
                    }
                }
            }
            Logger.logInfo("线下三师课  视频文章 fragmentList " + fragmentList.size());
            // When no entry survives the filter, currentOrder becomes null and no child is shown.
            currentIndex = 0; //当前索引位重置为0
            // The starting command is the first one left after the filter, with any "_audio"
            // suffix removed; it is null when none remains.
            String action = ListU.notEmpty(omnipotentIm) ? omnipotentIm.get(0).getAction() : null;
            if (StringUtils.contains(action, "_audio")) {
                currentOrder = StringUtils.substringBefore(action, "_audio");
            } else {
                currentOrder = action;
            }
            Logger.logInfo("线下三师课  视频文章 当前命令是 currentOrder " + currentOrder);
            if (ListU.notEmpty(fragmentList)) {
                // commitAllowingStateLoss lets the swap go through even after the activity has
                // saved its state.
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragmentList.get(currentIndex))
                        .commitAllowingStateLoss();
            }
        }

        // The player is prepared only after the path and controller are set; the prepared listener
        // is given this fragment.
        if (videoView != null) {
            videoView.prepare();
            videoView.setFirstPlay(true);
            videoView.setOnPreparedListener(new LearnVideoOnlineOnePreparedListener(this));
        }
        if (videoController != null) {
            videoController.setCallback(new LearnVideoOnlineOneShadeListener(this));
        }
    }

    /**
     * 当接收到长对话何时切换fragment
     */
    @Subscribe
    public void onChangeDetailFragment(NextDetailFragmentEvent nextDetailFragmentEvent) {
        if (!isActivityAlive()) {
            return;
        }
        if (viewReady && visibleToUser) {
            // The index is raised to pick the next child and lowered again afterwards, so it does
            // not move: with index 0 and three children, each event shows fragmentList[1].
            if (currentIndex < (fragmentList.size() - 1)) {
                currentIndex++;
                BaseFragment fragment = fragmentList.get(currentIndex);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.flContent, fragment)
                        .commitAllowingStateLoss();
                currentIndex--;
            }
        }
    }

    public void onCommandChanged(String action) {
        if (!isActivityAlive()) {
            return;
        }
        Logger.logInfo("线下三师课  视频文章 当前页面保存的命令是：" + currentOrder + " 操作命令是 " + action);
        // A command containing the stored one is ignored, so its "_audio" variant does not advance
        // twice; while currentOrder is null the check is false and the first command passes.
        if (StringUtils.contains(action, currentOrder)) {
            return;
        }
        if (StringUtils.contains(action, "_audio")) {
            action = StringUtils.substringBefore(action, "_audio");
            currentOrder = action;
        } else {
            currentOrder = action;
        }
        Logger.logInfo("线下三师课 视频文章 当前页面 新 保存的命令是" + action);
        // Moves one child forward and keeps the new index, without consulting fragmentIndexMap; at
        // the last child, or when not visible, only currentOrder changes.
        if (viewReady && visibleToUser && currentIndex < (fragmentList.size() - 1)) {
            currentIndex++;
            BaseCourseBrivoVioFragment fragment = fragmentList.get(currentIndex);
            getChildFragmentManager().beginTransaction()
                    .replace(R.id.flContent, fragment)
                    .commitAllowingStateLoss();
        }
    }
}
