/*
 * Plays a course video beside a list of dialogue lines and runs a scripted sequence of
 * interactions. The steps are voice explanations shown on a floating blackboard, starting the
 * video, shrinking it to a small window, and short-dialogue steps whose sub-actions (trees) can
 * open a child read-aloud fragment. getArgs unpacks the argument into the course, the actor names
 * and the raw test JSON. initView creates the player and the adapter, and onPageVisible attaches
 * the player, seeks to savedPosition and runs playInteraction from index 0. playInteraction and
 * playTree call each other, advancing on audio completion, child callback or video completion. The
 * lifecycle methods share paused, stopped, playerAttached and savedPosition to detach, release and
 * restore the player.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.DialogActorBean;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionTree;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadAndReciteFragment;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.adapter.DialogActorAdapter;
import app.course.CourseCompleteEvent;
import app.event.FullScreenEvent;
import app.ui.listener.BLearningVideoDialogActorTypeToken;
import app.util.AppCache;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.TextFormatter;

import java.util.List;

/**
 * 学习视频对话模块
 */
public class BLearningVideoDialogFragment extends BaseCourseFragment {

  @BindView(R.id.fl_video)
  public DragFramLayout flVideo;
  @BindView(R.id.ray_bg)
  public RelativeLayout rayBg;
  @BindView(R.id.erv_content)
  public EasyRecyclerView ervContent;
  @BindView(R.id.dragBlackboard)
  public DragFloatingBlackBoard blackBoard;
  @BindView(R.id.container)
  public FrameLayout container;

  @BindView(R.id.ivVideoFrame)
  public ImageView ivVideoFrame;

  private static final String KEY_ARG1 = "courseJson";
  public String courseJson;
  public CourseBean course;

  /**
   * Position within trees, the sub-actions of the current short dialog.
   */
  public int treeIndex;
  /**
   * Position within course's interaction list; audio callbacks, finished trees and video
   * completion advance it.
   */
  public int interactionIndex;
  /**
   * Index into dialogActors for the current speaker, taken from the interaction's tree_index.
   */
  public int dialogIndex;

  public IjkVideoView videoView;
  public IjkMediaController mediaController;
  public String[] actorNames;
  public List<DialogActorBean> dialogActors;
  public List<InteractionTree> trees;

  public DialogActorAdapter dialogAdapter;

  /**
   * Player position saved on stop and hide, and sought back to on resume and when the page becomes
   * visible.
   */
  public int savedPosition;

  //宽高
  public boolean layoutFullScreen;

  //标记播放状态
  public boolean paused;
  public boolean stopped;

  //视频播放器是否已经绑定View
  public boolean playerAttached;
  public boolean viewCreated;
  public boolean visible = true;

  /**
   * 初始化成小屏
   */
  private void setSmallScreen() {
    // Builds the small layout. The height is videoWidth * 9 / 16 in integer arithmetic, giving
    // 16:9. The left margin is screen width minus video width, and the list gets that same width
    // so it fills the space beside the video. Example: screen 1920x1080 with a 600 px video gives
    // height 337, left margin 1320, list width 1320 and bottom margin (1080 - 337) / 2 = 371.
    int marginTop = getResources().getDimensionPixelSize(R.dimen.d18);
    layoutFullScreen = false;
    int videoWidth = getResources().getDimensionPixelSize(R.dimen.d300);
    float videoHeight = videoWidth * 9 / 16;
    float marginRight = screenWidth - videoWidth;
    float marginLeft = getResources().getDimensionPixelSize(R.dimen.d30);
    float marginBottom = (screenHeight - videoHeight) / 2f;
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(videoWidth, (int) videoHeight);
    layoutParams.setMargins((int) marginRight, marginTop, (int) marginLeft, (int) marginBottom);
    flVideo.setLayoutParams(layoutParams);

    RelativeLayout.LayoutParams contentLayoutParams = (RelativeLayout.LayoutParams) ervContent.getLayoutParams();
    contentLayoutParams.width = (int) marginRight;
    ervContent.setLayoutParams(contentLayoutParams);
  }

