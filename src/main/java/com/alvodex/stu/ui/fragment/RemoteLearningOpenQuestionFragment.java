/*
 * Shows an open question as a video plus a caption, and lets teacher commands switch between the
 * question video in the main frame and the answer video in a smaller reference frame. A single
 * IjkVideoView and IjkMediaController pair is moved between the two frames. mainShowsQuestion
 * records which frame holds it, and mainPosition and referencePosition keep each frame's playback
 * point so the video can resume after a switch or pause. The question and answer data come from a
 * JSON argument parsed in initView. The lifecycle callbacks and teacher commands then detach the
 * player from one frame before attaching it to the other.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.RemoteActionMsg;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.widgets.DragFramLayout;

import app.content.model.OpenQuestion;

import app.util.Logger;
import app.util.StaticResources;
import app.di.component.AppComponent;

public class RemoteLearningOpenQuestionFragment extends BaseCourseFragment {

    /**
     * Raw OpenQuestion JSON read from the arguments in getArgs and parsed in initView.
     */
    public String argJson;
    public IjkVideoView videoView;
    /**
     * 主视频区是否显示问题视频
     **/
    public boolean mainShowsQuestion = false;
    public IjkMediaController mediaController;
    /**
     * 用于video重新加载视频后，从之前的位置开始播放
     **/
    public int mainPosition;
    /**
     * Playback position, in the player's time units, saved when the player leaves the reference
     * frame and restored when the answer video is attached again.
     */
    public int referencePosition;
    @BindView(R.id.fl_video)
    public DragFramLayout flVideo;
    @BindView(R.id.rl_bottom)
    public RelativeLayout rlBottom;
    @BindView(R.id.tv_caption_content)
    public TextView tvCaptionContent;
    @BindView(R.id.tv_reference)
    public TextView tvReference;
    @BindView(R.id.fl_reference_video)
    public DragFramLayout flReferenceVideo;

    /**
     * Becomes true at the end of initView. Until then onPageVisible does nothing, because
     * videoView does not exist yet.
     */
    public boolean guideReady;
    /**
     * 记录最大的跳转
     */
    public int maxSeekIndex;

    public OpenQuestion questionBean;
    public String questionVideoUrl;
    public String questionText;
    public String answerVideoUrl;
    public String answerText;

    public RemoteLearningOpenQuestionFragment() {

    }

    /**
     * Stores the JSON under "learn_video_json", the key getArgs reads back.
     */
    public static RemoteLearningOpenQuestionFragment buildDiffBeans(String json) {
        RemoteLearningOpenQuestionFragment fragment = new RemoteLearningOpenQuestionFragment();
        Bundle args = new Bundle();
        args.putString("learn_video_json", json);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public int setView() {
        return R.layout.remote_frg_learning_open_question;
    }

    /**
     * Shows the guide anchored on the player once views are ready. This can be called from
     * initView as well as by the page host.
     */
    @Override
    public void onPageVisible() {
        if (!guideReady) return;
        showGuide2(videoView, getString(R.string.tourguide_media), "tourguideonline_move_video");
    }

    @Override
    public void onPageHidden() {

    }

    /**
     * Dispatches on the command string, then on the control id for taps. The isNotEmpty check also
     * keeps a null command out of the String switch, which would throw NullPointerException.
     */
    @Override
    public void executeCommandFromTeacher(RemoteActionMsg msg) {
        super.executeCommandFromTeacher(msg);
        Logger.logInfo("info=" + msg);
        String commandIDStr = msg.getControlId();
        msg.getSubType();
        String actionTypeStr = msg.getCommand();
        int index = msg.getIndex();
        if (StringUtils.isNotEmpty(msg.getCommand())) {
            switch (actionTypeStr) {
                case "tap":
                    switch (commandIDStr) {
                        // Returns the player from the reference frame to the main frame and
                        // restores the question caption. The detach must come first, because the
                        // same view cannot be added to a second parent while it still has one.
                        case "ReferenceDisplayButton":
                            if (StringUtils.isNotEmpty(answerVideoUrl)) {
                                detachReferenceVideo();
                                attachQuestionVideo();
                            }
                            tvCaptionContent.setText(questionText);
                            break;
                        // Moves the player into the reference frame to play the answer video and
                        // clears the caption. This only happens when an answer video path exists.
                        case "ReferenceDisplayTextView":
                            if (StringUtils.isNotEmpty(answerVideoUrl)) {
                                detachMainVideo();
                                attachAnswerVideo();
                                tvCaptionContent.setText("");
                            }
                            break;
                        // Shows the answer text and positions the reference frame, without moving
                        // the player.
                        case "CaptionButton":
                            Logger.logSeparator();
                            tvCaptionContent.setText(answerText);
                            layoutReferenceVideo();
                            break;
                    }
                    break;
                // The parameter is a fraction of the duration. For example, a duration of 120000
                // and a progress of 0.25 seeks to 30000. The int cast truncates any fraction.
                // Non-Double parameters are ignored.
                case "progress":
                    if (videoView != null) {
                        Object param = msg.getParameter();
                        if (param != null && param instanceof Double) {
                            double progress = (double) param;
                            videoView.seekTo((int) ((double) videoView.getDuration() * progress));
                        }
                    }
                    break;
                case "play":
                    if (videoView != null) {
                        videoView.start();
                    }
                    break;
                case "stop":
                    break;
                case "pause":
                    if (videoView != null && videoView.isPlaying()) {
                        videoView.pause();
                    }
                    break;
                // Size commands apply only when their index is greater than every index seen so
                // far. Both size commands share maxSeekIndex. For example, with maxSeekIndex at 3,
                // a fullscreen command with index 3 is ignored and one with index 4 is applied.
                case "smallscreen":
                    if (index > maxSeekIndex) {
                        maxSeekIndex = index;
                        relayoutVideos();
                    }
                    break;
                case "fullscreen":
                    if (index > maxSeekIndex) {
                        maxSeekIndex = index;
                        showFullscreenVideo();
                    }
                    break;
                default:
                    Logger.logSeparator();
                    break;
            }
        }
    }

    @Override
    public void setListener() {

    }

    @Override
    public void getArgs(Bundle args) {
        if (args == null) return;
        argJson = args.getString("learn_video_json");
    }

    /**
     * Views are bound by this point, so tvCaptionContent can be set. refreshVideo attaches the
     * player to the main frame, because mainShowsQuestion was just set to true. The controller is
     * hidden after that attach.
     */
    @Override
    public void initView() {
        mainShowsQuestion = true;
        videoView = new IjkVideoView(context);
        mediaController = new IjkMediaController(context);
        mainPosition = 0;
        referencePosition = 0;

        // Both video paths go through StaticResources.getSaveFilePath before use. The answer path
        // may be empty, and the tap handlers check for that.
        questionBean = GsonU.convert(argJson, OpenQuestion.class);
        questionVideoUrl = questionBean.getQuestion_video();
        questionVideoUrl = StaticResources.getSaveFilePath(questionVideoUrl);
        questionText = questionBean.getQuestion_text();
        answerText = questionBean.getAnswer_text();
        answerVideoUrl = questionBean.getAnswer_video();
        answerVideoUrl = StaticResources.getSaveFilePath(answerVideoUrl);
        tvCaptionContent.setText(questionText);

        refreshVideo();
        mediaController.setVisibility(View.GONE);
        guideReady = true;
        onPageVisible();
    }

    /**
     * Stops and releases the player before the view hierarchy is torn down.
     */
    @Override
    public void onDestroyView() {
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
        super.onDestroyView();
    }

    /**
     * Saves the position of the frame that holds the player (mainPosition or referencePosition)
     * and releases the player. onResume then reattaches according to mainShowsQuestion.
     */
    @Override
    public void onPause() {
        super.onPause();
        if (videoView != null) {
            videoView.pause();
            // Only the frame that currently holds the player has its position saved.
            // detachReferenceVideo also hides the reference frame and removes the player from it,
            // so onResume can re-add it.
            if (mainShowsQuestion) {
                mainPosition = videoView.getCurrentPosition();
                videoView.release(true);
            } else {
                detachReferenceVideo();
            }
        }
    }

    /**
     * refreshVideo re-attaches the player to the frame chosen by mainShowsQuestion. The seek then
     * uses that same frame's saved position.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (videoView != null) {
            refreshVideo();
            videoView.openVideo();
            videoView.seekTo(mainShowsQuestion ? mainPosition : referencePosition);
            if (videoView.autoPlay) videoView.start();
        }
    }

    /**
     * The positions are already saved in onPause, before the player is released there, so that
     * onResume can seek back to them.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (videoView != null) {
            videoView.stopPlayback();
            videoView.release(true);
        }
    }

    /**
     * Saves the main position, then releases the player and removes it from flVideo, so it can be
     * added to the reference frame next.
     */
    private void detachMainVideo() {
        mainShowsQuestion = false;
        mainPosition = videoView.getCurrentPosition();
        flVideo.setVisibility(View.INVISIBLE);
        videoView.release(true);
        flVideo.removeAllViews();
    }

    private void detachReferenceVideo() {
        referencePosition = videoView.getCurrentPosition();
        flReferenceVideo.setVisibility(View.GONE);
        videoView.release(true);
        flReferenceVideo.removeAllViews();
    }

    /**
     * Sizes the frame 16:9 from d300 using integer arithmetic, so a width of 300 gives a height of
     * 168. The top margin places the frame above tvReference and twice the d18 spacing, measured
     * from the display height. tvReference's measured height is used as the bottom margin and is 0
     * before layout. Removing the touch listener undoes the touch consumption set by
     * showFullscreenVideo.
     */
    private void layoutReferenceVideo() {
        int left = getResources().getDimensionPixelSize(R.dimen.d35);
        int bottom = getResources().getDimensionPixelSize(R.dimen.d18);
        int space = getResources().getDimensionPixelSize(R.dimen.d5);
        int width = getResources().getDimensionPixelSize(R.dimen.d300);
        int height = width * 9 / 16;
        RelativeLayout.LayoutParams params = new
                RelativeLayout.LayoutParams(width, height);
        int top = getResources().getDisplayMetrics().heightPixels - height - tvReference.getMeasuredHeight() - bottom * 2;
        int right = tvReference.getMeasuredHeight();
        params.setMargins(left, top, space, right);

        flReferenceVideo.setLayoutParams(params);
        flReferenceVideo.setOnTouchListener(null);
    }

    /**
     * When the reference frame is hidden, the main frame gets the same small bottom-left layout as
     * layoutReferenceVideo. Otherwise the reference frame is centred, using half of each screen
     * dimension left over after its size. The height is computed as int before it becomes a float,
     * so a width of 300 gives 168.0.
     */
    private void relayoutVideos() {
        if (flReferenceVideo.getVisibility() == View.GONE) {
            int left = getResources().getDimensionPixelSize(R.dimen.d35);
            int bottom = getResources().getDimensionPixelSize(R.dimen.d18);
            int space = getResources().getDimensionPixelSize(R.dimen.d5);
            int width = getResources().getDimensionPixelSize(R.dimen.d300);
            int height = width * 9 / 16;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(width, height);
            int top = getResources().getDisplayMetrics().heightPixels - height - tvReference.getMeasuredHeight() - bottom * 2;
            int right = tvReference.getMeasuredHeight();
            params.setMargins(left, top, space, right);

            flVideo.setLayoutParams(params);
            flVideo.setOnTouchListener(null);
        } else {
            int width = getResources().getDimensionPixelSize(R.dimen.d300);
            float height = width * 9 / 16;
            float left = (StudentApplication.getScreenHeight() - width) / 2;
            float top = (StudentApplication.getScreenWidth() - height) / 2;
            RelativeLayout.LayoutParams rlParams = new RelativeLayout.LayoutParams(width, (int) height);
            rlParams.setMargins((int) left, (int) top, (int) left, (int) top);
            flReferenceVideo.setLayoutParams(rlParams);
            flReferenceVideo.setOnTouchListener(null);
        }
    }

    /**
     * Enlarges whichever frame holds the player to match its parent. Resetting the translation
     * removes any drag offset, so the frame lines up with the parent. ConsumeTouchListener then
     * swallows every touch on that frame.
     */
    private void showFullscreenVideo() {
        RelativeLayout.LayoutParams params = new
                RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        if (flReferenceVideo.getVisibility() == View.GONE) {
            flVideo.setTranslationX(0.0f);
            flVideo.setTranslationY(0.0f);
            flVideo.setLayoutParams(params);
            flVideo.setOnTouchListener(new ConsumeTouchListener());
        } else {
            flReferenceVideo.setTranslationX(0.0f);
            flReferenceVideo.setTranslationY(0.0f);
            flReferenceVideo.setLayoutParams(params);
            flReferenceVideo.setOnTouchListener(new ConsumeTouchListener());
        }
    }

    /**
     * The frame is laid out before the player is opened and started, so playback begins at the
     * frame's current size.
     */
    private void restartVideo() {
        if(videoView!=null){
            relayoutVideos();
            videoView.openVideo();
            videoView.start();
        }
    }

    /**
     * Clears the frame first, so re-adding the same player, for example from onResume, does not
     * hit an existing parent. The saved main position is set before restartVideo opens the video.
     */
    private void attachQuestionVideo() {
        flVideo.removeAllViews();
        flVideo.setVisibility(View.VISIBLE);
        mainShowsQuestion = true; // Main view shows question.

        flVideo.addView(videoView);
        flVideo.addView(mediaController);
        mediaController.setGravity(Gravity.BOTTOM);

        videoView.setVideoPath(questionVideoUrl);
        videoView.setMediaController(mediaController);

        videoView.seekTo(mainPosition);
        restartVideo();
    }

    /**
     * Mirrors attachQuestionVideo for the reference frame, using the answer path and
     * referencePosition. It leaves mainShowsQuestion false, as detachMainVideo set it.
     */
    private void attachAnswerVideo() {
        flReferenceVideo.removeAllViews();
        flReferenceVideo.setVisibility(View.VISIBLE);
        flReferenceVideo.addView(videoView);
        flReferenceVideo.addView(mediaController);
        videoView.setVideoPath(answerVideoUrl);
        videoView.setMediaController(mediaController);
        mediaController.setGravity(Gravity.BOTTOM);
        videoView.seekTo(referencePosition);
        restartVideo();
    }

    /**
     * Does nothing until the views are bound and the player has been created.
     */
    private void refreshVideo() {
        if (flVideo != null && videoView != null) {
            if (mainShowsQuestion) {
                attachQuestionVideo();
            } else {
                attachAnswerVideo();
            }
        }
    }

    /**
     * Returns true for every event, so touches on the frame are handled here and not passed to the
     * frame's own touch handling.
     */
    class ConsumeTouchListener implements View.OnTouchListener {

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            return true; // consumed.
        }
    }
}
