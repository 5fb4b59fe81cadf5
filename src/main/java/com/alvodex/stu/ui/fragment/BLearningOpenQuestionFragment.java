/*
 * Runs one open-question lesson. A question video and an answer (reference) video share a single
 * IjkVideoView and media controller, which are moved between two frame layouts. A scripted list of
 * course interactions drives audio, captions, option questions and a recording step. getArgs
 * parses the course, and initView resolves the video paths, builds the player and calls
 * onPageVisible, which restarts the script at index 0 through playInteraction. playInteraction and
 * playQuestion advance interactionIndex and questionIndex, either directly or from audio and
 * child-fragment callbacks. The lifecycle hooks save the position of whichever video is showing,
 * release the player, and attach it again on resume.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionQuestion;
import com.alvodex.stu.model.OpenQuestionSubjectBean;
import com.alvodex.stu.model.QuestionsSubjectiveBean;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.log.CrashReporter;
import app.di.component.AppComponent;
import app.event.FlagHolderQ2;
import app.ui.listener.OpenQuestionCompletionListener;
import app.util.AppCache;
import app.util.EventTracker;
import app.util.ImageLoader;
import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

public class BLearningOpenQuestionFragment extends BaseCourseFragment {
    /**
     * Argument keys written by newInstance and read back by getArgs.
     */
    private static final String JSON = "learn_video_json";
    private static final String COURSEIDTEST = "courseId";
    private static final String ISSCHEDULE = "schedule";
    public CourseBean courseBean;
    public String courseBeanJson;
    public boolean initialized;
    /**
     * Both paths are replaced in initView by the result of AppCache.getSaveFilePath.
     */
    public String questionVideoPath, answerVideoPath, questionText, answerText;
    /**
     * Saved playback positions, captured before the player is released and passed to seekTo when
     * that video is attached again.
     */
    public int questionVideoPosition, answerVideoPosition;
    public boolean isFullScreen;
    /**
     * True while the question video is in flVideo, false once hideQuestionVideo moves play to
     * flReferenceVideo; it picks which position is saved and which video resumeVideo replays.
     */
    public boolean showingQuestionVideo;
    /**
     * The one player instance, re-parented between flVideo and flReferenceVideo by the play and
     * hide methods.
     */
    public IjkVideoView videoView;
    public IjkMediaController mediaController;
    public List<InteractionQuestion> questions;
    /**
     * interactionIndex points into courseBean's interactions and questionIndex into the current
     * question list; selectedOptionIndex comes from the option callback, and -1 or any
     * out-of-range value means no usable choice.
     */
    public int interactionIndex, questionIndex, selectedOptionIndex;
    public String optionText, subjectiveQuestion;
    public String voicePath;
    /**
     * isAnswering is set when the recording fragment is shown and makes onPageVisible return
     * early, so the script is not restarted under it.
     */
    public boolean viewActive, isAnswering, isSchedule;


    @BindView(R.id.fl_video)
    public com.alvodex.stu.views.widgets.DragFramLayout flVideo;
    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_reference)
    public TextView tvReference;
    @BindView(R.id.sv_caption)
    public ScrollView svCaption;
    @BindView(R.id.tv_caption_content)
    public TextView tvCaptionContent;
    @BindView(R.id.tv_question)
    public TextView tvQuestion;
    @BindView(R.id.fl_reference_video)
    public com.alvodex.stu.views.widgets.DragFramLayout flReferenceVideo;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    @BindView(R.id.container)
    public FrameLayout container;


    // Post-increments the interaction index and returns its previous value.
    public static int postIncrementInteractionIndex(BLearningOpenQuestionFragment fragment) {
        return fragment.interactionIndex++;
    }

    /**
     * Re-enters the script at the current interactionIndex without changing it.
     */
    public static void continueInteraction(BLearningOpenQuestionFragment fragment) {
        fragment.playInteraction();
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_open_question_new;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {
    }

    public void initData() {
    }

    /**
     * The JSON argument holds a CourseJson whose inner test JSON string is parsed a second time
     * into CourseBean. When the argument is empty, courseBean stays null, and initView needs it to
     * be non-null.
     */
    @Override
    public void getArgs(Bundle args) {
        if (args == null)
            return;
        String json = args.getString(JSON);
        // cachedTitle receives the course id; it is later passed to the recording fragment and
        // stored as the lesson of the answer bean.
        cachedTitle = args.getString(COURSEIDTEST);
        isSchedule = args.getBoolean(ISSCHEDULE);
        if (StringUtils.isNotEmpty(json)) {
            CourseJson courseJson = GsonU.convert(json, CourseJson.class);
            courseBeanJson = courseJson.getTestJsonStr();
            courseBean = GsonU.convert(courseBeanJson, CourseBean.class);
        }
    }


    @Override
    public void initView() {
        isFullScreen = true;
        showingQuestionVideo = true;
        initialized = true;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        questionVideoPosition = 0;
        answerVideoPosition = 0;
        questionVideoPath = courseBean.getQuestion_video();
        questionVideoPath = AppCache.getSaveFilePath(questionVideoPath);
        questionText = courseBean.getQuestion_text();
        answerText = courseBean.getAnswer_text();
        answerVideoPath = courseBean.getAnswer_video();
        answerVideoPath = AppCache.getSaveFilePath(answerVideoPath);
        tvReference.setVisibility(StringUtils.isNotEmpty(courseBean.getAnswer_text()) ? View.VISIBLE : View.GONE);
        tvCaptionContent.setText(questionText);

        // Must be set before onPageVisible, which does nothing while viewActive is false;
        // onPageVisible also needs the page to be visible to the user.
        viewActive = true;
        onPageVisible();

        tvReference.setVisibility(View.GONE);
        tvQuestion.setVisibility(View.GONE);

    }

    @Override
    public void onDestroyView() {
        // Cleared first so that later onPageHidden or onPageVisible calls leave the player alone
        // once the views are gone.
        viewActive = false;
        super.onDestroyView();
    }

    @Override
    public void setListener() {
        // The button toggles on its own label. While it reads the refrence string, a tap moves to
        // the answer video and relabels it Caption; otherwise the answer text is shown, the button
        // goes invisible and the reference video shrinks to a small box. throttleFirst drops taps
        // within 800 ms of an accepted one, and errors go to CrashReporter.
        RxView.clicks(tvReference).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (StringUtils.equals(tvReference.getText().toString(), getString(R.string.refrence))) {
                // With no answer video, the tap changes nothing and the label stays.
                if (StringUtils.isNotEmpty(answerVideoPath)) {
                    tvQuestion.setVisibility(View.VISIBLE);
                    hideQuestionVideo();
                    playAnswerVideo();
                    tvCaptionContent.setText("");
                    tvReference.setText(getString(R.string.Caption));
                }
            } else {
                tvQuestion.setVisibility(View.GONE);
                tvCaptionContent.setText(answerText);
                tvReference.setVisibility(View.INVISIBLE);
                layoutReferenceVideo();
            }
        }, CrashReporter::reportException);

        // Moves back to the question video only if an answer video exists, but the caption and
        // both labels are reset either way.
        RxView.clicks(tvQuestion).throttleFirst(800, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (StringUtils.isNotEmpty(answerVideoPath)) {
                hideAnswerVideo();
                playQuestionVideo();
            }
            tvQuestion.setVisibility(View.GONE);
            tvCaptionContent.setText(questionText);
            tvReference.setText(getString(R.string.refrence));
        }, CrashReporter::reportException);
    }

    /**
     * Swallows a clear downward fling: more than 150 px down, vertical speed over 2000 and
     * sideways drift under 150. For example, y going from 100 to 300 at 2500 with 40 px drift is
     * dropped, while every other fling goes to the base class. Any exception is ignored.
     */
    @Override
    public void onFlingAction(final MotionEvent e1,
                              MotionEvent e2,
                              float velocityX,
                              float velocityY) {
        try {
            if ((e2.getY() - e1.getY() > 150.0F) && (Math.abs(velocityY) > 2000.0F) && (Math
                    .abs(e1.getX() - e2.getX()) < 150.0F)) {
                return;
            } else {
                super.onFlingAction(e1, e2, velocityX, velocityY);
            }
        } catch (Exception e) {
            // Intentionally empty
        }
    }


    /**
     * Called at the end of both play methods. It first sets the small layout, then switches to
     * full screen through changeFullScreen, which only acts while the user-visible hint is set. It
     * shows a still frame at 1L from the active video over the player until
     * loadSpeechResultStandard hides it, then sets the completion listener.
     */
    private void PrepareVideoFrame() {
        if (null != videoView) {
            restoreVideoLayout();
            FlagHolderQ2 flagHolderQ2 = new FlagHolderQ2();
            flagHolderQ2.setFullScreen(true);
            changeFullScreen(flagHolderQ2);
            ivVideoFrame.setVisibility(View.VISIBLE);
            if (showingQuestionVideo) {
                ImageLoader.INSTANCE.loadVideoFrame(context, questionVideoPath, ivVideoFrame, 1L);
            } else {
                ImageLoader.INSTANCE.loadVideoFrame(context, answerVideoPath, ivVideoFrame, 1L);
            }
            videoView.setOnCompletionListener(new OpenQuestionCompletionListener(this));
        }
    }

    /**
     * Flips showingQuestionVideo and saves the position before release, so a later
     * playQuestionVideo can seek back; removing the views frees videoView to be added to the other
     * frame.
     */
    private void hideQuestionVideo() {
        showingQuestionVideo = false;
        questionVideoPosition = videoView.getCurrentPosition();
        flVideo.setVisibility(View.INVISIBLE);
        videoView.release(true);
        flVideo.removeAllViews();
    }

    /**
     * Does not flip showingQuestionVideo; playQuestionVideo does that. The GONE state matters
     * because changeFullScreen, restoreVideoLayout and applyLayoutParams treat a GONE
     * flReferenceVideo as meaning the question video is active.
     */
    private void hideAnswerVideo() {
        answerVideoPosition = videoView.getCurrentPosition();
        flReferenceVideo.setVisibility(View.GONE);
        videoView.release(true);
        flReferenceVideo.removeAllViews();
    }

    private void hideVideoFrame() {
        if (ivVideoFrame != null && ivVideoFrame.getVisibility() == View.VISIBLE) {
            ivVideoFrame.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a 16:9 box d300 wide, pinned near the bottom-left by margins. For example, with width
     * 600 the height is 5400/16 = 337 after integer division; with screenHeight 1920, a button
     * height of 100 and up 36, the top margin is 1920 - (337 + 100 + 72) = 1411. Clearing the
     * touch listener leaves the box fixed in place.
     */
    private void layoutReferenceVideo() {
        int margin = getResources().getDimensionPixelSize(
                R.dimen.d35);
        int up = getResources().getDimensionPixelSize(R.dimen
                .d18);
        int margin1 = getResources().getDimensionPixelSize(
                R.dimen.d5);
        int width = getResources().getDimensionPixelSize(
                R.dimen.d300);
        int height = width * 9 / 16;
        android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout
                .LayoutParams(width, height);
        int bottom = tvReference.getMeasuredHeight();
        lp.setMargins(margin, screenHeight - (height + bottom + 2 * up), margin1, bottom);
        flReferenceVideo.setLayoutParams(lp);
        flReferenceVideo.setOnTouchListener(null);
    }

    /**
     * Same switch back as the tvQuestion tap, but it does not check the answer path and it also
     * shows tvReference.
     */
    private void showQuestionState() {
        hideAnswerVideo();
        playQuestionVideo();
        tvQuestion.setVisibility(View.GONE);
        tvCaptionContent.setText(questionText);
        tvReference.setText(getString(R.string.refrence));
        tvReference.setVisibility(View.VISIBLE);
    }

    /**
     * Otto subscriber, also called directly by PrepareVideoFrame, and ignored unless the
     * user-visible hint is set. Full screen zeroes any drag translation and fills the parent with
     * whichever frame is active.
     */
    @Subscribe
    public void changeFullScreen(FlagHolderQ2 flag) {
        if (getUserVisibleHint()) {
            if (flag.isFullScreen()) {
                isFullScreen = true;
                android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout.LayoutParams(android
                        .widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams
                        .MATCH_PARENT);
                if (flReferenceVideo.getVisibility() == View.GONE) {
                    flVideo.setTranslationX(0);
                    flVideo.setTranslationY(0);
                    flVideo.setLayoutParams(lp);
                } else {
                    flReferenceVideo.setTranslationX(0);
                    flReferenceVideo.setTranslationY(0);
                    flReferenceVideo.setLayoutParams(lp);
                }
            } else {
                restoreVideoLayout();
            }
        }
    }

    /**
     * With no reference video showing, flVideo gets the same bottom-left box as
     * layoutReferenceVideo. Otherwise flReferenceVideo is centred. For example, on a 1080x1920
     * screen with width 600, height is 337, mx = 240 and my = 791.5, which the int cast turns into
     * 791.
     */
    private void restoreVideoLayout() {
        isFullScreen = false;
        if (flReferenceVideo.getVisibility() == View.GONE) {
            int margin = getResources().getDimensionPixelSize(
                    R.dimen.d35);
            int up = getResources()
                    .getDimensionPixelSize(R.dimen.d18);
            int margin1 = getResources()
                    .getDimensionPixelSize(R.dimen.d5);
            int width = getResources()
                    .getDimensionPixelSize(R.dimen.d300);
            int height = width * 9 / 16;
            android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout
                    .LayoutParams(width, height);
            int bottom = tvReference.getMeasuredHeight();
            lp.setMargins(margin, screenHeight - (height + bottom + 2 * up), margin1, bottom);
            flVideo.setLayoutParams(lp);
            flVideo.setOnTouchListener(null);
        } else {
            int width = getResources()
                    .getDimensionPixelSize(R.dimen.d300);
            float height = width * 9 / 16;
            float mx = (StudentApplication.getScreenWidth() - width) / 2;
            float my = (StudentApplication.getScreenHeight() - height) / 2;
            android.widget.RelativeLayout.LayoutParams lp = new android.widget.RelativeLayout
                    .LayoutParams(width, (int) height);
            lp.setMargins((int) mx, (int) my, (int) mx, (int) my);
            flReferenceVideo.setLayoutParams(lp);
            flReferenceVideo.setOnTouchListener(null);
        }
    }


    /**
     * Clearing flVideo first and adding the shared views back requires videoView to be out of
     * flReferenceVideo, because Android refuses to add a view that still has a parent;
     * hideAnswerVideo does that. This loads and seeks but does not start playback;
     * loadSpeechResultStandard starts it.
     */
    private void playQuestionVideo() {
        flVideo.removeAllViews();
        flVideo.setVisibility(View.VISIBLE);
        showingQuestionVideo = true;
        flVideo.addView(videoView);
        flVideo.addView(mediaController);
        videoView.setVideoPath(questionVideoPath);
        videoView.setMediaController(mediaController);
        mediaController.setGravity(Gravity.BOTTOM);
        videoView.seekTo(questionVideoPosition);
        PrepareVideoFrame();

    }

    /**
     * The caller must have removed videoView from flVideo first, as hideQuestionVideo does;
     * showingQuestionVideo is left as the caller set it.
     */
    private void playAnswerVideo() {
        flReferenceVideo.removeAllViews();
        flReferenceVideo.setVisibility(View.VISIBLE);
        flReferenceVideo.addView(videoView);
        flReferenceVideo.addView(mediaController);
        videoView.setVideoPath(answerVideoPath);
        videoView.setMediaController(mediaController);
        mediaController.setGravity(Gravity.BOTTOM);
        videoView.seekTo(answerVideoPosition);
        PrepareVideoFrame();
    }

    /**
     * Re-attaches whichever video showingQuestionVideo names, at its saved position.
     */
    private void resumeVideo() {
        if (flVideo != null && videoView != null) {
            if (showingQuestionVideo) {
                playQuestionVideo();
            } else {
                playAnswerVideo();
            }
        }
    }

    /**
     * Set by the reference-caption step and cleared at the start of every script step.
     */
    public boolean captionShowing;

    /**
     * Walks the interactions from interactionIndex. Some steps advance and recurse at once, others
     * wait for an audio end or a child-fragment callback. A null course or an empty list does
     * nothing, and reaching the end posts the refresh event. For example, actions [voice explain
     * with empty audio, video play] skip index 0 straight to 1, start the player, and stop
     * advancing there.
     */
    public void playInteraction() {
        if (null != courseBean && ListU.notEmpty(courseBean.getInteraction())) {
            if (interactionIndex < courseBean.getInteraction().size()) {
                Logger.logInfo("startPlay~~~~~" + interactionIndex + "------" + courseBean.getInteraction()
                                                                                          .size() + "---" + courseBean
                        .getInteraction().get(interactionIndex));
                captionShowing = false;
                Interaction interaction = courseBean.getInteraction().get(interactionIndex);
                // The next step runs from the audio completion callback; with no audio the step is
                // skipped at once.
                if (StringUtils.equals(interaction.getAction(), "script_voice_explain")) {
                    if (StringUtils.isNotEmpty(interaction.getAudio())) {
                        playAudioWithCallback(interaction.getAudio(), () ->
                        {
                            this.interactionIndex++;
                            playInteraction();
                        });
                    } else {
                        interactionIndex++;
                        playInteraction();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_video_play")) {
                    // Starts the player; this method does not advance interactionIndex for this
                    // step.
                    loadSpeechResultStandard();
                } else if (StringUtils.equals(interaction.getAction(), "script_lets_talk_reference_caption")) {
                    // Switches to the answer video and its caption, as tapping the Caption label
                    // does, then moves straight on.
                    captionShowing = true;
                    hideQuestionVideo();
                    playAnswerVideo();
                    tvReference.setText(getString(R.string.Caption));
                    tvQuestion.setVisibility(View.GONE);
                    tvCaptionContent.setText(answerText);
                    tvReference.setVisibility(View.INVISIBLE);
                    interactionIndex++;
                    playInteraction();
                } else if (StringUtils.equals(interaction.getAction(), "script_interaction_question_list")) {
                    // Hands control to playQuestion from index 0, which calls back into
                    // playInteraction after the last question; an empty list is skipped.
                    questions = interaction.getQuestions();
                    if (!ListU.notEmpty(questions)) {
                        interactionIndex++;
                        playInteraction();
                    } else {
                        questionIndex = 0;
                        playQuestion();
                    }
                } else if (StringUtils.equals(interaction.getAction(), "script_lets_talk_question_answer")) {
                    // Shows the recording fragment with the whole course as JSON. Its callback
                    // packs the recorded voice, duration and verify flag, plus the earlier option
                    // text and question, into the read result, then continues. isAnswering is
                    // never cleared here, and commitAllowingStateLoss lets the swap run even after
                    // state is saved.
                    container.setVisibility(View.VISIBLE);
                    isAnswering = true;
                    LearnOpenQuestionForSelfFragment selfFragment = LearnOpenQuestionForSelfFragment.newInstance(GsonU.string
                            (courseBean), cachedTitle, isSchedule);
                    selfFragment.setResultCallback((voicePath1, des, verify) -> {
                        EventTracker.reportDebug("完成高级表达");
                        voicePath = voicePath1;
                        OpenQuestionSubjectBean bean = new OpenQuestionSubjectBean();
                        bean.setLesson(cachedTitle);
                        bean.setOption(optionText);
                        bean.setQuestion(subjectiveQuestion);
                        bean.setVoice(voicePath);
                        bean.setVoice_duration(des);
                        bean.setCourse_verify(verify);
                        getReadResult().setQuestionBean(bean);
                        interactionIndex++;
                        playInteraction();
                    });
                    getChildFragmentManager().beginTransaction().replace(R.id.container, selfFragment)
                                             .commitAllowingStateLoss();
                } else {
                    // Any unknown action is skipped.
                    interactionIndex++;
                    playInteraction();
                }
            } else {
                // Runs once interactionIndex reaches the list size.
                postRefreshEvent();
            }

        }
    }


    /**
     * A second state machine over the current question list, using the same pattern of advancing
     * either in place or from callbacks.
     */
    private void playQuestion() {
        if (questionIndex < questions.size()) {
            Logger.logInfo("startQuestion~~~~~" + questionIndex + "------" + questions.size() + "---" + questions
                    .get(questionIndex));
            InteractionQuestion questionsBean = questions.get(questionIndex);
            if (StringUtils.equals(questionsBean.getAction(), "script_interaction_question_show")) {
                // Shows the option fragment built from the course's interaction questions. The
                // chosen index fills subjectiveQuestion and optionText from interaction_question
                // before the next question runs. With -1 or an index past the options, optionText
                // keeps its old value and a debug event is sent.
                setProgress(27);
                container.setVisibility(View.VISIBLE);
                BSubjectiveQuestionFragment fragmentQuestion = BSubjectiveQuestionFragment.buildDiffBeans(GsonU
                        .string(courseBean.getInteraction_questions()));
                fragmentQuestion.setOptionCallback(index -> {
                    selectedOptionIndex = index;
                    questionIndex++;
                    QuestionsSubjectiveBean question = courseBean.getInteraction_question();
                    if (question != null) {
                        subjectiveQuestion = question.getQuestion();
                        List<QuestionsSubjectiveBean.OptionsBean> options = question.getOptions();
                        if (ListU.notEmpty(options) && selectedOptionIndex != -1 && selectedOptionIndex < options
                                .size()) {
                            optionText = options.get(selectedOptionIndex).getText();
                        } else {
                            EventTracker.reportDebug("开放式问答answerIndex = " + selectedOptionIndex);
                        }
                    }
                    playQuestion();
                });
                getChildFragmentManager().beginTransaction().replace(R.id.container, fragmentQuestion)
                                         .commitAllowingStateLoss();
            } else if (StringUtils.equals(questionsBean.getAction(), "script_interaction_subjective_question_voice_explain")) {
                // Plays the audio for the chosen option. For example, with three clips, index 1
                // plays the second clip, while index -1 or 3 skips the step.
                if (selectedOptionIndex < 0 || selectedOptionIndex >= questionsBean.getOption_audio().size()) {
                    questionIndex++;
                    playQuestion();
                    return;
                }
                String url = questionsBean.getOption_audio().get(selectedOptionIndex);
                playAudioWithCallback(url, () ->
                {
                    questionIndex++;
                    playQuestion();
                });
            } else if (StringUtils.equals(questionsBean.getAction(), "script_interaction_question_end")) {
                // Hides the child-fragment container and moves on.
                container.setVisibility(View.GONE);
                questionIndex++;
                playQuestion();
            }
        } else {
            // After the last question, control returns to the interaction script.
            interactionIndex++;
            playInteraction();
        }
    }


    /**
     * Saves the active video's position, then pauses, stops and releases the player; it does
     * nothing once the view is destroyed.
     */
    @Override
    public void onPageHidden() {
        if (!viewActive)
            return;
        if (videoView != null) {
            if (showingQuestionVideo) {
                questionVideoPosition = videoView.getCurrentPosition();
            } else {
                answerVideoPosition = videoView.getCurrentPosition();
            }
            videoView.pause();
            videoView.stopPlayback();
            videoView.release(true);
        }

    }

    /**
     * Restarts the script from the first interaction and re-attaches the video, unless a recording
     * is in progress.
     */
    @Override
    public void onPageVisible() {
        if (viewActive && visibleToUser) {
            if (isAnswering) {
                return;
            }
            interactionIndex = 0;
            resumeVideo();
            playInteraction();
        }
    }


    /**
     * Only a page that is visible to the user saves and releases its player.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (visibleToUser)
            onPageHidden();

    }

    /**
     * Re-attaches the active video, resumes it, seeks to its saved position, and starts it again
     * if it had been playing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser && null != videoView) {
            resumeVideo();
            videoView.resume();
            videoView.seekTo(showingQuestionVideo ? questionVideoPosition : answerVideoPosition);
            if (videoView.wasPlaying)
                loadSpeechResultStandard();
        }
    }

    /**
     * Saves the position and releases the player without pausing first.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (visibleToUser && videoView != null) {
            if (showingQuestionVideo) {
                questionVideoPosition = videoView.getCurrentPosition();
            } else {
                answerVideoPosition = videoView.getCurrentPosition();
            }
            videoView.stopPlayback();
            videoView.release(true);
        }

    }


    /**
     * Acts only in full screen with the visible hint set. Without hand-free mode the active frame
     * fills its parent; with it, the given start and end values become the margins of a
     * fill-parent box.
     */
    public void applyLayoutParams(boolean isHandFree, int startX, int startY, int endX, int endY) {
        if (getUserVisibleHint() && isFullScreen) {
            if (!isHandFree) {
                android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android
                        .widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams
                        .MATCH_PARENT);
                if (flReferenceVideo.getVisibility() == View.GONE) {
                    flVideo.setLayoutParams(params);
                } else {
                    flReferenceVideo.setLayoutParams(params);
                }
            } else {
                android.widget.RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(android
                        .widget.RelativeLayout.LayoutParams.MATCH_PARENT, android.widget.RelativeLayout.LayoutParams
                        .MATCH_PARENT);
                params.setMargins(startX, startY, endX, endY);
                if (flReferenceVideo.getVisibility() == View.GONE) {
                    flVideo.setLayoutParams(params);
                } else {
                    flReferenceVideo.setLayoutParams(params);
                }
            }
        }

    }


    /**
     * Removes the still preview frame before playback starts, so it no longer covers the video.
     */
    public void loadSpeechResultStandard() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    /**
     * Packs exactly the three arguments that getArgs reads back.
     */
    public static BLearningOpenQuestionFragment newInstance(String json, String courseId, boolean isScheduleCourse) {
        BLearningOpenQuestionFragment fragment = new BLearningOpenQuestionFragment();
        Bundle args = new Bundle();
        args.putString(JSON, json);
        args.putString(COURSEIDTEST, courseId);
        args.putBoolean(ISSCHEDULE, isScheduleCourse);
        fragment.setArguments(args);
        return fragment;
    }
}
