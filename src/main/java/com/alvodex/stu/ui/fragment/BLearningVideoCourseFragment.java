/*
 * Plays a scripted video lesson: it turns course JSON from the arguments into a CourseBean, builds
 * article pages and, when tree text exists, a pager of structure pages, then steps through the
 * course's action list. Three cursors (interactionIndex, treeIndex, questionIndex) walk nested
 * lists: a tree step runs its own list and a question-list step runs its questions, and each inner
 * list moves its parent cursor on when it ends. A step either advances at once or waits for an
 * audio callback, an answer listener, a child fragment's finish callback, or an outside call to
 * the public cursor helpers. initView dereferences courseBean, so getArgs must have filled it
 * first, and startCourse does nothing until initView has set viewReady and the page is visible.
 * The lifecycle methods save videoPosition and detach or release the player, and restore it later.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.IconPagerFragmentAdapter;
import com.alvodex.stu.adapter.ViewPagerAdapter;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.ArticleExecisesList;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionQuestion;
import com.alvodex.stu.model.InteractionTree;
import com.alvodex.stu.model.LearnVideoBean;
import com.alvodex.stu.model.LearningWord;
import com.alvodex.stu.model.QuestionsList;
import com.alvodex.stu.model.QuestionsSubjectiveBean;
import com.alvodex.stu.model.StructureParameters;
import com.alvodex.stu.ui.activity.BLearningWordTestOfflineReadingActivity;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceSpellFragment;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReadAndReciteFragment;
import com.alvodex.stu.views.NoSlideViewPager;
import com.alvodex.stu.views.floatButton.DragFloatingBlackBoard;
import com.alvodex.stu.views.textview.BFAnnotationTextView;
import com.alvodex.stu.views.viewpager.CirclePageIndicator;
import com.alvodex.stu.views.viewpager.IconPageIndicator;
import com.alvodex.stu.views.widgets.DragFramLayout;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.ui.listener.VideoProgressRunnable;
import app.ui.listener.BLearningVideoCourseAnnotationListener;
import app.ui.listener.BLearningVideoCoursePageChangeListener;
import app.ui.listener.BLearningVideoCourseCompletionListener;
import app.util.CourseHelper;
import app.util.Logger;
import app.util.TextFormatter;
import app.util.ImageLoader;
import app.util.StaticResources;
import app.event.FullScreenEvent;
import app.log.CrashReporter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Fields such as context, visibleToUser, wordPopups, cachedTitle and gestureDetector are used here
 * but not declared here, so they come from BaseCourseFragment.
 */
public class BLearningVideoCourseFragment extends BaseCourseFragment {

