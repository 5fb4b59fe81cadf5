/*
 * Plays one scripted lesson inside a fragment: it parses course JSON from the arguments, builds
 * one pager page per scene, and then walks the course's interaction list step by step. Each step
 * either advances at once by calling the player again, or waits for an audio callback, a video end
 * check, or an answer from a child quiz fragment before it advances. Three cursors hold the
 * position: interactionIndex for the top-level list, treeIndex for a dialog tree, and
 * questionIndex for a question list. When a nested list runs out, control returns to the
 * interaction list. The video view sits inside flVideo only while full screen and not paused or
 * stopped. Lifecycle callbacks save videoPosition and restore it, and external listeners reach the
 * shared state through static accessors.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.Actors;
import com.alvodex.stu.model.ActorsScripts;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionQuestion;
import com.alvodex.stu.model.InteractionTree;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.model.QuestionsSubjectiveBean;
import com.alvodex.stu.ui.activity.BLearningWordTestOfflineReadingActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadAndReciteFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.squareup.otto.Subscribe;

import app.adapter.BVideoLongDialogAdapter;
import app.di.component.AppComponent;
import app.event.FullScreenEvent;
import app.ui.listener.BLearningCompletionListener;
import app.ui.listener.BLearningPageChangeListener;
import app.ui.listener.VideoProgressRunnable2;
import app.util.CourseHelper;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;
import app.util.TextFormatter;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Holds all playback state in public fields so that listeners in other packages can read it and
 * drive it.
 */
