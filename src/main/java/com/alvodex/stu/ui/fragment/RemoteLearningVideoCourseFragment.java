/*
 * Plays a lesson video in a frame layered over a paged article, shows an optional structure pager,
 * and acts on commands pushed by a teacher. The JSON string put into the arguments by
 * buildDiffBeans is read in getArgs; initView then needs it to build the player, split the article
 * text into pages and fill both pagers, so getArgs must run first. executeCommandFromTeacher
 * routes each message first by control id (pager switching, popups, article activity, annotations)
 * and then by command (play, pause, screen size, seek). currentIndex is shared by the two pagers
 * through their page listeners, and the parity of stepCount decides which pager is visible. The
 * lifecycle overrides save the playback position when the fragment is paused or stopped and
 * restore it on resume.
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
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.BaseJson;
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
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.squareup.otto.Subscribe;

import app.util.TextFormatter;
import app.util.StaticResources;
import app.util.CourseIntroRepository;
import app.util.Logger;
import app.event.FullScreenEvent;
import shared.core.app.event.OpenArticleEvent;
import shared.core.app.event.VideoProgressEvent;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

public class RemoteLearningVideoCourseFragment extends BaseCourseFragment {
  /**
   * The view fields are filled by the binding class and set to null again on unbind, which is why
   * several methods check flVideo, vpArticle or incRlStructure for null before using them.
   */
  @BindView(R.id.vp_article) public NoSlideViewPager vpArticle;
  @BindView(R.id.icon_pager_indicator) public IconPageIndicator iconPagerIndicator;
  @BindView(R.id.tv_structure) public TextView tvStructure;
  @BindView(R.id.rl_indicator) public RelativeLayout rlIndicator;
  @BindView(R.id.fl_video) public DragFramLayout flVideo;
  @BindView(R.id.ray_bg) public RelativeLayout rayBg;
  @BindView(R.id.inc_vp_structure) public ViewPager incVpStructure;
  @BindView(R.id.inc_rl_structure) public RelativeLayout incRlStructure;
  @BindView(R.id.vp_structure_indicator) public CirclePageIndicator vpStructureIndicator;

  /**
   * Index into articleParts and structureParts. When hasQuestions is true, article pager positions
   * are shifted one above it.
   */
  public int currentIndex;
  /**
   * isReady is set at the end of initView and cleared in onDestroyView. isInBackground is set in
   * onPause and cleared in onResume, and resumeVideo refuses to start playback while it is true.
   */
  public boolean isStructured, isFullScreen, hasQuestions, isReady, isInBackground, hasVideo;
  public String learnVideoJson;
  public List<String> articleParts;
  public String articleText,videoUrl;
  public String[] partArray;
  public List<String> structureParts;
  public List<BaseCourseFragment> structureFragments;
  public List<View> articleViews;
  public IjkVideoView videoView;
  public IjkMediaController mediaController;
  /**
   * Counts LogicTreeButton presses; its parity toggles the structure pager.
   */
  public int stepCount;
  public IconPagerFragmentAdapter articlePagerAdapter;
  public ViewPagerAdapter structurePagerAdapter;
  /**
   * initView replaces this map with the parsed annotations. The click listener reads the field
   * each time it is called, so it sees the replacement.
   */
  public SparseArray<String> annotationMap;
  public BFAnnotationTextView.OnAnnotationClickListener annotationClickListener;
  public int savedVideoPosition;

  /**
   * Stores the JSON under the key that getArgs reads back.
   */
  public static RemoteLearningVideoCourseFragment buildDiffBeans(String learnVideoJson) {
    RemoteLearningVideoCourseFragment listenStartFragment = new RemoteLearningVideoCourseFragment();
    Bundle args = new Bundle();
    args.putString("learn_video_json", learnVideoJson);
    listenStartFragment.setArguments(args);
    return listenStartFragment;
  }

  @Override
  public void onPageHidden() {
    // Before initView has finished there is nothing to pause or save.
    if (!isReady) {
      return;
    }
    if(videoView!=null) {
      savedVideoPosition = videoView.getCurrentPosition();
      videoView.pause();
      // The video views are removed from flVideo only when the page is hidden in the foreground
      // while full screen. onPause sets isInBackground first, so the frame keeps its views when
      // the app goes to the background.
      if(!isInBackground){
        if(isFullScreen) {
          flVideo.removeAllViews();
        }
      }
    }
  }

  @Override
  public int setView() {
    return R.layout.frg_remote_learn_video;
  }

  @Override
  public void getArgs(Bundle args) {
    // With no arguments, learnVideoJson stays null and the question and popup lists are not
    // loaded.
    if (args == null) {
      return;
    }
    learnVideoJson = args.getString("learn_video_json");
    questionList = CourseIntroRepository.getQuestions(learnVideoJson);
    wordPopups = CourseIntroRepository.getPopups(learnVideoJson);
  }

  /**
   * Builds one structure fragment per non-empty part and flags the last index as the final one.
   * Clearing first lets the pager be rebuilt. The offscreen limit equals the fragment count, so
   * every page stays attached and keeps its state.
   */
  public void setupStructurePager() {
    if (structureFragments != null) {
      structureFragments.clear();
    }
    int size = structureParts.size();
    for (int i = 0; i < size; i++) {
      String part = structureParts.get(i);
      if (!StringUtils.isEmpty(part)) {
        StructureParameters parameters =
            new StructureParameters(part, i, i == size - 1, true, annotationMap);
        RemoteLearningStructureFragment l =
            RemoteLearningStructureFragment.newInstance(parameters);
        structureFragments.add(l);
      }
    }
    structurePagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
    incVpStructure.setAdapter(structurePagerAdapter);
    incVpStructure.setOffscreenPageLimit(structureFragments.size());
    vpStructureIndicator.setViewPager(incVpStructure);
  }

  @Override
  public void initView() {
    // isFullScreen starts true; changeFullScreen later switches it.
    hasVideo = true;
    isFullScreen = true;
    currentIndex = 0;
    structureParts = new ArrayList<>();
    articleParts = new ArrayList<>();
    articleViews = new ArrayList<>();
    videoView = new IjkVideoView(context);
    mediaController = new IjkMediaController(context);
    structureFragments = new ArrayList<>();
    annotationMap = new SparseArray<>();
    // The lambda reads the annotationMap field when it is invoked, not when it is created.
    annotationClickListener = index -> showAnnotation(annotationMap, index);
    videoUrl = BaseJson.getString(learnVideoJson, "video");
    // The "video" value is turned into a local file path before it is played.
    videoUrl= StaticResources.getSaveFilePath(videoUrl);
    // If the frame is not bound, the player is built but never attached or started.
    if (flVideo != null) {
      flVideo.removeAllViews();
      flVideo.addView(videoView);
      flVideo.addView(mediaController);
      mediaController.setGravity(Gravity.BOTTOM);
      videoView.setVideoPath(videoUrl);
      videoView.setMediaController(mediaController);
      videoView.start();
    }

    List<String> questionsText = new ArrayList<>();
    List<String> articleTexts = new ArrayList<>();

    if (ListU.notEmpty(questionList)) {
      hasQuestions = true;
      for (Questions question : questionList) {
        // A null entry ends the loop, so later questions are dropped.
        if (question == null) {
          break;
        }
        questionsText.add(getString(R.string.question) + ":" + question.getQuestion());
      }
    }
    partArray = CourseIntroRepository.getTexts(learnVideoJson);
    // A non-empty tree text switches to structured mode; otherwise the plain text is used and no
    // structure pager is built.
    String articleTextSrc = CourseIntroRepository.getTree(learnVideoJson);
    if (StringUtils.isNotEmpty(articleTextSrc)) {
      isStructured = true;
    } else {
      articleTextSrc = CourseIntroRepository.getNewTextOrText(learnVideoJson);
      isStructured = false;
    }
    // Annotations are parsed from the raw source, before cleanText is applied.
    annotationMap =
        CourseIntroRepository.parseIndexedTexts(articleTextSrc);
    String cleanedText = TextFormatter.cleanText(articleTextSrc);
    // There are three sources of pages: partArray is used as given; structured text is split and
    // its blank parts are skipped, so a split that yields three parts with one blank gives two
    // pages, each shared by both pagers; plain text becomes a single page.
    if (partArray == null) {
      if (isStructured) {
        articleText = cleanedText;
        String[] textParts = CourseIntroRepository.splitByDoubleSlash(articleText);
        for (String textPart : textParts) {
          if (StringUtils.isNotEmpty(textPart.trim())) {
            structureParts.add(textPart);
            articleParts.add(textPart);
            articleTexts.add(textPart);
          }
        }
        setupStructurePager();
      } else {
        articleText = cleanedText;
        articleParts.add(articleText);
        articleTexts.add(articleText);
      }
    } else {
      for (String part : partArray) {
        articleParts.add(part);
        articleTexts.add(part);
      }
    }
    // Question views are added before article views, so article pages follow the question pages in
    // the pager.
    addArticleViews(questionsText, true);
    addArticleViews(articleTexts, false);
    // Marked ready before the pager is attached, so lifecycle callbacks from here on act on the
    // player.
    isReady = true;
    articlePagerAdapter = new IconPagerFragmentAdapter(articleViews, hasQuestions);
    setupArticlePager();
    mediaController.setVisibility(View.GONE);
  }

  @Override public void setupComponent(AppComponent component) {

  }

  /**
   * isTitle selects the larger bold style for questions and the regular style for article text.
   * Page formatting is applied only when the given list has more than one entry, so each list is
   * judged on its own.
   */
  private void addArticleViews(List<String> articleText, boolean isTitle) {
    if (!ListU.notEmpty(articleText)) {
      return;
    }
    for (String part : articleText) {
      View v = LayoutInflater.from(context).inflate(R.layout.article_view, null);
      BFAnnotationTextView tvArticle = (BFAnnotationTextView) v.findViewById(R.id.tv_article);
      if (isTitle) {
        tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(R.dimen.text_size_25));
        tvArticle.setTypeface(Typeface.DEFAULT_BOLD);
      } else {
        tvArticle.setTextSize(TypedValue.COMPLEX_UNIT_PX,
            getResources().getDimensionPixelSize(R.dimen.text_size_21));
        tvArticle.setTypeface(Typeface.DEFAULT);
      }
      String text = TextFormatter.formatText(TextFormatter.cleanText(part));
      if (articleText.size() != 1) {
        text = TextFormatter.formatPageText(text);
      }
      tvArticle.setAnnotatedTextWithListener(text, annotationMap, annotationClickListener);
      articleViews.add(v);
    }
  }

  @Subscribe
  public void videoPlayPregress(VideoProgressEvent content){

  }

  /**
   * Every page is kept offscreen, and swiping is turned off with setCanSlide(false), so pages
   * change through setCurrentItem calls driven by teacher commands.
   */
  private void setupArticlePager() {
    vpArticle.setOffscreenPageLimit(articleViews.size());
    vpArticle.setAdapter(articlePagerAdapter);
    vpArticle.setCurrentItem(0);
    iconPagerIndicator.setViewPager(vpArticle);
    vpArticle.setCanSlide(false);
  }

  private void setCurrentIndex(int currentIndex) {
    this.currentIndex = currentIndex;
  }

  @Override
  public void setListener() {
    // Article page changes arrive through the indicator's listener. The video frame gets a
    // listener that consumes every touch.
    iconPagerIndicator
        .setOnPageChangeListener(new RemoteLearningVideoCourseFragment.ArticlePageChangeListener());
    flVideo
        .setOnTouchListener(new RemoteLearningVideoCourseFragment.BlockTouchListener());
  }

  // An odd number of logic-tree presses means the structure pager is shown.
  private boolean isOddStep() {
    return stepCount % 2 == 1;
  }

  private void pauseVideo() {
    if (videoView != null && videoView.isPlaying()) {
      videoView.pause();
    }
  }

  private void resumeVideo() {
    // Playback resumes only under RemoteCourseActivity or MasterCourseActivity, and only while the
    // fragment is not in the background.
    if (activity == null ||
        !(activity instanceof RemoteCourseActivity || activity instanceof MasterCourseActivity)) {
      return;
    }
    if(!isInBackground) {
      if (videoView != null && !videoView.isPlaying()) {
        videoView.start();
      }
    }
  }

  private void handleScrollCommand(RemoteActionMsg msg) {// 在文章或者问题中滚动
    if (StringUtils.equals("gotoScrollPage", msg.getCommand())) {
      Object code = msg.getParameter();
      // Only an Integer page index is accepted; any other parameter is ignored.
      if (code == null || !(code instanceof Integer)) {
        return;
      }
      int indexPage = (int) code;//第几个
      Logger.logInfo(indexPage);
      // In structure mode the index is compared with the pager's attached child count and shifted
      // down one when questions exist, so with questions, index 3 selects structure page 2. In
      // article mode it is used unchanged.
      if (isOddStep()) {
        if (indexPage <= incVpStructure.getChildCount()) {
          incVpStructure.setCurrentItem(hasQuestions ? indexPage - 1 : indexPage);
        }
      } else {
        vpArticle.setCurrentItem(indexPage);
      }
    }
  }

  private void syncArticlePage() {
    if (vpArticle == null) {
      return;
    }
    // Without smooth scrolling; with questions, currentIndex 2 selects article position 3.
    vpArticle.setCurrentItem(hasQuestions ? currentIndex + 1 : currentIndex, false);
  }

  private void showStructurePager() {
    setStructureVisible(true);
    vpStructureIndicator
        .setOnPageChangeListener(new RemoteLearningVideoCourseFragment.StructureGuidePageChangeListener());
    // Opens on the part currently tracked, without animation.
    incVpStructure.setCurrentItem(currentIndex, false);
  }

  private void openArticleActivity() {
    // The bus event goes out before the activity starts. hideSpell is true for unstructured text,
    // and the article passed is the part at currentIndex.
    OttoManager.getInstance().post(new OpenArticleEvent());
    Bundle b = new Bundle();
    b.putBoolean("hideSpell", !isStructured);
    b.putString("article", articleParts.get(currentIndex));
    startActivity(RemoteLearningArticleModelActivity.class, b);
  }

  private void onLogicTreeClicked() {
    // First press: stepCount 1, odd, so the structure pager is shown; second press: 2, even, so it
    // is hidden and the article pager is synced.
    stepCount++;
    if (isOddStep()) {
      showStructurePager();
    } else {
      setStructureVisible(false);
    }
  }

  private void notifyCurrentStructure() {
    if (ListU.notEmpty(structureFragments)) {
      // currentIndex must be a valid index into structureFragments whenever that list is
      // non-empty.
      structureFragments.get(currentIndex).dismissAnnotationPopup();
    }
  }

  private void setStructureVisible(boolean visible) {
    if (incRlStructure == null) {
      return;
    }
    incRlStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
    incVpStructure.setVisibility(visible ? View.VISIBLE : View.GONE);
    vpArticle.setVisibility(visible ? View.GONE : View.VISIBLE);
    // When the structure pager is hidden, the article pager jumps to the part the structure pager
    // was on.
    if (!visible) {
      syncArticlePage();
    }
  }

  @Override
  public void executeCommandFromTeacher(RemoteActionMsg msg) {
    if (msg == null) {
      return;
    }
    // Each message is re-posted on the bus and given to the base class, and all popups are closed
    // before any branch runs. Control id and command are handled independently, so one message can
    // trigger both.
    OttoManager.getInstance().post(msg);
    super.executeCommandFromTeacher(msg);
    String controlId = msg.getControlId();
    String command = msg.getCommand();
    dismissAllPopups();
    notifyCurrentStructure();
    if (StringUtils.isNotEmpty(controlId)) {
      switch (controlId) {
        case "LogicTreeButton":
          onLogicTreeClicked();
          break;
        case "ShowActivityButton":
          openArticleActivity();
          break;
        case "ArticleContentScrollView":
          handleScrollCommand(msg);
          break;
        case "ShowPageRemarkButton":
          showExpandPopup(wordPopups);
          break;
        case "DismissPopView":
          dismissExpandPopup();
          break;
        case "handleClick":
          Object param = msg.getParameter();
          if (param != null) {
            try {
              // The parameter is cast to int; a parameter of another type throws, and the
              // exception is caught and printed.
              showAnnotation(annotationMap, (int) param);
            } catch (Throwable e) {
              e.printStackTrace();
            }
          }
          break;
        case "PopTipViewWasDismissedByUser":
          dismissAnnotationPopup();
          break;
        case "ShowAnnotationButton":
          showTipsPopup(CourseIntroRepository.formatIndexedLines(annotationMap));
          break;
        case "AnnotationBackground":
          dismissTipPopup();
          break;
        default:
          // Ids built as "LogicTreeDislayNextPart" plus the current structure page, for example
          // "LogicTreeDislayNextPart2" on page 2, reset that fragment's text colour; other unknown
          // ids do nothing.
          if (StringUtils.equals("LogicTreeDislayNextPart" + incVpStructure.getCurrentItem(),
              msg.getControlId()) && structurePagerAdapter != null) {
            ((RemoteLearningStructureFragment) structurePagerAdapter
                .getItem(incVpStructure.getCurrentItem()))
                .defaultTextColor();
          }
          break;
      }
    }
    if(StringUtils.isNotEmpty(command)){
      // Created for every message but posted only by fullscreen and smallscreen.
      FullScreenEvent fullScreenEvent = new FullScreenEvent();
      switch (command) {
        case "play":
          resumeVideo();
          break;
        case "pause":
          pauseVideo();
          break;
        case "fullscreen":
          fullScreenEvent.setFullScreen(true);
          OttoManager.getInstance().post(fullScreenEvent);
          break;
        case "smallscreen":
          fullScreenEvent.setFullScreen(false);
          OttoManager.getInstance().post(fullScreenEvent);
          break;
        case "tap":

          break;
        case "progress":
          if(videoView!=null){
            Object parameter = msg.getParameter();
            if (parameter != null&&parameter instanceof Double) {
              double percentage = (double) parameter;
              // The parameter is a fraction of the duration: for a duration of 120000 and 0.25,
              // the seek goes to 30000. Non-Double parameters are ignored.
              videoView.seekTo((int)(videoView.getDuration()*percentage));
            }
          }
          break;
        case "stop":
          break;
      }
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Runs only after initView. It seeks back to the position saved by onPageHidden or onStop and
    // starts playback only if autoPlay is set.
    if (isReady && hasVideo && videoView != null) {
      isInBackground = false;
      videoView.resume();
      videoView.seekTo(savedVideoPosition);
      if(videoView.autoPlay) {
        videoView.start();
      }
    }
  }

  @Override public void onPause() {
    super.onPause();
    if(hasVideo) {
      // Set before onPageHidden so the video views stay in the frame while the app is in the
      // background.
      isInBackground = true;
      onPageHidden();
    }
  }

  @Override public void onStop() {
    super.onStop();
    if(hasVideo) {
      if (videoView != null) {
        // The position is saved before the player is released; onResume later calls resume on the
        // same view object.
        savedVideoPosition = videoView.getCurrentPosition();
        videoView.stopPlayback();
        videoView.release(true);
      }
    }
  }

  @Override public void onDestroyView() {
    // Cleared first so that later onPageHidden and onResume calls do nothing.
    isReady = false;
    if (videoView != null) {
      videoView.stopPlayback();
      videoView.release(true);
    }
    dismissAllPopups();
    notifyCurrentStructure();
    super.onDestroyView();
  }

  @Override
  public void resetState() {

  }

  class ArticlePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Maps pager positions to part indices. With questions, positions 0 and 1 both give 0.
      setCurrentIndex(hasQuestions ? Math.max(position - 1, 0) : position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  }

  @Subscribe public void changeFullScreen(FullScreenEvent isFullScreen){
    if(flVideo==null||rlIndicator==null){
      return;
    }
    // Margins for the small-screen layout.
    int rightmargin5 = getResources().getDimensionPixelSize(R.dimen.d5);
    int leftMargin30 = getResources().getDimensionPixelSize(R.dimen.d30);
    // Only the visible fragment resizes. The touch listener is cleared unless the visible fragment
    // goes full-screen.
    if(getUserVisibleHint()){
      if(isFullScreen.isFullScreen()) {
        this.isFullScreen = true;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setTranslationX(0);
        flVideo.setTranslationY(0);
        flVideo.setLayoutParams(layoutParams);
        flVideo.setOnTouchListener(new BlockTouchListener());
      }else{
        this.isFullScreen = false;
        // Small-screen size is 16:9 with integer division; a width of 280 px gives a height of
        // 2520 / 16 = 157.
        int videoWidth = getResources().getDimensionPixelSize(R.dimen.d280);
        int height = videoWidth*9/16;
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoWidth, height);
        int indicatorHeight = rlIndicator.getMeasuredHeight();
        // Top margin is the display height minus the video and indicator heights, so the video
        // sits directly above the indicator.
        int diff = getResources().getDisplayMetrics().heightPixels-height-indicatorHeight;
        // The bottom margin equals the indicator height and the left and right margins come from
        // dimensions.
        layoutParams.setMargins(leftMargin30,diff,rightmargin5,indicatorHeight);
        flVideo.setLayoutParams(layoutParams);
      }
    }
    if (!getUserVisibleHint() || !isFullScreen.isFullScreen()) {
      flVideo.setOnTouchListener(null);
    }
  }
  /**
   * Returning true consumes every touch, so the frame's own touch handling gets no events.
   */
  class BlockTouchListener implements View.OnTouchListener{
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      return true;
    }
  }

  public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
      // Structure pages map to part indices directly, with no question offset.
      setCurrentIndex(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
  }
}