    @BindView(R.id.dragBlackboard)
    public DragFloatingBlackBoard blackBoard;
    @BindView(R.id.inc_rl_structure)
    public RelativeLayout incRlStructure;
    @BindView(R.id.inc_vp_structure)
    public NoSlideViewPager incVpStructure;
    @BindView(R.id.vp_structure_indicator)
    public CirclePageIndicator vpStructureIndicator;
    @BindView(R.id.vp_article)
    public NoSlideViewPager vpArticle;
    @BindView(R.id.icon_pager_indicator)
    public IconPageIndicator iconPagerIndicator;
    @BindView(R.id.ib_popup)
    public ImageButton ibPopup;
    @BindView(R.id.ib_annotation)
    public ImageButton ibAnnotation;
    @BindView(R.id.ib_test)
    public ImageButton ibTest;
    @BindView(R.id.ib_activity)
    public ImageButton ibActivity;
    @BindView(R.id.container)
    public FrameLayout container;
    @BindView(R.id.tv_lefttext)
    public TextView tvLeftText;
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.rl_inc_course_bottombar)
    public RelativeLayout rlIncCourseBottomBar;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    @BindView(R.id.ib_question)
    public ImageButton ibQuestion;
    /**
     * Created in initView and placed into flVideo, together with mediaController, only by
     * attachVideoView.
     */
    public IjkVideoView videoView;
    public IjkMediaController mediaController;
    /**
     * initView sets this true and changeFullScreen toggles it. attachVideoView only attaches while
     * it is true, and setVideoMargins ignores calls while it is false.
     */
    public boolean fullScreen;
    /**
     * Set by onPause and onStop and cleared by onResume. attachVideoView refuses to attach while
     * either flag is set, and onDestroyView skips releasing the player when stopped is set because
     * onStop already released it.
     */
    public boolean paused;
    public boolean stopped;
    /**
     * True when CourseHelper.getNewTree returns non-empty text; initView then splits that text
     * into structure pages.
     */
    public boolean hasStructure;
    /**
     * Keeps attachVideoView from adding the player views twice; onPageHidden clears it when it
     * removes them from flVideo.
     */
    public boolean videoAttached;
    /**
     * Returned by each article ScrollView's touch listener. While it is true, touches are consumed
     * and the ScrollView does not scroll itself. The first ACTION_UP sets it false for good, and
     * only initView sets it back.
     */
    public boolean articleTouchEnabled;
    /**
     * When true, article page positions are one ahead of articleIndex, e.g. articleIndex 2 is page
     * 3.
     */
    public boolean hasIntroPage;
    /**
     * Set at the end of initView and cleared in onDestroyView; startCourse and onPageHidden return
     * early while it is false.
     */
    public boolean viewReady;
    public int videoPosition;
    /**
     * Index among text pages, not counting an intro page.
     */
    public int articleIndex;

    public String courseJsonStr;
    public CourseBean courseBean;
    public List<ArticleExecisesList> exercises;
    public List<QuestionsList> questions;
    public List<String> structureTexts;
    public List<String> articleTexts;
    public String singleArticleText;
    public List<BaseCourseFragment> structureFragments;
    public List<View> articleViews;
    public ViewPagerAdapter structureAdapter;
    public IconPagerFragmentAdapter articlePagerAdapter;
    /**
     * Annotation texts keyed by int, parsed from the course text before the markup is stripped;
     * also passed to every article and structure view.
     */
    public SparseArray<String> annotations;
    public BFAnnotationTextView.OnAnnotationClickListener annotationListener;
    /**
     * onPageHidden hides the structure pager unless this is true, then always resets it to false.
     */
    public boolean structureShown;
    public BFAnnotationTextView.OnCompleteListener nextArticleAction;
    /**
     * Cursor into courseBean.getInteraction(); startCourse resets it to 0.
     */
    public int interactionIndex;
    /**
     * Cursor into trees, the step list of the current script_article_tree interaction.
     */
    public int treeIndex;
    /**
     * Which structure page the current tree refers to; also indexes the article sections used by
     * the read-training step.
     */
    public int structureIndex;
    public int pendingIndex;
    public List<InteractionTree> trees;
    /**
     * Cursor into interactionQuestions. Both interaction and tree question lists share this cursor
     * and list.
     */
    public int questionIndex;
    public List<InteractionQuestion> interactionQuestions;
    /**
     * Records whether the running clip was started by a tree step or by an interaction step, so
     * the helpers that resume afterwards know which cursor to move.
     */
    public boolean videoFromTree;
    /**
     * Clip bounds copied from the step. The progress task is posted only when videoEnd is greater
     * than 0.
     */
    public int videoStart;
    public int videoEnd;
    /**
     * Written by every answer listener and read by the next voice-explain step, which chooses
     * getAudio when true and getWrong_audio when false.
     */
    public boolean questionCorrect;
    public boolean subjectiveQuestion;
    /**
     * Chooses where playQuestions returns when its list runs out: true goes back to the tree
     * cursor, false to the interaction cursor.
     */
    private boolean questionsFromTree;
    /**
     * Made lazily by the first clip with an end bound. Its no-argument Handler constructor binds
     * it to the looper of the creating thread.
     */
    public PlaybackHandler playbackHandler;
    /**
     * Answer fragment hosted in container. Objective question steps reuse it until a question end
     * step removes it and clears this reference.
     */
    public BLearningWordTestOfflineReadingActivity offlineReadingFragment;
    /**
     * Built at field initialisation with a reference to this fragment and posted on
     * playbackHandler for clips with an end bound.
     */
    public Runnable playbackTask = new VideoProgressRunnable(this);

    /**
     * Only the course JSON is stored in the arguments, under the key courseJson, which getArgs
     * reads back.
     */
    public static BLearningVideoCourseFragment newInstance(String courseJsonStr, boolean hasFinishPage) {
        BLearningVideoCourseFragment fragment = new BLearningVideoCourseFragment();
        Bundle args = new Bundle();
        args.putString("courseJson", courseJsonStr);
        fragment.setArguments(args);
        return fragment;
    }

    private void initAnnotationListener() {
        annotationListener = new BLearningVideoCourseAnnotationListener(this);
    }

    /**
     * Called from refreshArticles on every article page change, so these buttons start hidden on
     * each page.
     */
    private void hideControls() {
        ibQuestion.setVisibility(View.GONE);
        ibActivity.setVisibility(View.GONE);
        tvLeftText.setVisibility(View.GONE);
        ibAnnotation.setVisibility(View.GONE);
    }

    private void setNextArticleAction() {
        nextArticleAction = () -> {
            showNextArticle();
        };
    }

    /**
     * Moves to the next article page; on the last one it posts a score event instead. Example:
     * with 3 pages and current page 2, it calls postScoreEvent(1).
     */
    private void showNextArticle() {
        int curr = vpArticle.getCurrentItem();
        if (curr < articleViews.size() - 1) {
            vpArticle.setCurrentItem(curr + 1);
        } else {
            postScoreEvent(1);
        }
    }

    /**
     * The test button is shown only when the exercise at the page's index reports that same index.
     * Example: with hasIntroPage true, page 2 gives i = 1, and exercises.get(1).getIndex() must be
     * 1. On a match, questions is replaced by that exercise's question list, which the test button
     * serialises.
     */
    private void onArticleChanged(int position) {
        ibTest.setVisibility(View.GONE);
        if (ListU.notEmpty(exercises)) {
            int i = hasIntroPage ? position - 1 : position;
            if (i < exercises.size()) {
                ArticleExecisesList list = exercises.get(i);
                if (list.getIndex() == i) {
                    ibTest.setVisibility(View.VISIBLE);
                    questions = list.getQuestion_list();
                }
            }
        }
        updateActivityButton();
        updateAnnotationButton();
        hideLeftText();
    }

    /**
     * Seeks after resume so playback continues from the position saved by onStop or onPageHidden.
     */
    private void resumeVideo() {
        videoView.resume();
        videoView.seekTo(videoPosition);
    }

    private void refreshArticles(int position) {
        hideControls();
        vpArticle.invalidate();
    }

    /**
     * Returns when the pager is not bound; otherwise jumps without animation, adding one for an
     * intro page.
     */
    private void restoreArticlePage() {
        if (vpArticle == null) {
            return;
        }
        int position = hasIntroPage ? articleIndex + 1 : articleIndex;
        vpArticle.setCurrentItem(position, false);
    }

    private void hideLeftText() {
        tvLeftText.setVisibility(hasStructure ? View.GONE : View.GONE);
    }

    /**
     * Shows the structure pager, relabels the left text to the passage label, and jumps to
     * structureIndex without animation. The dot indicator is visible only with more than one
     * structure page.
     */
    private void showStructure() {
        setStructureVisible(true);
        showPassageTab();
        vpStructureIndicator.setOnPageChangeListener(new StructureGuidePageChangeListener());
        vpStructureIndicator.setVisibility(structureFragments.size() > 1 ? View.VISIBLE : View.GONE);
        incVpStructure.setCurrentItem(structureIndex, false);
    }

    /**
     * Runs the interaction at interactionIndex. A synchronous step increments the cursor and calls
     * itself again, so a run of such steps nests on the call stack. An asynchronous step returns
     * and lets its callback increment and re-enter. A null course, an empty interaction list or a
     * cursor past the end all end in onTapAction.
     */
    public void playInteractions() {
        if (courseBean == null || !ListU.notEmpty(courseBean.getInteraction())) {
            onTapAction();
            return;
        }
        if (interactionIndex < courseBean.getInteraction().size()) {
            Logger.logInfo("startPlay~~~~~" + interactionIndex + "------" + courseBean.getInteraction().size() + "---" + courseBean.getInteraction().get(interactionIndex));
            Interaction i = courseBean.getInteraction().get(interactionIndex);
            Logger.logInfo("-------" + i.toString());
            // Shows the step's text on the blackboard while its audio plays and hides it when the
            // audio finishes. A step without audio is skipped at once, even if it has text.
            if (StringUtils.equals(i.getAction(), "script_voice_explain")) {
                if (StringUtils.isNotEmpty(i.getAudio())) {
                    if (StringUtils.isNotEmpty(i.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(i.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    playAudioWithCallback(i.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        interactionIndex++;
                        playInteractions();
                    });
                } else {
                    interactionIndex++;
                    playInteractions();
                }
            } else if (StringUtils.equals(i.getAction(), "script_video_play")) {
                // Seeks to videoStart and plays. This branch does not advance interactionIndex;
                // the chain waits until code outside this method moves it on, for example through
                // incrementInteractionIndex and continueInteractions. When videoEnd is 0 or less,
                // no progress task is posted.
                videoFromTree = false;
                videoStart = i.getVideo_start();
                videoEnd = i.getVideo_end();
                videoView.seekTo(videoStart);
                startVideo();
                if (videoEnd > 0) {
                    if (playbackHandler == null) {
                        playbackHandler = new PlaybackHandler();
                    }
                    playbackHandler.post(playbackTask);
                }
            } else if (StringUtils.equals(i.getAction(), "script_video_full")) {
                // Calls changeFullScreen directly instead of through the bus. That method does
                // nothing while the fragment is not user-visible, but the cursor advances either
                // way.
                FullScreenEvent holder = new FullScreenEvent();
                holder.setFullScreen(true);
                changeFullScreen(holder);
                interactionIndex++;
                playInteractions();
            } else if (StringUtils.equals(i.getAction(), "script_video_small")) {
                FullScreenEvent holder = new FullScreenEvent();
                holder.setFullScreen(false);
                changeFullScreen(holder);
                interactionIndex++;
                playInteractions();
            } else if (StringUtils.equals(i.getAction(), "script_article_text_show")) {
                interactionIndex++;
                playInteractions();
            } else if (StringUtils.equals(i.getAction(), "script_article_tree")) {
                // structureIndex must be set before showStructure, which jumps to it. A non-empty
                // tree list hands control to playTrees, which comes back here by incrementing
                // interactionIndex after its last step.
                structureIndex = i.getTree_index();
                showStructure();
                trees = i.getTrees();
                if (ListU.notEmpty(trees)) {
                    treeIndex = 0;
                    playTrees();
                } else {
                    interactionIndex++;
                    playInteractions();
                }
            } else if (StringUtils.equals(i.getAction(), "script_question_voice_explain")) {
                // Uses the result of the most recent answer. The wrong-answer branch leaves the
                // blackboard as it is while the wrong audio plays and hides it afterwards.
                if (questionCorrect) {
                    if (StringUtils.isNotEmpty(i.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(i.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    playAudioWithCallback(i.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        interactionIndex++;
                        playInteractions();
                    });
                } else {
                    playAudioWithCallback(i.getWrong_audio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        interactionIndex++;
                        playInteractions();
                    });
                }
            } else if (StringUtils.equals(i.getAction(), "script_question_end")) {
                // Hides the answer container but keeps offlineReadingFragment attached and
                // referenced.
                container.setVisibility(View.GONE);
                interactionIndex++;
                playInteractions();
            } else if (StringUtils.equals(i.getAction(), "script_interaction_question_list")) {
                // When playQuestions runs past the last question, it resumes this interaction list,
                // because questionsFromTree is cleared here.
                interactionQuestions = i.getQuestions();
                if (!ListU.notEmpty(interactionQuestions)) {
                    interactionIndex++;
                    playInteractions();
                } else {
                    questionIndex = 0;
                    questionsFromTree = false;
                    playQuestions();
                }
            } else if (StringUtils.equals(i.getAction(), "script_article_comprehension_show")) {
                // Builds a fresh answer fragment from the whole course list and places it in the
                // container. After an answer, it records the result and waits 500 ms on a new
                // main-thread Handler before running the next interaction.
                container.setVisibility(View.VISIBLE);
                offlineReadingFragment = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(courseBean.getList()));
                offlineReadingFragment.resolveTextColor(0);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, offlineReadingFragment)
                        .commitAllowingStateLoss();
                offlineReadingFragment.setAnswerListener((right) -> {
                    questionCorrect = right;
                    new Handler().postDelayed(() -> {
                        interactionIndex++;
                        playInteractions();
                    }, 500);
                });
            } else {
                // Any action not listed above is skipped.
                interactionIndex++;
                playInteractions();
            }
        } else {
            onTapAction();
        }
    }

    /**
     * Runs the step at questionIndex of interactionQuestions, which was filled by an interaction
     * or a tree question-list step. It advances the same way as playInteractions: synchronous
     * steps recurse at once, and answer or audio callbacks re-enter later.
     */
    private void playQuestions() {
        if (questionIndex < interactionQuestions.size()) {
            Logger.logInfo("startQuestion~~~~~" + questionIndex + "------" + interactionQuestions.size() + "---" + interactionQuestions.get(questionIndex));
            InteractionQuestion i = interactionQuestions.get(questionIndex);
            if (StringUtils.equals(i.getAction(), "script_question_show")) {
                subjectiveQuestion = false;
                //客观题
                int index = i.getQuestion_index();
                // The step's question_index selects an exercise; an index past the end skips the
                // step. The first objective step builds the answer fragment from that exercise's
                // questions. Later steps, while the fragment still exists, only call
                // resolveTextColor with the new index and replace the answer listener, without
                // rebuilding its questions.
                if (index < exercises.size()) {
                    ArticleExecisesList list = exercises.get(index);
                    container.setVisibility(View.VISIBLE);
                    if (offlineReadingFragment == null) {
                        offlineReadingFragment = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(list.getQuestion_list()));
                        offlineReadingFragment.resolveTextColor(index);
                        getChildFragmentManager().beginTransaction()
                                .replace(R.id.container, offlineReadingFragment)
                                .commitAllowingStateLoss();
                        offlineReadingFragment.setAnswerListener((right) -> {
                            questionCorrect = right;
                            // The 500 ms delay runs before the next question step, so that step
                            // starts only after the pause.
                            new Handler().postDelayed(() -> {
                                questionIndex++;
                                playQuestions();
                            }, 500);
                        });
                    } else {
                        offlineReadingFragment.resolveTextColor(index);
                        offlineReadingFragment.setAnswerListener((right) -> {
                            questionCorrect = right;
                            new Handler().postDelayed(() -> {
                                questionIndex++;
                                playQuestions();
                            }, 500);
                        });
                    }

                } else {
                    questionIndex++;
                    playQuestions();
                }
            } else if (StringUtils.equals(i.getAction(), "script_interaction_question_show")) {
                // courseBean.getInteraction_questions() must be non-null here. Its id, question,
                // type, wrong and right fields are copied into a single QuestionsList, and a new
                // answer fragment always replaces whatever the container held.
                subjectiveQuestion = true;
                //主观题
                List<QuestionsList> questions1 = new ArrayList<>();
                QuestionsSubjectiveBean questionsSubjectiveBean = courseBean.getInteraction_questions();
                QuestionsList question = new QuestionsList();
                question.setId(questionsSubjectiveBean.getId());
                question.setQuestion(questionsSubjectiveBean.getQuestion());
                question.setType(questionsSubjectiveBean.getType());
                question.setWrong(questionsSubjectiveBean.getWrong());
                question.setRight(questionsSubjectiveBean.getRight());
                questions1.add(question);
                container.setVisibility(View.VISIBLE);
                offlineReadingFragment = BLearningWordTestOfflineReadingActivity.buildDiffBeans(GsonU.string(questions1));
                offlineReadingFragment.resolveTextColor(0);
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, offlineReadingFragment)
                        .commitAllowingStateLoss();
                offlineReadingFragment.setAnswerListener((right) -> {
                    questionCorrect = right;
                    new Handler().postDelayed(() -> {
                        questionIndex++;
                        playQuestions();
                    }, 500);
                });
            } else if (StringUtils.equals(i.getAction(), "script_interaction_objective_question_voice_explain")) {
                // Same choice between right and wrong audio as the interaction version, but it
                // advances questionIndex. The script_question_voice_explain branch below behaves
                // the same way.
                if (questionCorrect) {
                    if (StringUtils.isNotEmpty(i.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(i.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    playAudioWithCallback(i.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        questionIndex++;
                        playQuestions();
                    });
                } else {
                    playAudioWithCallback(i.getWrong_audio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        questionIndex++;
                        playQuestions();
                    });
                }
            } else if (StringUtils.equals(i.getAction(), "script_interaction_question_end")) {
                container.setVisibility(View.GONE);
                // The remove is queued and the reference cleared before the next step runs, so a
                // later question step builds and adds a new answer fragment.
                if (offlineReadingFragment != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(offlineReadingFragment)
                            .commitAllowingStateLoss();
                    offlineReadingFragment = null;
                }
                questionIndex++;
                playQuestions();
            } else if (StringUtils.equals(i.getAction(), "script_question_voice_explain")) {
                if (questionCorrect) {
                    if (StringUtils.isNotEmpty(i.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(i.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    playAudioWithCallback(i.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        questionIndex++;
                        playQuestions();
                    });
                } else {
                    playAudioWithCallback(i.getWrong_audio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        questionIndex++;
                        playQuestions();
                    });
                }
            } else if (StringUtils.equals(i.getAction(), "script_question_end")) {
                container.setVisibility(View.GONE);
                // As above, the fragment removal is queued before the next question step runs.
                if (offlineReadingFragment != null) {
                    getChildFragmentManager().beginTransaction()
                            .remove(offlineReadingFragment)
                            .commitAllowingStateLoss();
                    offlineReadingFragment = null;
                }
                questionIndex++;
                playQuestions();
            }
        } else {
            // Where to go back to depends on which list started the questions: a tree question
            // list returns to the tree cursor, an interaction question list to the interaction cursor.
            if (!questionsFromTree) {
                interactionIndex++;
                playInteractions();
            } else {
                treeIndex++;
                playTrees();
            }
        }
    }

    /**
     * Runs the step at treeIndex of the current tree list. When the list runs out, it increments
     * interactionIndex and resumes playInteractions. Unlike the other step lists, an action that
     * matches no branch does not move the cursor.
     */
    public void playTrees() {
        if (treeIndex < trees.size()) {
            Logger.logInfo("startTrees~~~~~" + treeIndex + "------" + trees.size() + "---" + trees.get(treeIndex));
            InteractionTree t = trees.get(treeIndex);
            if (StringUtils.equals(t.getAction(), "script_voice_explain")) {
                // As with interaction voice steps, a step without audio is skipped at once.
                if (StringUtils.isNotEmpty(t.getAudio())) {
                    if (StringUtils.isNotEmpty(t.getText())) {
                        blackBoard.setVisibility(View.VISIBLE);
                        blackBoard.setText(t.getText());
                    } else {
                        blackBoard.setVisibility(View.GONE);
                    }
                    playAudioWithCallback(t.getAudio(), () -> {
                        blackBoard.setVisibility(View.GONE);
                        treeIndex++;
                        playTrees();
                    });
                } else {
                    treeIndex++;
                    playTrees();
                }

                // Runs after the audio has started or, in the no-audio case, after the recursive
                // call has already run the following steps. It calls defaultTextColor on the
                // current structure fragment tree_section_index times, e.g. 3 calls for an index
                // of 3, and returns early for index 0.
                if (structureAdapter != null) {
                    if (structureIndex < structureAdapter.getCount()) {
                        BaseCourseFragment f = structureAdapter.getItem(structureIndex);
                        if (f instanceof BLearningStructureFragment) {
                            if (t.getTree_section_index() == 0) {
                                return;
                            }
                            for (int j = 0; j < t.getTree_section_index(); j++) {
                                ((BLearningStructureFragment) f).defaultTextColor();
                            }
                        }
                    }
                }
            } else if (StringUtils.equals(t.getAction(), "script_video_hide")) {
                // Only flips visibility; the player keeps its state.
                flVideo.setVisibility(View.GONE);
                treeIndex++;
                playTrees();
            } else if (StringUtils.equals(t.getAction(), "script_video_show")) {
                flVideo.setVisibility(View.VISIBLE);
                treeIndex++;
                playTrees();
            } else if (StringUtils.equals(t.getAction(), "script_video_play")) {
                // Same as the interaction clip step, but it marks the clip as a tree clip. The
                // chain resumes only when outside code moves treeIndex on, for example through
                // incrementTreeIndex and continueTrees.
                videoFromTree = true;
                videoStart = t.getVideo_start();
                videoEnd = t.getVideo_end();
                videoView.seekTo(videoStart);
                startVideo();
                if (videoEnd > 0) {
                    if (playbackHandler == null) {
                        playbackHandler = new PlaybackHandler();
                    }
                    playbackHandler.post(playbackTask);
                }
            } else if (StringUtils.equals(t.getAction(), "script_question_list")) {
                // An empty list advances the tree at once. Otherwise questionsFromTree makes
                // playQuestions return to treeIndex + 1 when it finishes.
                interactionQuestions = t.getQuestions();
                if (ListU.notEmpty(interactionQuestions)) {
                    questionIndex = 0;
                    questionsFromTree = true;
                    playQuestions();
                } else {
                    treeIndex++;
                    playTrees();
                }
            } else if (StringUtils.equals(t.getAction(), "script_article_training_spell")) {
                container.setVisibility(View.VISIBLE);
                // Converts courseBean into a LearnVideoBean by serialising it to JSON and parsing
                // it back. The spell fragment's finish listener advances the tree.
                LearnVideoBean videoBean = (LearnVideoBean) GsonU.convert(GsonU.string(courseBean), LearnVideoBean.class);

                ArticleSentenceSpellFragment spellFragment = ArticleSentenceSpellFragment.newInstance(videoBean, structureIndex);
                spellFragment.setFinishListener(() -> {
                    treeIndex++;
                    playTrees();
                });
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, spellFragment)
                        .commitAllowingStateLoss();
            } else if (StringUtils.equals(t.getAction(), "script_article_training_read")) {
                container.setVisibility(View.VISIBLE);
                LearnVideoBean videoBean = (LearnVideoBean) GsonU.convert(GsonU.string(courseBean), LearnVideoBean.class);
                // structureIndex must be below the number of sections returned here, or get
                // throws. The chosen section's sentences are joined, cleaned and normalised into
                // the english field of a LearningWord. The fragment's callback advances the tree.
                List text = TextFormatter.getArticleSections(videoBean);
                String source = TextFormatter.joinSentences((List) text.get(structureIndex));
                LearningWord word = new LearningWord();
                word.setEnglish(TextFormatter.normalizeText(TextFormatter.cleanText(source)));
                LearnWordsExpressionsReadAndReciteFragment readAndReciteCenterFragment = LearnWordsExpressionsReadAndReciteFragment.newInstance(
                        cachedTitle, GsonU.string(word), false, false);
                readAndReciteCenterFragment.setCallback(() -> {
                    treeIndex++;
                    playTrees();
                });
                getChildFragmentManager().beginTransaction()
                        .replace(R.id.container, readAndReciteCenterFragment)
                        .commitAllowingStateLoss();
            } else if (StringUtils.equals(t.getAction(), "script_article_training_end")) {
                // Hides the training container without removing the fragment in it.
                container.setVisibility(View.GONE);
                treeIndex++;
                playTrees();
            }
        } else {
            interactionIndex++;
            playInteractions();
        }
    }

    // Accessors used by the listener and runnable classes of this fragment
    public static int getVideoPosition(BLearningVideoCourseFragment fragment) {
        return fragment.videoPosition;
    }

    public static IjkVideoView getVideoView(BLearningVideoCourseFragment fragment) {
        return fragment.videoView;
    }

    public static void onArticleChanged(BLearningVideoCourseFragment fragment, int position) {
        fragment.onArticleChanged(position);
    }

    public static boolean isHasIntroPage(BLearningVideoCourseFragment fragment) {
        return fragment.hasIntroPage;
    }

    public static int getVideoEnd(BLearningVideoCourseFragment fragment) {
        return fragment.videoEnd;
    }

    public static PlaybackHandler getPlaybackHandler(BLearningVideoCourseFragment fragment) {
        return fragment.playbackHandler;
    }

    public static boolean isVideoFromTree(BLearningVideoCourseFragment fragment) {
        return fragment.videoFromTree;
    }

    /**
     * Post-increment: returns the old value. Example: treeIndex 2 returns 2 and leaves 3.
     * incrementInteractionIndex below works the same way.
     */
    public static int incrementTreeIndex(BLearningVideoCourseFragment fragment) {
        return fragment.treeIndex++;
    }

    public static void continueTrees(BLearningVideoCourseFragment fragment) {
        fragment.playTrees();
    }

    public static int incrementInteractionIndex(BLearningVideoCourseFragment fragment) {
        return fragment.interactionIndex++;
    }

    public static void continueInteractions(BLearningVideoCourseFragment fragment) {
        fragment.playInteractions();
    }

    /**
     * Returns the value it was given, not the previous one; setArticleIndex does the same.
     */
    public static int setVideoPosition(BLearningVideoCourseFragment fragment, int position) {
        fragment.videoPosition = position;
        return position;
    }

    public static int setArticleIndex(BLearningVideoCourseFragment fragment, int index) {
        fragment.articleIndex = index;
        return index;
    }

    public static void refreshArticlesOf(BLearningVideoCourseFragment fragment, int position) {
        fragment.refreshArticles(position);
    }

    /**
     * Each click stream keeps only the first click in its window (1500 ms or 800 ms), and
     * subscriber errors go to CrashReporter.
     */
    @Override
    public void setListener() {
        iconPagerIndicator.setOnPageChangeListener(new IconPageChangeListener());
        RxView.clicks(tvLeftText).throttleFirst(1500L, TimeUnit.MILLISECONDS).subscribe(view -> {
            // The left text button does nothing while the video fills the screen.
            if (fullScreen) {
                return;
            }
            // The current label decides the toggle. The structure label opens the structure pager;
            // any other label returns to the article page at articleIndex and restores the
            // structure label.
            if (StringUtils.equals(tvLeftText.getText().toString(), getResources().getString(R.string.tv_structure))) {
                showStructure();
            } else {
                setStructureVisible(false);
                restoreArticlePage();
                showStructureTab();
            }
        }, CrashReporter::reportException);
        // Page changes reach two listeners: this one from the pager, and IconPageChangeListener
        // through the icon indicator.
        vpArticle.addOnPageChangeListener(new BLearningVideoCoursePageChangeListener(this));
        RxView.clicks(ibPopup).throttleFirst(800l, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (ListU.isEmpty(wordPopups)) {
                return;
            }
            showExpandPopup(wordPopups);
        }, CrashReporter::reportException);
        RxView.clicks(ibAnnotation).throttleFirst(800l, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            // Shows every annotation from the sparse array, formatted into lines by CourseHelper.
            showTipsPopup(CourseHelper.formatIndexedLines(annotations));
        }, CrashReporter::reportException);
        RxView.clicks(ibTest).throttleFirst(800l, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            Bundle bundle = new Bundle();
            bundle.putString("word", GsonU.string(questions));
        }, CrashReporter::reportException);
    }

    /**
     * The order matters. Annotations are parsed from the text before removeAnnotations strips
     * them. Pages are built before the adapter is created. viewReady is set before startCourse,
     * which returns early otherwise.
     */
    @Override
    public void initView() {
        fullScreen = true;
        stopped = false;
        paused = false;
        videoAttached = false;
        articleTouchEnabled = true;
        hasStructure = false;
        hasIntroPage = false;
        articleIndex = 0;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        videoPosition = 0;
        structureTexts = new ArrayList<>();
        articleTexts = new ArrayList<>();
        structureFragments = new ArrayList<>();
        articleViews = new ArrayList<>();
        annotations = new SparseArray<>();

        initAnnotationListener();

        wordPopups = courseBean.getPopup();

        ArrayList<String> introList = new ArrayList<>();
        List<String> texts = new ArrayList<>();
        List<String> list = courseBean.getTexts();

        // Tree text is preferred; plain text is the fallback and marks the course as having no
        // structure.
        String text = CourseHelper.getNewTree(courseBean);
        if (StringUtils.isNotEmpty(text)) {
            hasStructure = true;
        } else {
            text = CourseHelper.getNewText(courseBean);
            hasStructure = false;
        }
        annotations = CourseHelper.parseIndexedTexts(text);
        text = TextFormatter.removeAnnotations(text);
        // Three cases. With no texts list and structure text, the text is split on double slashes,
        // blank pieces after trimming are dropped, and each piece becomes both a structure page
        // and an article page. With no texts list and no structure, the whole text is one page.
        // With a texts list, each entry becomes one page.
        if (list == null) {
            if (hasStructure) {
                singleArticleText = text;
                String[] strArray = CourseHelper.splitByDoubleSlash(singleArticleText);
                for (String str : strArray) {
                    if (StringUtils.isNotEmpty(str.trim())) {
                        structureTexts.add(str);
                        articleTexts.add(str);
                        texts.add(str);
                    }
                }
                // Needs structureTexts filled just above and annotations already parsed.
                initStructurePager();
            } else {
                singleArticleText = text;
                articleTexts.add(singleArticleText);
                texts.add(singleArticleText);
            }
        } else {
            for (String str : list) {
                articleTexts.add(str);
                texts.add(str);
            }
        }
        ibActivity.setImageResource(R.drawable.icon_practice);
        setNextArticleAction();

        addArticleViews(introList, true);
        addArticleViews(texts, false);

        articlePagerAdapter = new IconPagerFragmentAdapter(articleViews, hasIntroPage);

        viewReady = true;
        startCourse();
        showStructureTab();
        setupArticlePager();
        hidePopupButton();
        updateIndicatorVisibility();
        // Swiping is turned off on the structure pager; it moves only through setCurrentItem
        // calls.
        incVpStructure.setCanSlide(false);
    }

    /**
     * Rebuilds the structure fragments from structureTexts, skipping empty entries but keeping
     * each fragment's original index. Example: ["x", "", "y"] gives fragments with index 0 and
     * index 2, and only index 2 is flagged as last. The offscreen limit equals the page count, so
     * every page stays alive.
     */
    public void initStructurePager() {
        if (structureFragments != null) {
            structureFragments.clear();
        }
        int structureSize = structureTexts.size();
        for (int i = 0; i < structureSize; i++) {
            String text = structureTexts.get(i);
            if (!StringUtils.isEmpty(text)) {
                StructureParameters params = new StructureParameters(text, i, i == structureSize - 1, false, annotations);
                BLearningStructureFragment fragment = BLearningStructureFragment.newInstance(params);
                structureFragments.add(fragment);
            }
        }
        structureAdapter = new ViewPagerAdapter(getChildFragmentManager(), structureFragments);
        incVpStructure.setAdapter(structureAdapter);
        incVpStructure.setOffscreenPageLimit(structureFragments.size());
        vpStructureIndicator.setViewPager(incVpStructure);
    }

    /**
     * Swaps the structure pager with the article pager. Example: hiding the structure with one
     * article view also hides the icon indicator, since it needs more than one page.
     */
    private void setStructureVisible(boolean isVisible) {
        if (incRlStructure == null) {
            return;
        }
        incRlStructure.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        vpStructureIndicator.setVisibility(isVisible && articleViews.size() > 0 ? View.VISIBLE : View.GONE);
        incVpStructure.setVisibility(isVisible ? View.VISIBLE : View.GONE);
        iconPagerIndicator.setVisibility(isVisible || articleViews.size() <= 1 ? View.GONE : View.VISIBLE);
        vpArticle.setVisibility(isVisible ? View.GONE : View.VISIBLE);
    }

    private void updateActivityButton() {
        ibActivity.setVisibility(StringUtils.isEmpty(singleArticleText) ? (courseBean.getTexts() == null ? View.GONE : View.GONE) : View.GONE);
    }

    private void updateAnnotationButton() {
        // Visible only when at least one annotation was parsed.
        ibAnnotation.setVisibility(annotations != null && annotations.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private void updateIndicatorVisibility() {
        iconPagerIndicator.setVisibility(articleViews.size() > 1 ? View.VISIBLE : View.GONE);
    }

    private void hidePopupButton() {
        ibPopup.setVisibility(ListU.isEmpty(wordPopups) ? View.GONE : View.GONE);
    }

    private void showPassageTab() {
        tvLeftText.setText(getResources().getString(R.string.tv_passage));
        tvLeftText.setTextColor(getResources().getColor(R.color.white));
        hideLeftText();
    }

    private void showStructureTab() {
        // Returns when the view is not bound.
        if (tvLeftText == null) {
            return;
        }
        tvLeftText.setText(getResources().getString(R.string.tv_structure));
        tvLeftText.setTextColor(getResources().getColor(R.color.shit_yellow));
        hideLeftText();
    }

    private void hideVideoFrame() {
        // Hides the thumbnail frame shown before playback starts.
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Inflates one article view per string. Intro pages use the larger bold size. Paragraph
     * formatting applies only when the list has more than one entry, so a single text stays
     * unformatted. Each view goes to articleViews in list order.
     */
    private void addArticleViews(List<String> list, boolean isIntro) {
        if (ListU.notEmpty(list)) {
            for (String s : list) {
                View view = LayoutInflater.from(context).inflate(R.layout.article_view, null);
                BFAnnotationTextView textView = (BFAnnotationTextView) view.findViewById(R.id.tv_article);
                if (isIntro) {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_25));
                    textView.setTypeface(Typeface.DEFAULT_BOLD);
                } else {
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.text_size_21));
                    textView.setTypeface(Typeface.DEFAULT);
                }
                ScrollView sv = (ScrollView) view.findViewById(R.id.sv_article);
                // Every touch also goes to gestureDetector, whose flings reach onFlingAction.
                sv.setOnTouchListener((v, event) -> {
                    if (event.getAction() == MotionEvent.ACTION_UP) {
                        articleTouchEnabled = false;
                    }
                    gestureDetector.onTouchEvent(event);
                    return articleTouchEnabled;
                });
                String formatted = TextFormatter.normalizeText(TextFormatter.removeAnnotations(s));
                if (list.size() != 1) {
                    formatted = TextFormatter.formatParagraph(formatted);
                }
                textView.setAnnotatedTextWithListener(formatted, annotations, annotationListener);
                articleViews.add(view);
            }
        }
    }

    private void setupArticlePager() {
        // The offscreen limit equals the page count, so every article view stays alive; swiping is
        // then turned off and the first page refreshed.
        vpArticle.setOffscreenPageLimit(articleViews.size());
        vpArticle.setAdapter(articlePagerAdapter);
        vpArticle.setCurrentItem(0);
        iconPagerIndicator.setViewPager(vpArticle);
        vpArticle.setCanSlide(false);
        refreshArticles(0);
    }

    /**
     * Hides the thumbnail frame before playing.
     */
    public void startVideo() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    public void attachVideoView() {
        // Attaches only while the view is bound, the fragment is neither paused nor stopped, the
        // video fills the screen, the player is not attached yet and a course exists. The media
        // file path comes from StaticResources.getSaveFilePath for the course's video.
        if (flVideo != null && !paused && !stopped && fullScreen) {
            if (!videoAttached && courseBean != null) {
                flVideo.removeAllViews();
                flVideo.addView(videoView);
                flVideo.addView(mediaController);
                videoAttached = true;
                mediaController.setGravity(Gravity.BOTTOM);
                videoView.setVideoPath(StaticResources.getSaveFilePath(courseBean.getVideo()));
                videoView.setMediaController(mediaController);
            }
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_video_new;
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent isFullScreen) {
        int incomeIconSize = getResources().getDimensionPixelSize(R.dimen.d35);
        int incomeIconPadding = getResources().getDimensionPixelSize(R.dimen.d5);
        int videoMargin = getResources().getDimensionPixelSize(R.dimen.d20);
        if (!getUserVisibleHint()) {
            return;
        }
        if (isFullScreen.isFullScreen()) {
            fullScreen = true;
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            flVideo.setTranslationX(0);
            flVideo.setTranslationY(0);
            flVideo.setLayoutParams(para);
            vpArticle.setCanSlide(false);
        } else {
            fullScreen = false;
            int width = getResources().getDimensionPixelSize(R.dimen.d280);
            int height = width * 9 / 16;
            RelativeLayout.LayoutParams para = new RelativeLayout.LayoutParams(width,
                    height);
            para.setMargins(0, videoMargin * 2, videoMargin, 0);
            para.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            flVideo.setLayoutParams(para);
            vpArticle.setCanSlide(false);
            flVideo.setOnTouchListener(null);
        }
    }

    /**
     * Applies only while the video fills the screen. Portrait drops the given margins; landscape
     * applies all four.
     */
    public void setVideoMargins(boolean isLandscape, int left, int top, int right, int bottom) {
        if (!getUserVisibleHint() || !fullScreen) {
            return;
        }
        if (!isLandscape) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            flVideo.setLayoutParams(params);
        } else {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            params.setMargins(left, top, right, bottom);
            flVideo.setLayoutParams(params);
        }
    }

    @Override
    public void onFlingAction(MotionEvent start, MotionEvent end, float velocityX, float velocityY) {
        // Example: from (300,100) to (310,400) at 5000 px/s vertical speed is a downward swipe and
        // is ignored. A leftward swipe of 200 px with 50 px of vertical change gives a ratio of 4
        // and is ignored; with no vertical change the float division gives infinity, which is also
        // ignored.
        try {
            // Fast downward swipes are ignored
            if (end.getY() - start.getY() > 150.0F && Math.abs(velocityY) > 4000.0F
                    && Math.abs(start.getX() - end.getX()) < 150.0F) {
                return;
            }
            // Mostly horizontal swipes to the left are ignored
            if (start.getX() - end.getX() > 100.0F
                    && (start.getX() - end.getX()) / Math.abs(start.getY() - end.getY()) > 2.0F) {
                return;
            }
            super.onFlingAction(start, end, velocityX, velocityY);
        } catch (Exception e) {
        }
    }

    /**
     * Two-step parse: the argument is parsed as a CourseJson, and its getTestJsonStr string is
     * parsed again as the CourseBean. A missing or empty argument leaves courseBean and exercises
     * null.
     */
    @Override
    public void getArgs(Bundle arguments) {
        if (arguments == null) {
            return;
        }
        String json = arguments.getString("courseJson");
        if (StringUtils.isNotEmpty(json)) {
            CourseJson courseJson = GsonU.convert(json, CourseJson.class);
            courseJsonStr = courseJson.getTestJsonStr();
            courseBean = GsonU.convert(courseJsonStr, CourseBean.class);
            exercises = courseBean.getExercises();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser) {
            paused = true;
            onPageHidden();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        if (visibleToUser && videoView != null) {
            stopped = true;
            videoPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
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
    public void onDestroyView() {
        viewReady = false;
        if (videoView != null) {
            if (!stopped) {
                videoView.stopPlayback();
                videoView.release(true);
            }
            stopped = false;
        }
        super.onDestroyView();
    }

    @Override
    public void setupComponent(AppComponent component) {

    }

    @Override
    public void onPageVisible() {
    }

    /**
     * Restarts the course from the first interaction and the first article page. The completion
     * listener is installed after the step chain has started, and the thumbnail is loaded from the
     * same file as the video.
     */
    public void startCourse() {
        if (!viewReady || !visibleToUser) {
            return;
        }
        attachVideoView();
        videoView.resume();
        if (videoView != null) {
            resumeVideo();
            vpArticle.setCurrentItem(0);
            articleIndex = 0;
            interactionIndex = 0;
            playInteractions();
            ImageLoader.INSTANCE.loadVideoFrame(context, StaticResources.getSaveFilePath(courseBean.getVideo()), ivVideoFrame, 1L);
            videoView.setOnCompletionListener(new BLearningVideoCourseCompletionListener(this));
        }
    }

    @Override
    public void onPageHidden() {
        if (!viewReady) {
            return;
        }
        if (!structureShown) {
            setStructureVisible(false);
            showStructureTab();
        }
        structureShown = false;
        if (videoView != null) {
            videoPosition = videoView.getCurrentPosition();
            videoView.pause();
            if (!paused && fullScreen) {
                flVideo.removeAllViews();
                videoAttached = false;
            }
        }
    }

    /**
     * Converts pager positions back to article indices, e.g. position 3 with an intro page gives
     * articleIndex 2, then refreshes controls.
     */
    class IconPageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            articleIndex = hasIntroPage ? position - 1 : position;
            refreshArticles(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Writes the structure page position directly into articleIndex, with no intro offset.
     */
    public class StructureGuidePageChangeListener implements ViewPager.OnPageChangeListener {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            articleIndex = position;
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    }

    /**
     * Plain Handler with no overrides; used only to post playbackTask.
     */
    public class PlaybackHandler extends Handler {

    }

}
