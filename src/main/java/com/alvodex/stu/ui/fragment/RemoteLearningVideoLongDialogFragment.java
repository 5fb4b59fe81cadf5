/*
 * Plays a lesson's long video inside a draggable frame above a paged strip of question and scene
 * views, and responds to lifecycle callbacks and to commands relayed from the teacher. getArgs
 * reads the JSON argument into questions, popups, scenes and actor titles. initView then parses
 * the same JSON into lesson data, inflates one page per question and per scene, resolves the local
 * video file and sets up the pager. defaultTextColor attaches the player to the frame once per
 * attach cycle, guarded by the paused, stopped, fullScreen and videoAttached flags, while
 * onPageHidden and onStop save the position that onResume and onPageVisible seek back to. Teacher
 * messages are reposted on the Otto bus, then dispatched by control id, or by video command when
 * that id is empty.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ActorsScripts;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.activity.MasterCourseActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.activity.RemoteLearningArticleModelActivity;
import com.alvodex.stu.ui.activity.RemoteLearningVideoQuestionActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.squareup.otto.Subscribe;

import app.content.model.GroupTestVideo;
import app.content.model.QuestionBean2;

import app.util.CourseHelper;
import app.util.EventTracker;
import app.util.StaticResources;
import app.event.IndexHolder;
import core.course.common.event.StartActivityEvent;
import app.event.FullScreenEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import com.alvodex.stu.model.WordPopup;

/**
 * 类描述： 在线上课的 长视频播放器
 */
