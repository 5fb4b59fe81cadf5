/*
 * Runs a remote lesson page that shows a video in a full-size or small window alongside reading
 * pages built from course JSON, with optional question pages and a structure pager, all driven by
 * commands from the teacher. The JSON arrives through the arguments read in getArgs. initView
 * parses it into question texts, article texts and indexed annotations, and inflates one page view
 * per text. When a tree text exists and the course has no separate texts, initView also builds one
 * structure fragment per segment. executeCommandFromTeacher dispatches each command by control id,
 * or by command name when the id is empty, to page, popup, step and video handlers. The lifecycle
 * callbacks share the flags ready, paused, stopped, fullScreen and videoAttached, which decide
 * when the player is attached to flVideo, paused, released and restarted at savedPosition.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.Questions;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.activity.MasterCourseActivity;
import com.alvodex.stu.ui.activity.RemoteCourseActivity;
import com.alvodex.stu.ui.activity.RemoteLearningArticleModelActivity;
import com.alvodex.stu.ui.activity.RemoteLearningVideoQuestionActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.squareup.otto.Subscribe;

import app.content.model.GroupTestVideo;
import app.content.model.QuestionBean2;
import app.di.component.AppComponent;
import app.event.OpenPageEvent;
import app.event.FullScreenEvent;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;

import java.util.ArrayList;
import java.util.List;

/**
 * 远程课程：视频配合文章和题目
 */
public class RemoteLearningVideoCourseWithQuestionFragment extends BaseCourseFragment {