  /**
   * 继续播放视频
   */
  private void restartVideo() {
    // Resume comes before seekTo, so playback continues from savedPosition rather than from the
    // start.
    videoView.resume();     //播放
    videoView.seekTo(savedPosition);
  }

  private void attachVideo() {
    // Adds the player and its controller only once: playerAttached blocks repeat adds, and a
    // paused or stopped state or a missing course skips attaching. The video file path comes from
    // AppCache for the course's video name.
    if (flVideo != null && !paused && !stopped && !playerAttached && course != null) {
      flVideo.removeAllViews();
      flVideo.addView(videoView);
      flVideo.addView(mediaController);
      playerAttached = true;
      mediaController.setGravity(Gravity.BOTTOM);
      videoView.setVideoPath(AppCache.getSaveFilePath(course.getVideo()));
      videoView.setMediaController(mediaController);    //添加控制栏
    }
  }

  /**
   * Handles each interaction by its action. Voice steps wait for their audio to finish.
   * script_video_play starts the video without advancing the index; the completion listener set in
   * onPageVisible advances it later. Short-dialog steps hand control to playTree. Example: [voice
   * with audio, video_small, video_play] plays the audio, shrinks the video, starts it, and on
   * completion reaches the end and posts a refresh. A null course or an empty list posts the
   * refresh at once.
   */
  private void playInteraction() {
    if (course != null && ListU.notEmpty(course.getInteraction())) {
      if (interactionIndex < course.getInteraction().size()) {
        Logger.logInfo("startPlay~~~~~" + interactionIndex + "------" + course.getInteraction().size() + "---" + course.getInteraction().get(interactionIndex));
        Interaction interaction = (Interaction) course.getInteraction().get(interactionIndex);
        Logger.logInfo("-------" + interaction.toString());

        if (StringUtils.equals(interaction.getAction(), "script_voice_explain")) {
          if (StringUtils.isNotEmpty(interaction.getAudio())) {
            if (StringUtils.isNotEmpty(interaction.getText())) {    //没有text就隐藏画板
              blackBoard.setVisibility(View.VISIBLE);
              blackBoard.setText(interaction.getText());
            } else {
              blackBoard.setVisibility(View.GONE);
            }
            playAudioWithCallback(interaction.getAudio(), () -> {
              EventTracker.reportDebug("videoDialog音频播放完毕"+interaction.getAudio());
              blackBoard.setVisibility(View.GONE);
              interactionIndex++;
              playInteraction();
            });
          } else {
            interactionIndex++;
            playInteraction();
          }
        } else if (StringUtils.equals(interaction.getAction(), "script_video_play")) {
          loadIntegrationConfig();
        } else if (StringUtils.equals(interaction.getAction(), "script_video_small")) {
          setSmallScreen();
          interactionIndex++;
          playInteraction();
        } else if (StringUtils.equals(interaction.getAction(), "script_video_short_dialog")) {
          // tree_index must be a valid index into dialogActors; the adapter then marks that actor
          // as the current speaker.
          dialogIndex = interaction.getTree_index();
          dialogAdapter.setCurrentActor(dialogActors.get(dialogIndex));
          trees = interaction.getTrees();
          if (ListU.notEmpty(trees)) {
            treeIndex = 0;
            playTree();    //找出子音频
          } else {
            interactionIndex++;
            playInteraction();
          }

        } else {    //其他情况顺序向下播放
          interactionIndex++;
          playInteraction();
        }
      } else {
        postRefreshEvent();
      }
    } else {
      postRefreshEvent();
    }
  }