public class RemoteLearningVideoLongDialogFragment extends BaseCourseFragment{
    /**
     * Bundle key under which buildDiffBeans stores the lesson JSON and getArgs reads it back.
     */
    private static final String VIDEO_JSON = "learn_video_json";

    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    /**
     * initView creates a new player and controller each time, and only defaultTextColor adds them
     * to flVideo.
     */
    public IjkVideoView videoView;
    public IjkMediaController mediaController;
    /**
     * Captured when the page is hidden or the fragment stops, and sought to again in onResume and
     * onPageVisible.
     */
    public int savedPosition;
    /**
     * Indexed texts parsed from the lesson JSON; handleClick looks up one entry by index and
     * ShowAnnotationButton formats all of them.
     */
    public SparseArray<String> clickLabels;
    public List<WordPopup> popups;
    //文章的list
    public List<String> articles;
    /**
     * Taken from the lesson data; when it has entries the question button is shown, and
     * openQuestionActivity sends it as JSON.
     */
    public List<QuestionBean2> questionList3;

    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.ib_question)
    public ImageButton ibQuestion;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;
    @BindView(R.id.rl_indicator)
    public RelativeLayout rlIndicator;

    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;

    public IconPagerFragmentAdapter pagerAdapter;
    /**
     * Updated from the indicator's page listener; openArticleActivity turns it back into an
     * article index.
     */
    public int currentPage;
    public List<ActorsScripts> actorsScripts;
    /**
     * Set when the questions from getArgs have entries, so question pages come first and teacher
     * page indices are shifted by one.
     */
    public boolean hasQuestionPage;
    public String[] scriptTitles;

    public List<View> pageViews;
    public String learnVideoJson;
    public GroupTestVideo lessonData;
    public String localVideoPath;

    /**
     * Set at the end of initView and cleared in onDestroyView; onResume, onPageHidden and
     * onPageVisible do nothing while it is false.
     */
    public boolean viewReady;
    /**
     * Blocks a second attach of the player; cleared when onPageHidden empties the frame in
     * full-screen mode.
     */
    public boolean videoAttached;
    public boolean fullScreen = true;
    /**
     * onPause sets paused and onStop sets stopped; either one keeps defaultTextColor from
     * attaching, and paused also makes startIfVisible ignore play.
     */
    public boolean paused = false;
    public boolean stopped = false;

    /**
     * On the question page both buttons are hidden; on any other page the activity button shows,
     * and the question button shows only if questionList3 has entries.
     */
    private void updatePagerControls(int page) {
        if (page == 0 && hasQuestionPage) {
            ibQuestion.setVisibility(View.INVISIBLE);
            ibActivity.setVisibility(View.INVISIBLE);
        } else {
            if (ListU.notEmpty(questionList3)) {
                ibQuestion.setVisibility(View.VISIBLE);
            } else {
                ibQuestion.setVisibility(View.INVISIBLE);
            }
            ibActivity.setVisibility(View.VISIBLE);
        }
        vpArticle.invalidate();
    }

    /**
     * The offscreen limit equals the page count, so every page view stays alive; swiping is turned
     * off and the indicator hidden, so pages change through setCurrentItem calls from teacher
     * commands.
     */
    private void setupPager() {
        vpArticle.setOffscreenPageLimit(pageViews.size());
        vpArticle.setAdapter(pagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        updatePagerControls(0);
        vpArticle.setCanSlide(false);
        iconPagerIndicator.setVisibility(View.GONE);

    }

    /**
     * Only the selection matters here; it is stored in currentPage for openArticleActivity.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageSelected(int position) {
            setCurrentPage(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }
    }

    private int setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
        return currentPage;
    }

    @Override
    public void setListener() {
        // The page listener goes on the indicator, not the pager; the touch listener makes the
        // video frame consume its touches while full screen.
        iconPagerIndicator.setOnPageChangeListener(new PageChangeListener());
        flVideo.setOnTouchListener(new ConsumeTouchListener());

    }

    /**
     * The lesson JSON is the only argument; getArgs reads it back under VIDEO_JSON.
     */
    public static RemoteLearningVideoLongDialogFragment buildDiffBeans(String learnVideoJson) {

        RemoteLearningVideoLongDialogFragment firstFragment = new RemoteLearningVideoLongDialogFragment();

        Bundle args = new Bundle();
        args.putString(VIDEO_JSON, learnVideoJson);
        firstFragment.setArguments(args);
        return firstFragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_video_longdialog;
    }

    /**
     * Resets every flag and collection so a recreated view starts from page 0 with nothing
     * attached.
     */
    @Override
    public void initView() {
        fullScreen = true;
        stopped = false;
        paused = false;
        videoAttached = false;
        hasQuestionPage = false;
        currentPage = 0;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        savedPosition = 0;
        articles = new ArrayList<>();
        pageViews = new ArrayList<>();
        questionList3 = new ArrayList<>();
        clickLabels = new SparseArray<>();
        // Needs learnVideoJson set by getArgs; the parsed lesson supplies both the question list
        // and the video name used below.
        lessonData = GsonU.convert(learnVideoJson, GroupTestVideo.class);
        // 赋值 有关question 的内容
        questionList3 = lessonData.getList();

        // 试题
        if (ListU.notEmpty(questionList)) {
            hasQuestionPage = true;
            // One page per question, placed before the scene pages; a null entry ends the loop, so
            // no pages are added for the questions after it.
            for (Questions question : questionList) {
                if (question == null) break;
                addActorView(getString(R.string.question) + ":" + question.getQuestion(), null, true);
            }
        }

        //视频 中的拆分剧情
        String tree = CourseHelper.getTree(learnVideoJson);
        // The tree field wins; when it is empty, the newer text or the plain text from the JSON is
        // parsed into clickLabels instead.
        String remark = (StringUtils.isNotEmpty(tree)) ? tree : CourseHelper.getNewTextOrText(learnVideoJson);
        clickLabels = CourseHelper.parseIndexedTexts(remark);

        EventTracker.reportDebug("在线授课 播放视频页面 是否有视频资源" + lessonData.getVideo());
        // The saved file path for the video name becomes the source that defaultTextColor gives
        // the player.
        localVideoPath = StaticResources.getSaveFilePath(lessonData.getVideo());
        EventTracker.reportDebug("在线授课 播放视频页面 本地是否有视频资源" + localVideoPath);
        if (actorsScripts != null) {
            for (ActorsScripts script : actorsScripts) {
                addActorView(null, script, false);
            }
        }

        // viewReady must be true before onPageVisible, which otherwise returns at once; the
        // adapter is built only after every page view has been added.
        viewReady = true;
        onPageVisible();
        pagerAdapter = new IconPagerFragmentAdapter(pageViews, hasQuestionPage);
        setupPager();
        mediaController.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Restores savedPosition after resume; playback restarts only when the player's
        // playWhenReady flag is set.
        if (viewReady && videoView != null) {
            defaultTextColor();
            paused = false;
            stopped = false;
            videoView.resume();
            videoView.seekTo(savedPosition);
            if (videoView.playWhenReady == true) {
                videoView.start();
            }
        }
    }

    /*视频是否播放的判断*/
    public void defaultTextColor() {
        // Attaches the player and controller to flVideo and loads localVideoPath. It returns early
        // if the frame is unbound, the fragment is paused or stopped, the video is in small-screen
        // mode, or the player is already attached.
        if (flVideo == null) {
            return;
        }

        if (paused || stopped) {
            return;
        }

        if (!fullScreen) {
            return;
        }

        // 此处会生成两个地址一样的 video 播放器
        if (videoAttached) {
            return;
        }

        EventTracker.reportDebug("添加需要播放的视频地址！");
        // Empties the frame so only the player and its controller sit in it; the controller is
        // added second, so it is drawn over the video.
        flVideo.removeAllViews();
        flVideo.addView(videoView);
        flVideo.addView(mediaController);
        videoAttached = true;
        mediaController.setGravity(Gravity.BOTTOM);
        videoView.setVideoPath(localVideoPath);
        videoView.setMediaController(mediaController);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Only a page visible to the user saves its position and releases the player; stopped
        // stays true until onResume clears it.
        if (!visibleToUser) return;

        if (videoView != null) {
            stopped = true;
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (!visibleToUser) return;

        // paused is set before onPageHidden runs, so the frame keeps its views; startIfVisible
        // then ignores play commands until onResume.
        paused = true;
        onPageHidden();

    }

    @Override
    public void onDestroyView() {
        // viewReady is cleared first so page callbacks that arrive later return early; the player
        // is released and popups closed before the base class tears down the view.
        viewReady = false;
        if (videoView != null) {
            stopped = false;
            EventTracker.reportDebug("释放播放视频容器");
            videoView.stopPlayback();
            videoView.release(true);
        }
        dismissAllPopups();
        super.onDestroyView();
    }

    private void openQuestionActivity() {
        // A StartActivityEvent is posted on the bus before the question screen opens with
        // questionList3 as JSON under the key question.
        OttoManager.getInstance().post(new StartActivityEvent());
        Bundle bundle = new Bundle();
        bundle.putString("question", GsonU.string(questionList3));
        startActivity(RemoteLearningVideoQuestionActivity.class, bundle);
    }


    class ConsumeTouchListener implements View.OnTouchListener {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            // Returning true consumes each event before the view's own onTouchEvent sees it;
            // changeFullScreen removes this listener in small-screen mode.
            return true;
        }
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent flag) {
        int defaultMargin = getResources().getDimensionPixelSize(R.dimen.d30);
        int smallMargin = getResources().getDimensionPixelSize(R.dimen.d5);
        int largeMargin = getResources().getDimensionPixelSize(R.dimen.d20);

        // Acts only while this page is visible to the user. Full screen fills the parent and
        // consumes touches; small screen uses a 16:9 box near the bottom edge and drops the touch
        // listener.
        if (getUserVisibleHint()) {
            if (flag.isFullScreen()) {
                fullScreen = true;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                // Clears any translation so the full-size frame lines up with its parent.
                flVideo.setTranslationX(0);
                flVideo.setTranslationY(0);
                flVideo.setLayoutParams(layoutParams);
                flVideo.setOnTouchListener(new ConsumeTouchListener());
            } else {
                fullScreen = false;
                int dimension = getResources().getDimensionPixelSize(R.dimen.d280);
                int width = dimension;
                // Integer division truncates: a 280px width gives 280 * 9 / 16 = 157.
                int height = width * 9 / 16;
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
                // Reads the indicator bar's measured height, which is 0 until the bar has been
                // measured.
                int controlPanelHeight = rlIndicator.getMeasuredHeight();
                // The top margin puts the box above the indicator bar. For example, a 1080px
                // screen height, 157px height, 100px panel and 20px large margin give 1080 - 157 -
                // 100 - 40 = 783.
                layoutParams.setMargins(defaultMargin,
                        getResources().getDisplayMetrics().heightPixels - height - controlPanelHeight - largeMargin * 2,
                        smallMargin,
                        controlPanelHeight);
                flVideo.setLayoutParams(layoutParams);
                flVideo.setOnTouchListener(null);
            }
        }
    }

    @Subscribe
    public void stopVideo(IndexHolder event) {
        // -1 means no page. Teacher indices skip the question page, so index 2 becomes page 3 when
        // one exists; the switch is not animated.
        int index = event.getIndex();
        if (index == -1) return;
        if (hasQuestionPage) {
            index = index + 1;
        }
        vpArticle.setCurrentItem(index, false);
    }

    private void openArticleActivity() {
        // Undoes the question page offset, and an out-of-range result falls back to the first
        // article; for example, page 0 with a question page gives -1, which becomes 0.
        int index = currentPage;
        if (hasQuestionPage) {
            index = index - 1;
        }
        if (articles == null || articles.isEmpty()) return;
        if (index < 0 || index > articles.size() - 1) {
            index = 0;
        }
        OttoManager.getInstance().post(new StartActivityEvent());
        Bundle bundle = new Bundle();
        bundle.putString("article", articles.get(index));
        bundle.putBoolean("hideSpell", true);
        startActivity(RemoteLearningArticleModelActivity.class, bundle);
    }

    private void startIfVisible() {
        // Plays only when hosted by one of the two course activities and not paused, and does
        // nothing if the player is already playing.
        if (activity == null) return;
        if (!((activity instanceof RemoteCourseActivity) || (activity instanceof MasterCourseActivity)))
            return;
        if (paused) {
            return;
        }
        if (videoView != null && !videoView.isPlaying()) {
            EventTracker.reportDebug("开始播放视频");
            videoView.start();
        }
    }

    private void pauseIfPlaying() {
        if (videoView != null && videoView.isPlaying()) {
            EventTracker.reportDebug("暂停视频播放");
            videoView.pause();
        }
    }

    @Override
    public void onPageHidden() {
        // Saves the position and pauses. Outside onPause, and only in full screen, it also empties
        // the frame so that defaultTextColor attaches the player again next time.
        if (!viewReady) return;
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            EventTracker.reportDebug("暂停视频");
            if (paused) {
            } else {
                if (fullScreen) {
                    flVideo.removeAllViews();
                    videoAttached = false;
                }
            }
        }
    }

    @Override
    public void onPageVisible() {
        // Attaches the player if the guards in defaultTextColor allow it, then seeks to
        // savedPosition and starts playback without checking paused.
        if (!viewReady) return;
        defaultTextColor();
        videoView.resume();
        if (videoView != null) {
            videoView.resume();
            videoView.seekTo(savedPosition);
            videoView.start();
            EventTracker.reportDebug("开始播放视频");
        }
    }

    private void addActorView(String question, ActorsScripts actorsScripts, boolean isQuestion) {
        // Each call appends one page, so page order follows call order: questions first, then
        // scenes.
        View convertView = LayoutInflater.from(context).inflate(R.layout.lv_actors_view, null);
        pageViews.add(convertView);
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        // Every message is reposted on the bus and passed to the base class, and open popups are
        // closed. A non-empty control id selects a UI action; otherwise the message's command goes
        // to handleVideoCommand.
        if (msg == null) return;
        OttoManager.getInstance().post(msg);
        super.executeCommandFromTeacher(msg);
        String key = msg.getControlId();
        dismissAllPopups();
        if (StringUtils.isNotEmpty(key))
            switch (key) {
                case "ShowPageRemarkButton": {
                    showExpandPopup(popups);
                    break;
                }
                case "DismissPopView": {
                    dismissExpandPopup();
                    break;
                }
                case "ShowActivityButton": {
                    openArticleActivity();
                    break;
                }
                case "ShowQuestionButton": {
                    openQuestionActivity();
                    break;
                }
                case "ArticleContentScrollView": {
                    Object o = msg.getParameter();
                    if (null == o)
                        break;
                    try {
                        // The parameter must be a boxed Integer; any other type throws a
                        // ClassCastException, which is caught and printed. Unlike stopVideo, no
                        // question page offset is added.
                        int index = (int) o;
                        vpArticle.setCurrentItem(index);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "handleClick": {
                    Object o = msg.getParameter();
                    if (null == o)
                        break;
                    try {
                        // Same integer rule as above; the index selects an entry in clickLabels.
                        int index = (int) o;
                        this.showAnnotation(clickLabels, index);
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                    break;
                }
                case "ShowAnnotationButton": {
                    showTipsPopup(CourseHelper.formatIndexedLines(clickLabels));
                    break;
                }
                case "PopTipViewWasDismissedByUser": {
                    dismissTipPopup();
                    break;
                }
                case "AnnotationBackground": {
                    this.dismissAnnotationPopup();
                    break;
                }
            }
        else
            handleVideoCommand(msg);

    }

    private void handleVideoCommand(RemoteActionMsg msg) {
        String command = msg.getCommand();
        // Empty or unrecognised commands are ignored.
        if (StringUtils.isNotEmpty(command)) {
            switch (command) {
                case "play":

                    startIfVisible();
                    break;
                case "pause":
                    pauseIfPlaying();
                    break;
                case "progress":
                    if (videoView != null) {
                        Object o = msg.getParameter();
                        if (null == o)
                            break;
                        // The parameter is a fraction of the duration; for example, 0.25 of a
                        // duration of 600000 seeks to 150000. Parameters of other number types are
                        // ignored.
                        if (o instanceof Double) {
                            double v = (double) o;
                            videoView.seekTo((int) (videoView.getDuration() * v));
                        }
                    }
                    break;
                case "smallscreen": {
                    // Screen-size commands do not resize the frame here; they post a
                    // FullScreenEvent that changeFullScreen handles through the bus.
                    FullScreenEvent flag2 = new FullScreenEvent();
                    flag2.setFullScreen(false);
                    OttoManager.getInstance().post(flag2);
                }
                break;
                case "fullscreen": {
                    FullScreenEvent flag2 = new FullScreenEvent();
                    flag2.setFullScreen(true);
                    OttoManager.getInstance().post(flag2);
                }
                break;
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        // initView depends on learnVideoJson, questionList, actorsScripts and popups set here;
        // with a null bundle or a missing JSON string they stay unset.
        if (bundle == null) return;
        learnVideoJson = bundle.getString(VIDEO_JSON);
        if (learnVideoJson != null) {
            questionList = CourseHelper.getQuestions(learnVideoJson);
            popups = CourseHelper.getPopups(learnVideoJson);
            actorsScripts = CourseHelper.getScenes(learnVideoJson);
            scriptTitles = CourseHelper.getActors(learnVideoJson);
        }
    }
}
