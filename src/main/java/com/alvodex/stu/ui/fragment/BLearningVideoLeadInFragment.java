/*
 * Plays a lesson lead-in. The course JSON from the arguments gives the title and a script of
 * interactions that is walked in order: voice steps play audio and move on, a video step starts
 * the embedded player and waits, and a question list runs its own ordered steps inside the
 * container. The player and its controller are created per view and attached to flVideo only while
 * the page is visible. Page and lifecycle callbacks save the playback position, pause or release
 * the player, and later restore and reseek it; when the script runs out the refresh event is
 * posted.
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
import cn.selvonia.commons.tools.BaseJson;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.CourseBean;
import com.alvodex.stu.model.CourseJson;
import com.alvodex.stu.model.Interaction;
import com.alvodex.stu.model.InteractionQuestion;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.widgets.DragFramLayout;

import app.di.component.AppComponent;
import app.ui.listener.BLearningVideoLeadInCompletionListener;
import app.util.ImageLoader;
import app.util.Logger;
import app.util.StaticResources;

import java.util.List;

public class BLearningVideoLeadInFragment extends BaseCourseFragment {

    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.ray_bg)
    public RelativeLayout rayBg;
    @BindView(R.id.tv_appreciate_title)
    public TextView tvAppreciateTitle;
    @BindView(R.id.sv_leadin)
    public ScrollView svLeadin;
    @BindView(R.id.ivVideoFrame)
    public ImageView ivVideoFrame;
    @BindView(R.id.container)
    public FrameLayout container;

    public String courseJsonStr;
    public CourseBean courseBean;
    public List<InteractionQuestion> questions;
    /**
     * Position in courseBean's interaction list; onPageVisible resets it to 0, so each showing
     * restarts the script.
     */
    public int interactionIndex;
    public int questionIndex;
    /**
     * Option chosen in the question fragment; it picks which option_audio entry a voice explain
     * step plays, and it is 0 before any choice.
     */
    public int subQuestionIndex;
    public int savedPosition;
    /**
     * paused marks a pause from onPause and stopped a release from onStop; while either is set
     * attachVideoView does nothing.
     */
    public boolean paused;
    public boolean stopped;
    public boolean videoAttached;
    public boolean viewReady;
    public IjkVideoView videoView;
    public IjkMediaController mediaController;

    /**
     * Post-increment returns the old index: with interactionIndex 2 it returns 2 and leaves 3.
     */
    public static int incrementInteractionIndex(BLearningVideoLeadInFragment fragment) {
        return fragment.interactionIndex++;
    }

    /**
     * Resumes the script at the current index; together with incrementInteractionIndex it lets
     * code outside the class move past a step that waits, such as video play.
     */
    public static void continueInteractions(BLearningVideoLeadInFragment fragment) {
        fragment.playNextInteraction();
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param videoJsonStr video json text
     * @return A new instance of fragment BLearningVideoLeadInFragment.
     */
    public static BLearningVideoLeadInFragment buildDiffBeans(String videoJsonStr) {
        BLearningVideoLeadInFragment fragment = new BLearningVideoLeadInFragment();
        Bundle args = new Bundle();
        args.putString("learn_video_json", videoJsonStr);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_learning_video_leadin;
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        String courseJson = args.getString("learn_video_json");
        if (StringUtils.isNotEmpty(courseJson)) {
            // The argument holds an outer CourseJson whose testJsonStr is the course JSON itself;
            // the text is kept for the title lookup in initView and its parsed CourseBean for the
            // script.
            this.courseJsonStr = GsonU.convert(courseJson, CourseJson.class).getTestJsonStr();
            this.courseBean = GsonU.convert(courseJsonStr, CourseBean.class);
        }
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        // Flags are reset and a fresh player and controller built for each new view, since the
        // previous player was released when the old view went away.
        stopped = false;
        paused = false;
        videoAttached = false;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        String question = BaseJson.getString(courseJsonStr, "question");
        if (StringUtils.isNotEmpty(question)) {
            tvAppreciateTitle.setText(question);
        }
        viewReady = true;
        onPageVisible();
    }

    @Override
    public void onTapAction() {

    }

    @Override
    public void onDestroyView() {
        viewReady = false;
        if (videoView != null) {
            // If onStop already stopped and released the player, it is not released again; stopped
            // is then cleared for the next view.
            if (!stopped) {
                videoView.stopPlayback();
                videoView.release(true);
            }
            stopped = false;
        }
        super.onDestroyView();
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
    public void onResume() {
        super.onResume();
        if (visibleToUser && videoView != null) {
            // attachVideoView runs before paused and stopped are cleared, so after a pause or stop
            // it adds nothing; only a player removed by onPageHidden is re-added.
            attachVideoView();
            paused = false;
            stopped = false;
            restoreVideoPosition();
            if (videoView.wasPlaying) {
                playVideo();
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();

        if (visibleToUser && videoView != null) {
            stopped = true;
            // The position is read before release so restoreVideoPosition can seek back to it;
            // stopped tells onDestroyView the release is done.
            savedPosition = videoView.getCurrentPosition();
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    @Override
    public void onFlingAction(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        try {
            // a fast downward fling is swallowed
            if ((e2.getY() - e1.getY() > 150) && (Math.abs(velocityY) > 4000) && (Math.abs(e1.getX() - e2.getX()) < 150)) {
                return;
            }
            super.onFlingAction(e1, e2, velocityX, velocityY);
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onPageHidden() {
        if (!viewReady) return;
        if (videoView != null) {
            savedPosition = videoView.getCurrentPosition();
            videoView.pause();
            // Without a lifecycle pause the player is taken out of flVideo and videoAttached
            // cleared, so onPageVisible can add it back.
            if (!paused) {
                flVideo.removeAllViews();
                videoAttached = false;
            }
        }
    }

    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser) return;
        // The script restarts from its first step on every showing, before the player is attached.
        interactionIndex = 0;
        playNextInteraction();
        attachVideoView();
        if (videoView != null && courseBean != null) {
            restoreVideoPosition();
            ImageLoader.INSTANCE.loadVideoFrame(context, StaticResources.getSaveFilePath(courseBean.getVideo()), ivVideoFrame, 1L);
            videoView.setOnCompletionListener(new BLearningVideoLeadInCompletionListener(this));
        }
    }

    public void playVideo() {
        hideVideoFrame();
        if (videoView != null) {
            videoView.start();
        }
    }

    private void hideVideoFrame() {
        if (ivVideoFrame != null) {
            if (ivVideoFrame.getVisibility() == View.VISIBLE) {
                ivVideoFrame.setVisibility(View.GONE);
            }
        }
    }

    private void restoreVideoPosition() {
        // savedPosition is 0 until a hide or stop stores one, so a first showing seeks to the
        // start.
        videoView.resume();
        videoView.seekTo(savedPosition);
    }

    private void attachVideoView() {
        if (flVideo == null || paused || stopped || videoAttached || courseBean == null)
            return;
        flVideo.removeAllViews();
        flVideo.addView(videoView);
        // Added after the video, the controller is the later FrameLayout child and draws above it.
        flVideo.addView(mediaController);
        videoAttached = true;
        mediaController.setGravity(Gravity.BOTTOM);
        videoView.setVideoPath(StaticResources.getSaveFilePath(courseBean.getVideo()));
        videoView.setMediaController(mediaController);
    }

    private void playNextInteraction() {
        // Steps are walked recursively, each skipped step raising the index and calling this
        // method again. Example: voice without audio, unknown action, video play goes 0, 1, 2 and
        // stops at the video with the index still 2.
        if (courseBean == null || !ListU.notEmpty(courseBean.getInteraction())) return;
        if (interactionIndex < courseBean.getInteraction().size()) {
            Interaction interaction = courseBean.getInteraction().get(interactionIndex);
            if (StringUtils.equals(interaction.getAction(), "script_voice_explain")) {
                if (StringUtils.isNotEmpty(interaction.getAudio())) {
                    playAudioWithCallback(interaction.getAudio(), () -> {
                        interactionIndex++;
                        playNextInteraction();
                    });
                } else {
                    interactionIndex++;
                    playNextInteraction();
                }
            } else if (StringUtils.equals(interaction.getAction(), "script_video_play")) {
                // The index is not advanced here, so the walk halts until continueInteractions is
                // called.
                playVideo();
            } else if (StringUtils.equals(interaction.getAction(), "script_interaction_question_list")) {
                questions = interaction.getQuestions();
                if (!ListU.notEmpty(questions)) {
                    interactionIndex++;
                    playNextInteraction();
                } else {
                    questionIndex = 0;
                    playNextQuestion();
                }
            } else {
                interactionIndex++;
                playNextInteraction();
            }
        } else {
            postRefreshEvent();
        }
    }

    private void playNextQuestion() {
        if (questionIndex < questions.size()) {
            Logger.logInfo("startQuestion~~~~~" + questionIndex + "------" + questions.size() + "---" + questions.get(questionIndex));
            InteractionQuestion question = questions.get(questionIndex);
            if (StringUtils.equals(question.getAction(), "script_interaction_question_show")) {
                container.setVisibility(View.VISIBLE);
                setProgress(27);
                // The child fragment gets every interaction question of the course as JSON, not
                // only this step, and its option callback stores the chosen index before moving
                // on.
                BSubjectiveQuestionFragment fragment = BSubjectiveQuestionFragment.buildDiffBeans(GsonU.string(courseBean.getInteraction_questions()));
                fragment.setOptionCallback((optionIndex) -> {
                    subQuestionIndex = optionIndex;
                    questionIndex++;
                    playNextQuestion();

                });
                // commitAllowingStateLoss lets the replace go through even after state has been
                // saved, at the cost of that change being lost on restore.
                getChildFragmentManager().beginTransaction().replace(R.id.container, fragment).commitAllowingStateLoss();
            } else if (StringUtils.equals(question.getAction(), "script_interaction_subjective_question_voice_explain")) {
                // An out-of-range choice skips the audio: with three option_audio entries,
                // subQuestionIndex 3 moves straight to the next question.
                if (subQuestionIndex < 0 || subQuestionIndex >= question.getOption_audio().size()) {
                    questionIndex++;
                    playNextQuestion();
                    return;
                }
                playAudioWithCallback(question.getOption_audio().get(subQuestionIndex), () -> {
                    questionIndex++;
                    playNextQuestion();
                });
            } else if (StringUtils.equals(question.getAction(), "script_interaction_question_end")) {
                container.setVisibility(View.GONE);
                questionIndex++;
                playNextQuestion();
            } else {
                questionIndex++;
                playNextQuestion();
            }

        } else {
            // After the last question the outer script resumes at the next interaction.
            interactionIndex++;
            playNextInteraction();
        }
    }
}