  private void playTree() {
    if (treeIndex < trees.size()) {
      Logger.logInfo("startTrees~~~~~" + treeIndex + "------" + trees.size() + "---" + trees.get(treeIndex));
      InteractionTree tree = trees.get(treeIndex);

      // Steps through the sub-actions of a short dialog. When they run out, control returns to the
      // next interaction. Tree actions other than these three are skipped.
      if (StringUtils.equals(tree.getAction(), "script_voice_explain")) {
        if (StringUtils.isNotEmpty(tree.getAudio())) {
          if (StringUtils.isNotEmpty(tree.getText())) {
            blackBoard.setVisibility(View.VISIBLE);
            blackBoard.setText(tree.getText());
          } else {
            blackBoard.setVisibility(View.GONE);
          }
          playAudioWithCallback(tree.getAudio(), () -> {
            EventTracker.reportDebug("videoDialogTree音频播放完毕"+tree.getAudio());
            blackBoard.setVisibility(View.GONE);
            treeIndex++;
            playTree();
          });
        } else {
          treeIndex++;
          playTree();
        }
      } else if (StringUtils.equals(tree.getAction(), "script_video_short_dialog_training_read")) {  //挖空句子跟读
        container.setVisibility(View.VISIBLE);    //显示容器
        DialogActorBean actor = dialogActors.get(dialogIndex);    //找出当前dialog精确到speecher谁来说的
        LearningWord word = new LearningWord();
        word.setEnglish(TextFormatter.toPlainSentence(TextFormatter.stripMarks(actor.getScript())));

        LearnWordsExpressionsReadAndReciteFragment frg = LearnWordsExpressionsReadAndReciteFragment.newInstance(cachedTitle, GsonU.string(word), false, false);
        frg.setCallback(() -> {
          EventTracker.reportDebug("videoDialog 朗读结束");
          treeIndex++;
          playTree();
        });
        getChildFragmentManager().beginTransaction().replace(R.id.container, frg).commitAllowingStateLoss();
      } else if (StringUtils.equals(tree.getAction(), "script_video_short_dialog_training_end")) { //结束挖空句子跟读
        container.setVisibility(View.GONE);
        treeIndex++;
        playTree();
      } else {    //其他情况顺序向下播放
        treeIndex++;
        playTree();
      }

    } else {
      // Once the trees are used up, control returns to the main interaction list.
      interactionIndex++;
      playInteraction();
    }
  }
  /**
   * Factory that stores the wrapper JSON under the "courseJson" key, which getArgs reads back.
   */
  public static BLearningVideoDialogFragment buildDiffBeans(String courseJson) {
    BLearningVideoDialogFragment fragment = new BLearningVideoDialogFragment();
    Bundle args = new Bundle();
    args.putString(KEY_ARG1, courseJson);
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public int setView() {
    return R.layout.frg_learning_video_dialog_new;
  }

  @Override
  public void getArgs(Bundle arg) {
    if (arg == null) return;
    // The argument is a CourseJson wrapper. Its test JSON string is the course itself, and its
    // actors are formatted and split on commas into actorNames. An empty string leaves course
    // null.
    String json = arg.getString(KEY_ARG1);
    if (StringUtils.isNotEmpty(json)) {
      CourseJson courseJ = GsonU.convert(json, CourseJson.class);
      courseJson = courseJ.getTestJsonStr();
      actorNames = StringUtils.split(TextFormatter.formatActors(courseJ.getActors()), ",");
      course = GsonU.convert(courseJson, CourseBean.class);
    }
  }

  @Override
  public void initView() {
    // Playback state is reset each time the view is created, and a new player and controller are
    // built for it.
    layoutFullScreen = true;
    savedPosition = 0;

    paused = false;
    stopped = false;
    playerAttached = false;

    videoView = new IjkVideoView(context);
    mediaController = new IjkMediaController(context);

    wordPopups = course.getPopup();     //从Course读取popups

    // The dialogue lines come from the "list" key of the course JSON, parsed with the type token.
    dialogActors = GsonU.getListByKey(courseJson, "list", new BLearningVideoDialogActorTypeToken(this).getType()); //提取出List
    dialogAdapter = new DialogActorAdapter(context, actorNames);   //dialog界面初始化
    ervContent.setAdapter(dialogAdapter);
    ervContent.setLayoutManager(new LinearLayoutManager(context));

    // viewCreated is set before onPageVisible so that the visible check can pass during creation.
    viewCreated = true;
    onPageVisible();
  }

  @Override
  public void onDestroyView() {
    // The player is released here only if onStop has not already released it; stopped is then
    // cleared for the next view.
    viewCreated = false;
    if(videoView != null) {
      if (!stopped) {
        videoView.stopPlayback();
        videoView.release(true);
      }
      stopped = false;
    }
    super.onDestroyView();
  }

  public void onCourseComplete(CourseCompleteEvent courseCompleteEvent) {

  }

  @Override
  public void setListener() {

  }


  @Override
  public void onStop() {
    super.onStop();
    // Acts only on the page the user sees. The position is saved before release so that a later
    // resume can seek back to it.
    if(visibleToUser && videoView != null) {
      stopped = true;
      savedPosition = videoView.getCurrentPosition();
      videoView.stopPlayback();//停止播放
      videoView.release(true);//释放资源
    }
  }

  @Override
  public void onPause() {
    super.onPause();
    // Marking paused before onPageHidden makes it pause the player but keep the player views
    // attached.
    if(visibleToUser) {
      paused = true;
      onPageHidden();
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    if(visibleToUser && videoView != null) {
      attachVideo();
      paused = false;
      stopped = false;
      videoView.resume();
      videoView.seekTo(savedPosition);
      // Playback starts again only if the player reports it was playing before.
      if(videoView.wasPlaying) {
        loadIntegrationConfig();
      }
    }
  }

  @Override
  public void onTapAction() {

  }

  @Override
  public void onPageHidden() {
    // Returns before the view exists, since flVideo and the player are not ready yet.
    if(!viewCreated) {
      return;
    }
    IjkVideoView ijkVideoView = videoView;
    if (ijkVideoView != null) {
      savedPosition = ijkVideoView.getCurrentPosition();
      ijkVideoView.pause();

      // When hidden by paging rather than by onPause, the views are detached and playerAttached is
      // cleared, so the next onPageVisible attaches them again.
      if (!paused) {
        flVideo.removeAllViews();
        playerAttached = false;
      }
    }
  }

  @Override
  public void onPageVisible() {
    // Runs on every visible transition: it attaches, seeks to savedPosition, restarts interactions
    // from 0 and shows a preview frame of the video. The completion listener is what moves past a
    // script_video_play step.
    if (viewCreated && visibleToUser) {
      attachVideo();   //加载view

      if(videoView != null) {
        restartVideo();
        interactionIndex = 0;
        playInteraction();
        ImageLoader.INSTANCE.loadVideoFrame(context, AppCache.getSaveFilePath(course.getVideo()), ivVideoFrame, 1L);
        videoView.setOnCompletionListener(mp -> {
          interactionIndex++;
          playInteraction();
        });
      }
    }
  }

  /**
   * Hides the preview frame before starting the video so that the frame does not cover it.
   */
  public void loadIntegrationConfig() {
    hideVideoFrame();
    if(videoView != null) {
      videoView.start();
    }
  }

  @Override
  public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
    try {
      // Uses the same downward-fling thresholds as the tip fragment: such a fling is consumed and
      // other flings go to the base class.
      if (e2.getY() - e1.getY() > 150 && Math.abs(velocityY) > 2000
          && Math.abs(e1.getX() - e2.getX()) < 150) {
        return;
      }
      super.onFlingAction(e1, e2, velocityX, velocityY);
    } catch (Exception ignored) {

    }
  }

  @Subscribe
  public void changeFullScreen(FullScreenEvent setFullObject) {
    // Acts only on the fragment the user sees. Full screen fills the parent and clears any
    // translation on the frame; otherwise the small layout is restored.
    if(getUserVisibleHint()) {
      if(setFullObject.isFullScreen()) {
        layoutFullScreen = true;
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setTranslationX(0);
        flVideo.setTranslationY(0);
        flVideo.setLayoutParams(params);
      } else {
        setSmallScreen();
      }
    }
  }

  public void setVideoLayout(boolean isfullScreen, int left, int top, int right, int bottom) {
    // Applies only while the full-screen layout is active. Both branches fill the parent, and only
    // a full-screen request adds the given margins.
    if(getUserVisibleHint() && layoutFullScreen) {
      if(!isfullScreen) {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        flVideo.setLayoutParams(layoutParams);
      } else {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(left, top, right, bottom);
        flVideo.setLayoutParams(layoutParams);
      }
    }

  }

  private void hideVideoFrame() {
    // The visibility check makes repeated video starts leave the already hidden frame untouched.
    if(ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
      ivVideoFrame.setVisibility(View.GONE);
    }
  }
}