    /**
     * Hosts videoView and mediaController once loadIntegrationConfig adds them; changeFullScreen
     * resizes it between the parent's size and a small 16:9 window.
     */
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;

    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.rl_indicator)
    public RelativeLayout rlIndicator;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.inc_vp_structure)
    public ViewPager incVpStructure;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;

    /********   数据相关  *****/
    public GroupTestVideo courseData;

    /*** 阅读相关 ***/
    public String[] splitArticles; // 需要分开的文章
    public String articleText; // 合在一起的文章
    public List<String> articles; // 文章列表
    public List<QuestionBean2> questions; // 题目列表
    public List<View> articleViews; // 文章的view（题目也要转成view）
    public IconPagerFragmentAdapter pagerAdapter; // 文章和题目的pager adapter
    public boolean spellEnabled; // 是否有结构文本
    public boolean hasQuestionList; // 是否有题目
    public SparseArray<String> annotations; // 单词
    /**
     * Counts article pages without the question page: ArticlePageChangeListener stores position -
     * 1 when questions exist, so the question page gives -1, while
     * StructureGuidePageChangeListener stores the structure position directly.
     */
    public int currentPage; // 当前阅读和结构Pager的page


    /**
     * 结构相关
     **/
    public List<String> structureList;
    /**
     * Holds one RemoteLearningStructureFragment per nonblank structure text, in structureList
     * order; setupStructurePager clears and refills it.
     */
    public List<BaseCourseFragment> structureFragments;
    public ViewPagerAdapter structureAdapter;
    public BFAnnotationTextView.OnAnnotationClickListener annotationClickListener;
    public int step; // 显示文章的步骤

    /**
     * view切换步骤,与缩放视频有关系
     **/
    public boolean fullScreen;

    /*** 视频相关 ***/
    public String videoJson; // learn_video json
    public String videoPath;
    public IjkVideoView videoView;
    public IjkMediaController mediaController;
    /**
     * Playback position saved by onPageHidden and onStop and sought back to in onResume.
     */
    public int savedPosition;
    /**
     * Set by onStop after the player is released; onResume clears it before calling
     * loadIntegrationConfig, which returns early while it is set.
     */
    public boolean stopped;
    /**
     * Set by onPause and cleared by onResume; while it is set, resumeVideo does nothing and
     * onPageHidden leaves the video views attached.
     */
    public boolean paused;
    public boolean ready; //是否准备好，
    public boolean videoAttached; // 视频是否显示


    /************** 生命周期 *****/

    public static RemoteLearningVideoCourseWithQuestionFragment buildDiffBeans(String json) {
        // The JSON is stored under learn_video_json, the same key getArgs reads, so the two keys
        // must change together.
        RemoteLearningVideoCourseWithQuestionFragment fragment = new RemoteLearningVideoCourseWithQuestionFragment();
        Bundle bundle = new Bundle();
        bundle.putString("learn_video_json", json);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    /**
     * Does nothing until initView has marked the content ready. It saves the position and pauses;
     * when called outside onPause (paused still false) in full-screen mode, it also detaches the
     * video views and clears videoAttached, so the next loadIntegrationConfig attaches them again
     * and sets the path anew.
     */
    @Override
    public void onPageHidden() {
        if (!ready) return;
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            if (!paused && fullScreen) {
                flVideo.removeAllViews();
                videoAttached = false;
            }
        }
    }

    public void refreshContent() {
    }

    /**
     * 初始化结构Pager
     */
    public void setupStructurePager() {
        // Rebuilding starts from an empty list, so repeated calls do not append duplicate pages.
        if (structureFragments != null) {
            structureFragments.clear();
        }

        int length = structureList.size();

        for (int i = 0; i < length; ++i) {
            String text = structureList.get(i);
            if (!StringUtils.isEmpty(text)) {
                // Each fragment gets its index, whether it is the last entry, and the annotations
                // map; initView calls this only after annotations is assigned from the parsed
                // text. Example: with three texts, only the fragment at index 2 is marked last.
                StructureParameters parameters = new StructureParameters(text, i, (i == length - 1), true, annotations);
                RemoteLearningStructureFragment structureFragment = RemoteLearningStructureFragment.newInstance(parameters);
                structureFragments.add(structureFragment);
            }
        }
        structureAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structureAdapter);
        // The offscreen limit equals the page count, so no structure page is destroyed while it is
        // off screen.
        incVpStructure.setOffscreenPageLimit(structureFragments.size());
        vpStructureIndicator.setViewPager(incVpStructure);
    }

    /******** 底层方法 ********/

    /**
     * 整理合适的视频容器
     */
    public void loadIntegrationConfig() {
        // Attaches only while flVideo is bound, the fragment is neither paused nor stopped, and
        // the video is full-screen and not yet attached; repeated calls therefore do not add the
        // views twice.
        if (null == flVideo) return;
        if (paused || stopped || !fullScreen) return;
        if (videoAttached) return;
        flVideo.removeAllViews();
        flVideo.addView(videoView);
        flVideo.addView(mediaController);
        videoAttached = true;
        mediaController.setGravity(Gravity.BOTTOM);
        // The path is set on every attach, including after onPageHidden detached the views.
        videoView.setVideoPath(videoPath);
        videoView.setMediaController(mediaController);
    }


    /**
     * 更新视频布局
     *
     * @param needChangeSize 是否设置边距
     * @param left           左边距
     * @param top            上边距
     * @param right          右边距
     * @param bottom         下边距
     */
    public void updateVideoLayout(boolean needChangeSize, int left, int top, int right, int bottom) {
        // Does nothing while the fragment is not user-visible or the video is in the small window;
        // both branches fill the parent, the second with the given margins.
        if (getUserVisibleHint() && fullScreen) {
            if (!needChangeSize) {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                );
                flVideo.setLayoutParams(params);
            } else {
                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
                );
                params.setMargins(left, top, right, bottom);
                flVideo.setLayoutParams(params);
            }
        }
    }

    @Override
    public void initView() {
        // Resets all state for a fresh view (full-screen video, first page, step 0, no questions),
        // then creates the player, the lists and the click listener before parsing the JSON.
        visibleToUser = true;
        step = 0;

        currentPage = 0;
        fullScreen = true;
        stopped = false;
        paused = false;
        videoAttached = false;
        hasQuestionList = false;

        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        savedPosition = 0;
        structureList = new ArrayList<>();
        structureFragments = new ArrayList<>();

        articles = new ArrayList<>();
        articleViews = new ArrayList<>();
        questions = new ArrayList<>();
        annotations = new SparseArray<>();

        // The lambda reads the annotations field at click time, so it sees the map assigned
        // further down in this method.
        annotationClickListener = index -> {
            showAnnotation(annotations, index);

        };

        courseData = GsonU.convert(videoJson, GroupTestVideo.class);
        // On unparseable JSON this returns without setting ready, so onPageHidden and onResume
        // then do nothing.
        if (null == courseData) return;
        questions = courseData.getList();
        List<String> questionTexts = new ArrayList<>();//题目
        List<String> articleTexts = new ArrayList<>(); // 用来显示文章
        // questionList comes from getArgs, and only its texts become pages, while
        // openQuestionActivity sends the courseData list. A null entry ends the loop, dropping
        // that entry and every question after it.
        if(ListU.notEmpty(questionList)){
            hasQuestionList = true;
            for(Questions q : questionList){
                if(null == q) break;
                questionTexts.add(getString(R.string.question) + ":" + q.getQuestion());
            }
        }
        videoPath = StaticResources.getSaveFilePath(courseData.getVideo());
        String rawText;
        splitArticles = CourseHelper.getTexts(videoJson);
        rawText = CourseHelper.getTree(videoJson);
        // A non-empty tree text turns on structure mode; otherwise the plain text is used and the
        // structure pager is never built.
        if (StringUtils.isNotEmpty(rawText)) {
            spellEnabled = true;
        } else {
            rawText = CourseHelper.getNewTextOrText(videoJson);
            spellEnabled = false;
        }
        // Annotations are parsed before stripMarkup runs, from the same text the pages are built
        // from.
        annotations = CourseHelper.parseIndexedTexts(rawText);
        rawText = TextFormatter.stripMarkup(rawText);
        // Separate texts from the JSON take precedence: each becomes one page and no structure
        // pager is built, even in structure mode.
        if (null == splitArticles) {
            if(spellEnabled) {
                articleText = rawText;
                // Each nonblank segment becomes one structure page and one article page at the
                // same index, which lets currentPage address both pagers.
                for (String one : CourseHelper.splitByDoubleSlash(articleText)) {
                    if (StringUtils.isNotEmpty(one.trim())) {
                        structureList.add(one);
                        articles.add(one);
                        articleTexts.add(one);
                    }
                }
                setupStructurePager(); // 显示结构Pager
            }
            else {
                articleText = rawText;
                articles.add(articleText);
                articleTexts.add(articleText);
            }
        } else {
            for (String item : splitArticles) {
                articles.add(item);
                articleTexts.add(item);
            }
        }
        // Question pages are added first, so article n sits at pager position n + 1 when questions
        // exist; the page listeners, syncArticlePage and handleScrollPage rely on that offset.
        addArticleViews(questionTexts, true);
        addArticleViews(articleTexts, false);
        // Set only after every page view exists, because the lifecycle video handling checks this
        // flag.
        ready = true;
        pagerAdapter = new IconPagerFragmentAdapter(articleViews, hasQuestionList);
        setupArticlePager();
        mediaController.setVisibility(View.GONE);
    }

    private void addArticleViews(List<String> texts, boolean isQuestion) {
        if (ListU.notEmpty(texts)) {
            for (String one : texts) {
                // A fresh article_view layout, with no parent, is inflated for every text, so each
                // text becomes its own pager page.
                View view = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView textView = view.findViewById(R.id.tv_article);
                if(isQuestion){
                    // Questions get the larger bold size and articles the smaller regular one,
                    // both read as pixels from dimension resources.
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                }
                else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    textView.setTypeface(Typeface.DEFAULT);
                }
                String text = TextFormatter.formatText(TextFormatter.stripMarkup(one));
                // formatPageText runs only when the list holds several texts, so a single article
                // or a single question keeps plain formatting.
                if(texts.size() != 1)
                {
                    text = TextFormatter.formatPageText(text);
                }
                textView.setAnnotatedTextWithListener(text, annotations, annotationClickListener);
                articleViews.add(view);
            }
        }
    }

    @Override
    public void getArgs(Bundle data) {
        // initView reads questionList, so it depends on this having filled it from the JSON first.
        if (null == data) return;
        videoJson = data.getString("learn_video_json");
        if (StringUtils.isNotEmpty(videoJson)) {
            questionList = CourseHelper.getQuestions(videoJson);
            wordPopups = CourseHelper.getPopups(videoJson);
        }
    }

    @Override
    public void onDestroyView() {
        // Clearing ready first stops onPageHidden and onResume from touching the player released
        // below.
        ready = false;
        if (videoView != null) {
            stopped = false;
            videoView.stopPlayback();
            videoView.release(true);
        }
        dismissAllPopups();
        stopCurrentStructurePart();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // paused is set before onPageHidden runs, so the video is paused but stays attached while
        // the fragment is only paused.
        paused = true;
        onPageHidden();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Skips everything until initView has finished, and while the base class reports the page
        // as not visible.
        if (!ready || !visibleToUser) return;
        paused = false;
        // After onStop released the player, an attached player gets its path back; stopped must be
        // cleared before loadIntegrationConfig, which returns while it is set.
        if (stopped) {
            stopped = false;
            if (videoAttached) videoView.setVideoPath(videoPath);
        }
        // Reattaches the views if onPageHidden removed them; playback then resumes at
        // savedPosition.
        loadIntegrationConfig();
        videoView.prepare();
        if (videoView != null) {
            videoView.prepare();
            videoView.seekTo(savedPosition);
            videoView.start();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            // The position is saved before stopPlayback so that onResume can seek back to it.
            stopped = true;
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void setListener() {
        // Article page changes arrive through the icon indicator's listener, which updates
        // currentPage.
        iconPagerIndicator.setOnPageChangeListener(new ArticlePageChangeListener());
        // Starts in full-screen mode with a listener that consumes every touch on the video.
        flVideo.setOnTouchListener(new VideoTouchListener());
    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_video_question_course_new;
    }

    /*********** 远程命令的响应 **********/

    /**
     * 切换视频全屏和小窗
     */
    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        // Ignores the event while the views are not bound or the fragment is not user-visible.
        if (null == flVideo || null == rlIndicator) return;

        int margin_left = getResources().getDimensionPixelSize(R.dimen.d35); // 小窗左边距
        int margin_right = getResources().getDimensionPixelSize(R.dimen.d5); // 小窗右边距

        if (!getUserVisibleHint()) return;

        if (event.isFullScreen()) {
            fullScreen = true;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT
            );
            // Resets any translation on the window so the full-size layout starts at the origin,
            // and puts the consuming touch listener back.
            flVideo.setTranslationX(0);
            flVideo.setTranslationY(0);
            flVideo.setLayoutParams(params);
            flVideo.setOnTouchListener(new VideoTouchListener());
        } else {
            fullScreen = false;
            int videoWidth = getResources().getDimensionPixelSize(R.dimen.d280);
            // Derives a 16:9 window from the d280 width using integer division; a width of 280
            // pixels gives a height of 157.
            int videoHeight = videoWidth * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(videoWidth, videoHeight);
            int h = rlIndicator.getMeasuredHeight();
            // Places the window h above the bottom of the display, with bottom margin h keeping it
            // off the indicator. E.g. 1080 - 315 - 60 = 705 top margin.
            params.setMargins(margin_left, getResources().getDisplayMetrics().heightPixels - videoHeight - h, margin_right, h);
            flVideo.setLayoutParams(params);
            // Removing the listener lets touches reach the layout's own onTouchEvent, which a
            // listener returning true would block.
            flVideo.setOnTouchListener(null);
        }
    }

    /**
     * Consumes every touch so the video layout's own touch handling never runs; it is installed
     * only in full-screen mode.
     */
    class VideoTouchListener implements View.OnTouchListener {

        public VideoTouchListener() {
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true;
        }
    }

    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        if (msg == null) return;
        // Every non-null message is reposted on the bus and passed to the base class, and all open
        // popups plus the current structure popup are closed before any command is handled.
        OttoManager.getInstance().post(msg);
        super.executeCommandFromTeacher(msg);
        String id = msg.getControlId();

        dismissAllPopups();
        stopCurrentStructurePart();
        // A non-empty control id names a button or view; an empty one means a video command.
        if (StringUtils.isNotEmpty(id)) {
            switch (id) {
                case "LogicTreeButton":
                    advanceStep(); // 显示下一步
                    break;
                case "ShowQuestionButton":
                    openQuestionActivity();
                    break;
                case "ShowActivityButton":
                    openArticleActivity();
                    break;
                case "ArticleContentScrollView":
                    handleScrollPage(msg);
                    break;
                case "ShowPageRemarkButton":
                    showExpandPopup(wordPopups);
                    break;
                case "DismissPopView":
                    dismissExpandPopup();
                    break;
                case "handleClick":
                    Object params = msg.getParameter();
                    if (params != null) {
                        try {
                            // The parameter must be an Integer; any other type fails the cast,
                            // which is caught and printed, so the command is dropped.
                            int index = (Integer) params;
                            showAnnotation(annotations, index);
                        } catch (Throwable e) {
                            e.printStackTrace();
                        }
                    }
                    break;
                case "PopTipViewWasDismissedByUser":
                    dismissAnnotationPopup();
                    break;
                case "ShowAnnotationButton":
                    // Formats all annotations into one text for the tips popup.
                    String content = CourseHelper.formatIndexedLines(annotations);
                    showTipsPopup(content);
                    break;
                case "AnnotationBackground":
                    dismissTipPopup();
                    break;
                default:
                    // The id carries the current structure page index, e.g.
                    // LogicTreeDislayNextPart2 matches only while page 2 is showing, and that
                    // page's fragment then has its text color reset; other ids are ignored.
                    if (StringUtils.equals("LogicTreeDislayNextPart" + incVpStructure.getCurrentItem(), msg.getControlId())) {
                        if (structureAdapter != null) {
                            RemoteLearningStructureFragment structureFragment = (RemoteLearningStructureFragment) structureAdapter.getItem(incVpStructure.getCurrentItem());
                            structureFragment.defaultTextColor();
                        }
                    }
                    break;
            }
        } else {
            handleVideoCommand(msg);
        }

    }

    /**
     * 控制视频
     */
    private void handleVideoCommand(RemoteActionMsg msg) {
        // Empty or unknown commands are ignored.
        String command = msg.getCommand();
        if (StringUtils.isNotEmpty(command)) {
            switch (command) {
                case "play":
                    resumeVideo();
                    break;
                case "pause":
                    pauseVideo();
                    break;
                case "smallscreen":
                    // Screen-mode changes go out on the bus as FullScreenEvent for subscribers
                    // such as changeFullScreen, instead of resizing here.
                    FullScreenEvent smallScreenEvent = new FullScreenEvent();
                    smallScreenEvent.setFullScreen(false);
                    OttoManager.getInstance().post(smallScreenEvent);
                    break;
                case "fullscreen":
                    FullScreenEvent fullScreenEvent = new FullScreenEvent();
                    fullScreenEvent.setFullScreen(true);
                    OttoManager.getInstance().post(fullScreenEvent);
                    break;
                case "progress":
                    if (videoView != null) {
                        Object param = msg.getParameter();
                        // Progress is a fraction of the duration and must be a Double: 0.25 with a
                        // duration of 200000 seeks to 50000; other parameter types are ignored.
                        if (param != null && param instanceof Double) {
                            double position = (double) param;
                            videoView.seekTo((int) (position * videoView.getDuration()));
                        }
                    }
                    break;
            }
        }
    }

    /**
     * 开始播放视频
     */
    private void resumeVideo() {
        // Plays only inside RemoteCourseActivity or MasterCourseActivity and only while the
        // fragment is not paused, and never restarts a video that is already playing.
        if (activity != null && (activity instanceof RemoteCourseActivity || activity instanceof MasterCourseActivity) && !paused) {
            if (videoView != null) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                }
            }
        }
    }

    /**
     * 停止播放视频
     */
    private void pauseVideo() {
        // Only a playing video is paused, so repeated pause commands do nothing.
        if (videoView != null) {
            if (videoView.isPlaying()) {
                videoView.pause();
            }
        }
    }

    /**
     * 关闭当前结构Page的注释弹窗
     */
    private void stopCurrentStructurePart() {
        if (ListU.notEmpty(structureFragments)) {
            // currentPage is -1 on the question page and may exceed the structure count, so the
            // index is checked before use.
            if (currentPage >= 0 && currentPage < structureFragments.size()) {
                BaseCourseFragment baseCourseFragment = structureFragments.get(currentPage);
                baseCourseFragment.dismissAnnotationPopup();
            }
        }
    }

    private boolean isExpandedStep() {
        // Odd steps show the structure pager and even steps the articles; step starts at 0 in
        // initView.
        return step % 2 == 1;
    }

    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Structure positions are article indices already, with no question offset.
            currentPage = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }
    }

    class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {

        public ArticlePageChangeListener() {
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Removes the question page from the count: with questions, position 0 gives -1 and
            // position 3 gives article 2.
            currentPage = hasQuestionList ? position - 1 : position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }
    }

    private void setupArticlePager() {
        // Keeps every page view alive and starts on position 0, which is the question page when
        // questions exist; later page changes come from syncArticlePage and handleScrollPage.
        vpArticle.setOffscreenPageLimit(articleViews.size());
        vpArticle.setAdapter(pagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        vpArticle.setCanSlide(false);
    }

    private void openArticleActivity() {
        OttoManager.getInstance().post(new OpenPageEvent());
        Bundle data = new Bundle();
        data.putBoolean("hideSpell", !spellEnabled);
        // On the question page (currentPage -1) the first article is opened.
        data.putString("article", articles.get(Math.max(currentPage, 0)));
        startActivity(RemoteLearningArticleModelActivity.class, data);
    }

    private void openQuestionActivity() {
        OttoManager.getInstance().post(new OpenPageEvent());
        Bundle data = new Bundle();
        // The question activity receives the courseData question list as JSON, not the texts taken
        // from questionList.
        data.putString("question", GsonU.string(questions));
        startActivity(RemoteLearningVideoQuestionActivity.class, data);
    }

    /**
     * 处理当前步骤要显示什么
     */
    private void advanceStep() {
        // Each LogicTreeButton command toggles the view: step 1 shows the structure pager, step 2
        // the articles again, and so on.
        ++step;
        if (isExpandedStep()) {
            showStructurePager();
        } else {
            setStructureVisible(false);
        }
    }

    /**
     * 展开时显示结构Pager，未展开时显示文章
     */
    private void setStructureVisible(boolean visible) {
        if (null == incRlStructure) return;
        incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
        vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
        // Returning to the articles moves the article pager to the page matching the last
        // structure page.
        if (!visible) {
            syncArticlePage();
        }
    }

    /**
     * 同步文章当前项
     */
    private void syncArticlePage() {
        if (null == vpArticle) return;
        // Adds the question offset back: with questions, structure page 2 shows article pager item
        // 3.
        vpArticle.setCurrentItem(hasQuestionList ? currentPage + 1 : currentPage, false);
    }

    private void showStructurePager() {
        setStructureVisible(true);
        // A new listener is set each time the pager is shown, keeping currentPage in step with the
        // structure pager.
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        // Opens the structure page matching the article that was showing, without animation.
        incVpStructure.setCurrentItem(currentPage, false);
    }

    /**
     * 远程课程滚动问题
     */

    private void handleScrollPage(RemoteActionMsg msg) {
        if (StringUtils.equals("gotoScrollPage", msg.getCommand())) {
            Object position = msg.getParameter();
            // Only an Integer parameter is accepted; anything else ends the command.
            if (null == position || !(position instanceof Integer)) return;
            int p = (Integer) msg.getParameter();
            Logger.logInfo(p);
            // p is treated as an article pager position, so structure mode removes the question
            // offset: with questions, p = 3 opens structure page 2; values above the child count
            // are ignored.
            if (isExpandedStep()) {
                if (p <= incVpStructure.getChildCount()) {
                    incVpStructure.setCurrentItem(hasQuestionList ? p - 1 : p);
                }
            } else {
                // In article mode, p goes to the article pager unchanged.
                vpArticle.setCurrentItem(p);
            }
        }
    }
}