public class BLearningVideoLongDialogFragment extends BaseCourseFragment {
    @BindView(R.id.tv_lefttext)
    public TextView tvLefttext;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.dragBlackboard)
    public DragFloatingBlackBoard blackBoard;
    /**
     * Set true in initView just before onPageVisible and false in onDestroyView; onPageVisible and
     * onPageHidden do nothing while it is false.
     */
    public boolean visibleFlag;
    /**
     * 当前滑动page
     */
    public int currentPage;
    /**
     * 视频暂停时间点
     */
    public int videoPosition;

    /**
     * setupPager loads the first scene's question list only while this is 0.
     */
    public int sceneCursor;
    /**
     * True while flVideo fills its parent; attachVideoView, onPageHidden and updateVideoLayout act
     * only in this mode.
     */
    public boolean fullScreen = true;
    /* 进入后台*/
    public boolean paused = false;
    /**
     * Set by onStop after the player is released, so attachVideoView skips re-adding views until
     * onResume clears it.
     */
    public boolean stopped = false;
    /**
     * video和layout一致性
     */
    public boolean videoAttached;
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    /**
     * Recreated on every initView, together with its controller, so each view lifecycle gets a
     * fresh player.
     */
    public IjkVideoView videoView;
    public IjkMediaController mediaController;
    public boolean unusedFlag;
    /**
     * Bounds of the segment the current script step plays; a positive videoEnd makes the step post
     * videoEndChecker.
     */
    public int videoEnd, videoStart;

    /**
     * Inner test JSON taken from the outer CourseJson; getArgs parses it again into courseBean.
     */
    public String courseJsonStr;
    public CourseBean courseBean;
    /**
     * Actor ids from the course, passed to every page adapter.
     */
    public String[] actorIds;

    /**
     * True when playTrees started the current segment and false when playInteractions did; outside
     * code reads it through isVideoPlaying.
     */
    public boolean videoPlaying;

    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;


    public List<ActorsScripts> scenes;
    public List<QuestionBean> questionBeans;
    public BLearningWordTestOfflineReadingActivity testFragment;
    @BindView(R.id.rl_inc_course_bottombar)
    public RelativeLayout rlIncCourseBottomBar;
    @BindView(R.id.ib_annotation)
    public ImageButton ibAnnotation;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.ib_popup)
    public ImageButton ibPopup;

    /**
     * Indexed annotation texts parsed from the course tree or text; every page adapter receives
     * this map.
     */
    public SparseArray<String> annotationMap;

    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;


    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;

    @BindView(R.id.ib_test)
    public ImageButton ibTest;
    @BindView(R.id.ib_question)
    public ImageButton ibQuestion;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;

    /**
     * Question list of the first scene, filled by setupPager when that scene has questions.
     */
    public List<QuestionsList> currentQuestions;
    public IconPagerFragmentAdapter pagerAdapter;
    public List<String> pageTexts;
    public List<View> pageViews;
    /**
     * Built by initNextPageCallback; running it calls nextPage.
     */
    public BFAnnotationTextView.OnCompleteListener nextPageCallback;
    /**
     * Written by each quiz answer listener and read by the voice-explain steps to choose between
     * the normal audio and the wrong-answer audio. It keeps its value until the next answer
     * arrives.
     */
    public boolean answerCorrect;
    /**
     * Current question list, taken from either an interaction step or a tree step, and walked by
     * playQuestions.
     */
    public List<InteractionQuestion> questions;
    public int questionIndex;
    /**
     * Current dialog tree steps, walked by playTrees; sceneIndex picks the page and scene these
     * steps read from.
     */
    public List<InteractionTree> trees;
    public int treeIndex;
    public int sceneIndex;
    public int interactionIndex;
    /**
     * Created on first use and then reused, so onDestroyView can remove videoEndChecker from the
     * same handler.
     */
    public VideoEndHandler videoEndHandler;
    /**
     * Built when the field is initialised with this fragment as its argument; each video-play step
     * posts it.
     */
    public Runnable videoEndChecker = new VideoProgressRunnable2(this);




    public int spareIndex;
    /**
     * 开始播放时隐藏视频帧图片
     */

    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    private void hidePopupButton() {
        ibPopup.setVisibility((ListU.notEmpty(wordPopups)) ? View.GONE : View.GONE);
    }

    /**
     * Stores the raw course JSON under the key "courseJson", which getArgs reads back.
     */
    public static BLearningVideoLongDialogFragment buildDiffBeans(String courseJson) {
        BLearningVideoLongDialogFragment fragment = new BLearningVideoLongDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("courseJson", courseJson);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {
        // Parsing has two stages: the outer CourseJson supplies the test JSON string and the
        // actors, and that string is parsed again into courseBean.
        if (args == null) return;
        String courseJson = args.getString("courseJson");
        if (StringUtils.isNotEmpty(courseJson)) {
            CourseJson courseJson1 = GsonU.convert(courseJson, CourseJson.class);
            courseJsonStr = courseJson1.getTestJsonStr();
            String actor = courseJson1.getActors();
            // StringUtils.split treats adjacent commas as one separator, so "a,,b" gives
            // ["a","b"].
            actorIds = StringUtils.split(TextFormatter.normalizeActors(actor), ",");
            courseBean = GsonU.convert(courseJsonStr, CourseBean.class);
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_video_longdialog;
    }

    @Override
    public void initView() {
        fullScreen = true;
        stopped = false;
        paused = false;
        videoAttached = false;
        unusedFlag = true;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        videoPosition = 0;
        pageTexts = new ArrayList<>();
        pageViews = new ArrayList<>();
        questionBeans = new ArrayList<>();
        currentQuestions = new ArrayList<>();
        annotationMap = new SparseArray<>();
        initNextPageCallback();
        scenes = courseBean.getScenes();
        wordPopups = courseBean.getPopup();
        String tree = CourseHelper.getNewTree(courseBean);
        // Falls back to the course's new text when there is no tree string, so the annotations
        // come from one source or the other.
        if (!StringUtils.isNotEmpty(tree)) {
            String newText = CourseHelper.getNewText(courseBean);
            tree = newText;
        }
        //解析备注
        annotationMap = CourseHelper.parseIndexedTexts(tree);
        // Adds one page per scene, in scene order, so page index equals scene index; playTrees
        // relies on this.
        if (scenes != null) {
            for (int i = 0; i < scenes.size(); i++) {
                addSceneView(scenes.get(i), i);
            }
        }
        ibActivity.setImageResource(R.drawable.icon_practice);



        // The second argument passes false to the adapter.
        pagerAdapter = new IconPagerFragmentAdapter(pageViews, false);
        setupPager();
        visibleFlag = true;
        // visibleFlag is set first, because onPageVisible returns early without it.
        onPageVisible();
        tvLefttext.setVisibility(View.INVISIBLE);
        showStructureLabel();


        hidePopupButton();

        updatePagerIndicator();

    }

    /***
     * 根据每页讲义数目决定指示器是否显示
     */
    private void updatePagerIndicator() {

        // Shows the indicator only when there is more than one page: one scene hides it, and three
        // scenes show it.
        iconPagerIndicator.setVisibility(pageViews.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void showStructureLabel() {
        tvLefttext.setText(getResources().getString(R.string.tv_structure));

    }


    private void setupPager() {
        // With the offscreen limit equal to the page count, every scene page stays created, so
        // playTrees can add items to any page's adapter. ViewPager raises values below 1 to 1.
        vpArticle.setOffscreenPageLimit(pageViews.size());
        vpArticle.setAdapter(pagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        // Sliding is off, so pages change only through setCurrentItem calls in code.
        vpArticle.setCanSlide(false);
        hideInteractionButtons(0);
        List<ActorsScripts> scenes = courseBean.getScenes();
        if (ListU.notEmpty(scenes) && sceneCursor == 0) {
            ActorsScripts actorsScripts = scenes.get(0);
            if (ListU.notEmpty(actorsScripts.getQuestion_list())) {
                currentQuestions = actorsScripts.getQuestion_list();
                ibTest.setImageResource(R.drawable.icon_test);
                ibTest.setVisibility(View.GONE);
            } else {
                ibTest.setVisibility(View.GONE);
            }

        }

    }



    /**
     * Runs the interaction at interactionIndex. Synchronous steps advance by incrementing the
     * index and calling this method again, so a run of such steps nests that many calls.
     * Asynchronous steps return and let a callback advance. A null or empty interaction list, or
     * an index past the end, ends playback through postRefreshEvent.
     */
    public void playInteractions() {
        if (courseBean == null || !ListU.notEmpty(courseBean.getInteraction())) {
            postRefreshEvent();
        } else {
            if (interactionIndex < courseBean.getInteraction().size()) {
                Logger.logInfo("startPlay~~~~~" + interactionIndex + "------" + courseBean.getInteraction().size() + "---" + courseBean.getInteraction().get(interactionIndex));
                Interaction interaction = courseBean.getInteraction().get(interactionIndex);
                Logger.logInfo("-------" + interaction.toString());
                if (StringUtils.equals(interaction.getAction(), "script_voice_explain")) {
                    // A voice step without audio is skipped at once, and the blackboard is left as
                    // it was.
                    if (StringUtils.isNotEmpty(interaction.getAudio())) {
                        if (StringUtils.isNotEmpty(interaction.getText())) {
                            blackBoard.setVisibility(View.VISIBLE);
                            blackBoard.setText(interaction.getText());
                        } else {
                            blackBoard.setVisibility(View.GONE);
                        }
                        //先播文字，再播语音
                        playAudioWithCallback(interaction.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            interactionIndex++;
                            playInteractions();
                        });
                    } else {
                        interactionIndex++;
                        playInteractions();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_video_small")) {
                    //视频缩小
                    FullScreenEvent dialog = new FullScreenEvent();
                    dialog.setFullScreen(false);
                    changeFullScreen(dialog);
                    interactionIndex++;
                    playInteractions();
                } else if (StringUtils.equals(interaction.getAction(), "script_video_play")) {
                    // Seeks to the segment start and plays, but does not advance interactionIndex;
                    // the code that detects the segment end does that. With videoEnd at 0 or
                    // below, no end check is posted.
                    videoPlaying = false;
                    videoStart = interaction.getVideo_start();
                    videoEnd = interaction.getVideo_end();
                    videoView.seekTo(videoStart);
                    startVideo();
                    if (videoEnd > 0) {
                        Logger.logInfo("~~~~videoEnd ~~" + videoEnd);
                        if (videoEndHandler == null) {
                            videoEndHandler = new VideoEndHandler();
                        }
                        videoEndHandler.post(videoEndChecker);
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_article_text_show")) {
                    //越过
                    interactionIndex++;
                    playInteractions();
                } else if (StringUtils.equals(interaction.getAction(), "script_video_long_dialog")) {
                    // tree_index selects the page to show and the scene that playTrees reads
                    // script lines from; for example, 2 shows the third page.
                    sceneIndex = interaction.getTree_index();
                    vpArticle.setCurrentItem(sceneIndex);
                    //获取互动
                    trees = interaction.getTrees();
                    if (!ListU.notEmpty(trees)) {
                        interactionIndex++;
                        playInteractions();
                    } else {
                        // treeIndex restarts at 0 for every new tree list.
                        treeIndex = 0;
                        playTrees();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_video_full")) {
                    //视频放大
                    FullScreenEvent dialog = new FullScreenEvent();
                    dialog.setFullScreen(true);
                    changeFullScreen(dialog);
                    interactionIndex++;
                    playInteractions();
                } else if (StringUtils.equals(interaction.getAction(), "script_video_small")) {
                    //视频缩小
                    FullScreenEvent dialog = new FullScreenEvent();
                    dialog.setFullScreen(false);
                    changeFullScreen(dialog);
                    interactionIndex++;
                    playInteractions();

                } else if (StringUtils.equals(interaction.getAction(), "script_article_comprehension_show")) {
                    //显示练习

                    container.setVisibility(View.VISIBLE);
                    // The quiz receives the course list as JSON and replaces whatever the
                    // container held. commitAllowingStateLoss lets the commit go through even
                    // after state has been saved.
                    testFragment = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(courseBean.getList()));
                    testFragment.resolveTextColor(0);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.container, testFragment)
                            .commitAllowingStateLoss();

                    // The answer is stored for the voice-explain steps that follow, and the next
                    // step starts 500 ms later on a new main-thread handler.
                    testFragment.setAnswerListener(answerResult -> {
                        answerCorrect = answerResult;
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            interactionIndex++;
                            playInteractions();
                        }, 500L);
                    });

                } else if (StringUtils.equals(interaction.getAction(), "script_question_voice_explain")) {

                    // Uses the result of the latest quiz. A wrong answer plays the wrong-answer
                    // audio and leaves the blackboard text unchanged.
                    if (answerCorrect) {
                        if (StringUtils.isNotEmpty(interaction.getText())) {
                            blackBoard.setVisibility(View.VISIBLE);
                            blackBoard.setText(interaction.getText());
                        } else {
                            blackBoard.setVisibility(View.GONE);
                        }
                        //先播文字，再播语音
                        playAudioWithCallback(interaction.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            interactionIndex++;
                            playInteractions();
                        });
                    } else {
                        playAudioWithCallback(interaction.getWrong_audio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            interactionIndex++;
                            playInteractions();
                        });
                    }

                } else if (StringUtils.equals(interaction.getAction(), "script_question_end")) {
                    // Hides the quiz container; this step does not remove the child fragment.
                    container.setVisibility(View.GONE);

                    interactionIndex++;
                    playInteractions();

                } else if (StringUtils.equals(interaction.getAction(), "script_interaction_question_list")) {
                    //获取互动
                    questions = interaction.getQuestions();
                    if (!ListU.notEmpty(questions)) {
                        interactionIndex++;
                        playInteractions();
                    } else {
                        // questionIndex restarts at 0 for every new question list.
                        questionIndex = 0;
                        playQuestions();
                    }

                } else {
                    // Any action that is not recognised is skipped.
                    interactionIndex++;
                    try {
                        playInteractions();
                    } catch (Throwable e) {
                        throw e;
                    }
                }

            } else {
                postRefreshEvent();
            }
        }
    }

    /**
     * Walks questions in the same way playInteractions walks its list, using questionIndex as the
     * cursor. Once the list is used up, it advances interactionIndex and resumes the interaction
     * list, whichever list started the questions.
     */
    private void playQuestions() {


            if (questionIndex < questions.size()) {
                Logger.logInfo("startQuestion~~~~~" + questionIndex + "------" + questions.size() + "---" + questions.get(questionIndex));
                   InteractionQuestion question = questions.get(questionIndex);

                if (StringUtils.equals(question.getAction(), "script_interaction_question_show")) {
                    // Copies five fields of the course's single interaction question into a
                    // one-item list, so the quiz receives a list as it does for course questions.
                    List<QuestionsList> objectiveQuestions = new ArrayList<QuestionsList>();
                    QuestionsSubjectiveBean interaction_questions = courseBean.getInteraction_questions();
                    QuestionsList questionsList = new QuestionsList();
                    questionsList.setId(interaction_questions.getId());
                    questionsList.setQuestion(interaction_questions.getQuestion());
                    questionsList.setType(interaction_questions.getType());
                    questionsList.setWrong(interaction_questions.getWrong());
                    questionsList.setRight(interaction_questions.getRight());
                    objectiveQuestions.add(questionsList);
                    container.setVisibility(View.VISIBLE);
                    testFragment = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(objectiveQuestions));
                    testFragment.resolveTextColor(0);
                    getChildFragmentManager().beginTransaction()
                            .replace(R.id.container, testFragment)
                            .commitAllowingStateLoss();

                    testFragment.setAnswerListener(answerResult -> {
                        answerCorrect = answerResult;
                        Handler handler = new Handler();
                        handler.postDelayed(() -> {
                            questionIndex++;
                            playQuestions();
                        }, 500L);
                    });

                } else if (StringUtils.equals(question.getAction(), "script_interaction_objective_question_voice_explain")) {
                    if (answerCorrect) {
                        if (StringUtils.isNotEmpty(question.getText())) {
                            blackBoard.setVisibility(View.VISIBLE);
                            blackBoard.setText(question.getText());
                        } else {
                            blackBoard.setVisibility(View.GONE);
                        }
                        //先播文字，再播语音
                        playAudioWithCallback(question.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    } else {
                        playAudioWithCallback(question.getWrong_audio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    }

                } else if (StringUtils.equals(question.getAction(), "script_interaction_question_end")) {
                    // Hides the container and queues removal of the quiz fragment before
                    // advancing.
                    container.setVisibility(View.GONE);

                    // The removal is queued before the next step runs, so it cannot remove a
                    // fragment that step builds.
                    if (testFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(testFragment)
                                .commitAllowingStateLoss();
                    }
                    questionIndex++;
                    playQuestions();

                } else if (StringUtils.equals(question.getAction(), "script_question_voice_explain")) {

                    if (answerCorrect) {
                        if (StringUtils.isNotEmpty(question.getText())) {
                            blackBoard.setVisibility(View.VISIBLE);
                            blackBoard.setText(question.getText());
                        } else {
                            blackBoard.setVisibility(View.GONE);
                        }
                        //先播文字，再播语音
                        playAudioWithCallback(question.getAudio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    } else {
                        playAudioWithCallback(question.getWrong_audio(), () -> {
                            blackBoard.setVisibility(View.GONE);
                            questionIndex++;
                            playQuestions();
                        });
                    }

                } else if (StringUtils.equals(question.getAction(), "script_question_end")) {
                    // Handles this action in the same way as the interaction question end.
                    container.setVisibility(View.GONE);

                    if (testFragment != null) {
                        getChildFragmentManager().beginTransaction().remove(testFragment)
                                .commitAllowingStateLoss();
                    }
                    questionIndex++;
                    playQuestions();

                }
            } else {
                interactionIndex++;
                playInteractions();
            }

    }

    /**
     * Plays the dialog tree step at treeIndex. When the list runs out, it advances
     * interactionIndex and goes back to playInteractions.
     */
    public void playTrees() {
        if (treeIndex < trees.size()) {
            Logger.logInfo("startTrees~~~~~" + treeIndex + "------" + trees.size() + "---" + trees.get(treeIndex));
            InteractionTree tree = trees.get(treeIndex);
            if (StringUtils.equals(tree.getAction(), "script_voice_explain")) {
                if (StringUtils.isNotEmpty(tree.getAudio())) {
                    if (StringUtils.isNotEmpty(tree.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(tree.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    //先播文字，再播语音
                    playAudioWithCallback(tree.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        treeIndex++;
                        playTrees();
                    });
                } else {
                    treeIndex++;
                    playTrees();
                }
                //设置text
                if (sceneIndex < pagerAdapter.getCount() && tree.getTree_section_index() != 0) {
                    View view = pageViews.get(sceneIndex);
                    EasyRecyclerView lvArticle = (EasyRecyclerView) view.findViewById(R.id.lv_article);
                    @SuppressWarnings("unchecked") BVideoLongDialogAdapter viewPageAdapter = (
                            (BVideoLongDialogAdapter) (lvArticle
                                    .getAdapter()));
                    ActorsScripts actorsScripts = scenes.get(sceneIndex);
                    Actors actors = actorsScripts.getScripts().get(tree.getTree_section_index());
                    viewPageAdapter.add(actors);
                }

            } else if (StringUtils.equals(tree.getAction(), "script_video_hide")) {
                //视频隐藏
                flVideo.setVisibility(View.GONE);
                treeIndex++;
                playTrees();
            } else if (StringUtils.equals(tree.getAction(), "script_video_show")) {
                //视频显示
                flVideo.setVisibility(View.VISIBLE);
                treeIndex++;
                playTrees();
            } else if (StringUtils.equals(tree.getAction(), "script_video_play")) {
                // Same segment playback as the interaction step, but marked as started from a
                // tree.
                videoPlaying = true;
                videoStart = tree.getVideo_start();
                videoEnd = tree.getVideo_end();
                videoView.seekTo(videoStart);
                startVideo();
                if (videoEnd > 0) {
                    Logger.logInfo("~~~~videoEnd ~~" + videoEnd);
                    if (videoEndHandler == null) {
                        videoEndHandler = new VideoEndHandler();
                    }
                    videoEndHandler.post(videoEndChecker);
                }
            } else if (StringUtils.equals(tree.getAction(), "script_question_list")) {
                //获取互动
                questions = tree.getQuestions();
                // An empty question list skips the step; otherwise playQuestions takes over.
                if (!ListU.notEmpty(questions)) {
                    treeIndex++;
                    playTrees();
                } else {
                    questionIndex = 0;
                    playQuestions();

                }

            } else if (StringUtils.equals(tree.getAction(), "script_video_long_dialog_training_read")) {
                //显示练习
                container.setVisibility(View.VISIBLE);
                // Joins every script line of the current scene with a newline; lines "Hi." and
                // "Bye." give "Hi.\nBye.\n". The result has its tags stripped, is formatted, and
                // goes to a reading fragment as the English text of a LearningWord. Finishing the
                // reading advances the tree.
                ActorsScripts actorsScripts = scenes.get(sceneIndex);
                StringBuilder builder = new StringBuilder();
                if (actorsScripts != null && ListU.notEmpty(actorsScripts.getScripts())) {
                    for (Actors actors : actorsScripts.getScripts()) {
                        builder.append(actors.getScript());
                        builder.append("\n");
                    }
                }
                LearningWord cachedItem = new LearningWord();
                cachedItem.setEnglish(TextFormatter.formatText(TextFormatter.stripTags(builder.toString())));
                LearnWordsExpressionsReadAndReciteFragment fragment =
                        LearnWordsExpressionsReadAndReciteFragment.newInstance(cachedTitle, GsonU.string(cachedItem), false,
                                false);
                fragment.setCallback(() -> {
                    treeIndex++;
                    playTrees();
                });

                getChildFragmentManager().beginTransaction().replace(R.id.container, fragment)
                        .commitAllowingStateLoss();
            } else if (StringUtils.equals(tree.getAction(), "script_video_long_dialog_training_end")) {
                // Hides the reading container and moves to the next tree step.
                container.setVisibility(View.GONE);
                treeIndex++;
                try {
                    playTrees();
                } catch (Throwable e) {
                    throw e;
                }


            }
        } else {
            interactionIndex++;
            playInteractions();

        }

    }

    @Override
    public void setListener() {
        // Page changes go to an external listener that receives this fragment.
        vpArticle.addOnPageChangeListener(new BLearningPageChangeListener(this));
    }

    @Override
    public void onPageVisible() {
        if (visibleFlag && visibleToUser) {
            attachVideoView();
            videoView.resume();
            if (videoView != null) {
                restartVideo();
                vpArticle.setCurrentItem(0);
                currentPage = 0;
                interactionIndex = 0;
                playInteractions();

                ImageLoader.INSTANCE.loadVideoFrame(context, StaticResources.getSaveFilePath(courseBean.getVideo()), ivVideoFrame, 1L);
                videoView.setOnCompletionListener(new BLearningCompletionListener(this));
            }
        }
    }

    /**
     * resume is called before seekTo, so the seek acts on the resumed player.
     */
    private void restartVideo() {
        videoView.resume();
        videoView.seekTo(videoPosition);
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent event) {
        int defaultHeight = getResources().getDimensionPixelSize(R.dimen.d35);
        int defaultBottomMargin = getResources().getDimensionPixelSize(R.dimen.d5);
        int defaultRightMargin = getResources().getDimensionPixelSize(R.dimen.d20);
        if (!getUserVisibleHint()) return;
        if (event.isFullScreen()) {
            vpArticle.setCanSlide(false);
            fullScreen = true;
            RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            // Resets translation so a box that was dragged while small returns to the origin when
            // it fills the parent.
            flVideo.setTranslationX(0);
            flVideo.setTranslationY(0);
            flVideo.setLayoutParams(p);
            vpArticle.setCanSlide(false);
        } else {
            fullScreen = false;
            int pageWidth = getResources().getDimensionPixelSize(R.dimen.d280);
            int pageHeight = pageWidth * 9 / 16;
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(pageWidth, pageHeight);
            lp.setMargins(0, defaultRightMargin * 2, defaultRightMargin, 0);
            lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            flVideo.setLayoutParams(lp);
            vpArticle.setCanSlide(false);
            // Removes any touch listener from flVideo while it is small.
            flVideo.setOnTouchListener(null);
        }
    }


    @Override
    public void onPageHidden() {
        if (!visibleFlag) {
            return;
        }
        if (videoView != null) {
            videoPosition = videoView.getCurrentPosition();
            Logger.logInfo("~~~inVisibleToUser" + videoPosition+"  end = "+videoEnd);
            videoView.pause();
            if (!paused){
                if(fullScreen){
                    flVideo.removeAllViews();
                    videoAttached = false;
                }
            }
        }
    }

    public void attachVideoView() {
        // Attaches only when the page is full screen, not paused or stopped, and not already
        // attached. The video path is set again on each attach.
        if (flVideo != null && !paused && !stopped && fullScreen && !videoAttached) {
            flVideo.removeAllViews();
            flVideo.addView(videoView);
            flVideo.addView(mediaController);
            videoAttached = true;
            mediaController.setGravity(Gravity.BOTTOM);
            videoView.setVideoPath(StaticResources.getSaveFilePath(courseBean.getVideo()));
            videoView.setMediaController(mediaController);


        }
    }

    public void startVideo() {
        hideVideoFrame();

        if (videoView != null) {
            videoView.start();
        }
    }

    @Override
    public void onDestroyView() {
        visibleFlag = false;
        if (videoEndHandler != null) {
            videoEndHandler.removeCallbacks(videoEndChecker);
        }
        if (videoView != null) {
            stopped = false;
            videoView.release(true);
        }
        super.onDestroyView();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Only the page visible to the user records the pause and saves its video position.
        if (visibleToUser) {
            paused = true;
            onPageHidden();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && videoView != null) {
            attachVideoView();
            paused = false;
            stopped = false;
            videoView.resume();
            videoView.seekTo(videoPosition);
            if (videoView.wasPlaying) {
                startVideo();
            }

        }
    }

    @Override
    public void onStop() {
        // Saves the position, then suspends and releases the player. stopped keeps attachVideoView
        // from running until onResume clears it.
        super.onStop();
        if (visibleToUser && videoView != null) {
                stopped = true;
                videoPosition = videoView.getCurrentPosition();
                videoView.suspend();
                videoView.release(true);

        }
    }

    private void initNextPageCallback() {
        nextPageCallback = () -> nextPage();

    }

    /**
     * Acts only while visible and full screen. With margins, the view still asks for full parent
     * size, and the margins inset it.
     */
    public void updateVideoLayout(boolean withMargins, int left, int top, int right, int bottom) {
        if (getUserVisibleHint() && fullScreen) {
            if (!withMargins) {
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                flVideo.setLayoutParams(p);
            } else {
                RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                p.setMargins(left, top, right, bottom);
                p.setMargins(left, top, right, bottom);
                flVideo.setLayoutParams(p);
            }
        }
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            if (e2.getY() - e1.getY() > 150 && Math.abs(velocityY) > 4000 && Math.abs(e1.getX() - e2.getX()) < 150) {
                return;
            }


            if ((e1.getX() - e2.getX()) > 100 && ((e1.getX() - e2.getX()) / Math
                    .abs(e1.getY() - e2.getY()) > 2)) {
                return;
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception e) {
        }
    }

    @Override
    public void onTapAction() {

    }

    /**
     * Builds one scene page. The joined formatted script text goes into pageTexts, and the list
     * adapter starts with only the scene's first line. A scene with no scripts throws at get(0).
     */
    private void addSceneView(ActorsScripts scene, int index) {
        View view = LayoutInflater.from(context).inflate(R.layout.lv_actors_view, null);
        EasyRecyclerView lvArticle = (EasyRecyclerView) view.findViewById(R.id.lv_article);
        List<Actors> scripts = scene.getScripts();
        StringBuilder builder = new StringBuilder();
        for (Actors actors : scripts) {
            builder.append(TextFormatter.formatText(actors.getScript()));
        }
        pageTexts.add(builder.toString());
        @SuppressWarnings("unchecked") RecyclerArrayAdapter viewPageAdapter = new BVideoLongDialogAdapter(context, actorIds, annotationMap);
        Actors firstActor = scenes.get(index).getScripts().get(0);
        viewPageAdapter.add(firstActor);
        lvArticle.setAdapter(viewPageAdapter);
        lvArticle.setLayoutManager(new LinearLayoutManager(context));
        ibActivity.setVisibility(View.GONE);
        pageViews.add(view);
    }

    /**
     * Moves to the next page; on the last page it calls onSoundDone(1) instead. With 3 pages and
     * currentPage 2, onSoundDone runs.
     */
    private void nextPage() {
        if (currentPage < pageViews.size() - 1) {
            currentPage++;
            vpArticle.setCurrentItem(currentPage);
        } else {
            onSoundDone(1);
        }
    }

    private void hideAnnotationButton() {
        ibAnnotation.setVisibility((annotationMap != null && annotationMap.size() > 0) ? View.GONE : View.GONE);
    }


    /**
     * Hides the question and activity buttons and the annotation button, then requests a redraw of
     * the pager.
     */
    private void hideInteractionButtons(int pageIndex) {
        ibQuestion.setVisibility(View.GONE);
        ibActivity.setVisibility(View.GONE);
        hideAnnotationButton();
        vpArticle.invalidate();
    }

    /*
     * 供外部监听器访问状态的静态方法
     */
    public static int getVideoPosition(BLearningVideoLongDialogFragment fragment) {
        return fragment.videoPosition;
    }

    public static IjkVideoView getVideoView(BLearningVideoLongDialogFragment fragment) {
        return fragment.videoView;
    }

    public static int getSceneCursor(BLearningVideoLongDialogFragment fragment) {
        return fragment.sceneCursor;
    }

    public static int getVideoEnd(BLearningVideoLongDialogFragment fragment) {
        return fragment.videoEnd;
    }

    public static VideoEndHandler getVideoEndHandler(BLearningVideoLongDialogFragment fragment) {
        return fragment.videoEndHandler;
    }

    public static boolean isVideoPlaying(BLearningVideoLongDialogFragment fragment) {
        return fragment.videoPlaying;
    }

    /**
     * Post-increment returns the old value: treeIndex 2 returns 2 and leaves the field at 3.
     */
    public static int incrementTreeIndex(BLearningVideoLongDialogFragment fragment) {
        return fragment.treeIndex++;
    }

    public static void continueTrees(BLearningVideoLongDialogFragment fragment) {
        fragment.playTrees();
    }

    /**
     * Returns the index from before the increment, in the same way as incrementTreeIndex.
     */
    public static int incrementInteractionIndex(BLearningVideoLongDialogFragment fragment) {
        return fragment.interactionIndex++;
    }

    public static void continueInteractions(BLearningVideoLongDialogFragment fragment) {
        fragment.playInteractions();
    }

    public static CourseBean getCourseBean(BLearningVideoLongDialogFragment fragment) {
        return fragment.courseBean;
    }

    /**
     * Returns the position it was given, so a caller can use the call as an expression.
     */
    public static int setVideoPosition(BLearningVideoLongDialogFragment fragment, int position) {
        fragment.videoPosition = position;
        return position;
    }

    public static int setCurrentPage(BLearningVideoLongDialogFragment fragment, int page) {
        fragment.currentPage = page;
        return page;
    }

    public static void hidePageButtons(BLearningVideoLongDialogFragment fragment, int pageIndex) {
        fragment.hideInteractionButtons(pageIndex);
    }

    /**
     * Keeps currentPage in step with the selected page and hides the page buttons on each change.
     */
    class PageChangeListener implements ViewPager.OnPageChangeListener {
        @Override
        public void onPageSelected(int index) {
            currentPage = index;
            hideInteractionButtons(index);
        }

        @Override
        public void onPageScrolled(int arg0, float arg1, int arg2) {

        }

        @Override
        public void onPageScrollStateChanged(int arg0) {

        }

    }

    /**
     * 用于检测视频是否播放到结束位置的handler
     */
    public class VideoEndHandler extends Handler {


    }

}
