/*
 * Shows the introduction page of a reading item in an AI test review: the question text, then
 * either a local video with a tap-to-replay overlay or a server image, plus a tip line that ends
 * in a next-page icon. initView fills the views and sets viewReady. After that, onPageVisible
 * starts playback and posts a FlagEvent. onPageHidden and onPause pause or release the player, and
 * onResume reopens it at savedPosition. Full-screen events from the Otto bus switch the video
 * frame between a fixed height and wrap-content, and tell the parent
 * DeterMineToReviewReadingFragment to update its navigation.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ImageSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.ijkplayer.IjkMediaController;
import com.alvodex.stu.ijkplayer.IjkVideoView;
import com.alvodex.stu.model.DeterMineToReviewAssessmentDetails;
import com.alvodex.stu.ui.commons.BaseVideoFragment;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;
import com.squareup.otto.Subscribe;

import app.core.speech.ErrorView;
import app.net.RecordPaths;
import app.util.Logger;
import app.event.FlagEvent;
import app.event.FullScreenEvent;
import g.d.a.C.zoom.VideoTouchListener;
import app.audio.ProgressCallback;
import app.di.component.AppComponent;

import java.util.concurrent.TimeUnit;

/**
 * @desc AI测试回顾-阅读题引导页面
 */
public class DeterMineToReviewReadingIntroduceFragment extends BaseVideoFragment implements ErrorView, ProgressCallback {

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.iv_determine_part_logo)
    public SimpleDraweeView ivDeterMinePartLogo;
    @BindView(R.id.tv_determine_question)
    public TextView tvDeterMineQuestion;

    @BindView(R.id.video_view)
    public IjkVideoView videoView;

    @BindView(R.id.video_controller)
    public IjkMediaController videoController;

    @BindView(R.id.rl_play)
    public RelativeLayout rlPlayVideo;
    @BindView(R.id.fl_video)
    public FrameLayout flVideo;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Read from the arguments under "model_question"; it stays null when no arguments were set,
     * and then the question and media steps do nothing.
     */
    public DeterMineToReviewAssessmentDetails details;

    /**
     * Set only at the end of initView; until then the page and full-screen callbacks return early,
     * since they touch views and videoPath4 that initView prepares.
     */
    public boolean viewReady;
    /**
     * Null or empty when the item has no video, otherwise the full mp4 path from RecordPaths; it
     * decides whether playing, pausing and resuming run at all.
     */
    public String videoPath4;
    /**
     * Playback position taken in onPause just before the player is released, then used as the seek
     * target in onResume.
     */
    public int savedPosition;

    /**
     * Puts details into the argument bundle so that getArgs can read it back when the fragment is
     * created again.
     */
    public static DeterMineToReviewReadingIntroduceFragment newInstance(DeterMineToReviewAssessmentDetails details) {
        DeterMineToReviewReadingIntroduceFragment fragment = new DeterMineToReviewReadingIntroduceFragment();
        Bundle args = new Bundle();
        args.putSerializable("model_question", details);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_determine_to_review_reading_introduce;
    }

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            this.details = (DeterMineToReviewAssessmentDetails) args.getSerializable("model_question");
        }
    }

    @Override
    public void initView() {
        // videoHeight must be set before showMedia and onPageVisible, because playVideo and
        // leaving full screen both size the video frame with it.
        videoHeight = getResources().getDimensionPixelOffset(R.dimen.d202);

        showQuestion();
        showMedia();

        // Set before calling onPageVisible, which otherwise returns at once; this starts the page
        // when it is already visible at the moment its views are built.
        viewReady = true;

        onPageVisible();
    }

    private void showQuestion() {
        if (!isActivityAlive())
            return;
        if (details != null) {
            tvDeterMineQuestion.setText(details.getText());
            // Lets a long question scroll inside the TextView instead of growing the layout.
            tvDeterMineQuestion.setMovementMethod(ScrollingMovementMethod.getInstance());
        }
    }

    private void showMedia() {
        if (!isActivityAlive())
            return;

        if (details == null) {
            return;
        }
        videoPath4 = details.getVideo();
        // A video takes precedence: the image view is hidden and any image path is ignored.
        if (StringUtils.isNotEmpty(videoPath4)) {
            ivDeterMinePartLogo.setVisibility(View.GONE);
            flVideo.setVisibility(View.VISIBLE);
            // The raw name from details is replaced by its mp4 path, so from here on videoPath4
            // holds the full path.
            videoPath4 = RecordPaths.getMp4PathForName(videoPath4);
            videoView.setVideoPath(videoPath4);
            videoView.setMediaController(videoController);

            tvTips.setText(buildTipText(getString(R.string.ai_test_read_video)));
        } else {
            ivDeterMinePartLogo.setVisibility(View.VISIBLE);
            flVideo.setVisibility(View.GONE);

            String path = details.getImage();
            if (StringUtils.isNotEmpty(path)) {
                // Joins the server host, the data-path string resource, the image path, "?access="
                // and the token into one image URL.
                StringBuilder builder = new StringBuilder()
                        .append(StudentApplication.getServerInfo().getServerHost())
                        .append(context.getString(R.string.student_data_data))
                        .append(path)
                        .append("?access=")
                        .append(StudentApplication.getToken());
                ivDeterMinePartLogo.setImageURI(Uri.parse(builder.toString()));
            }

            tvTips.setText(buildTipText(getString(R.string.ai_test_read)));
        }
    }

    private void playVideo() {
        // Resets the frame to full width and videoHeight before each start, undoing any
        // wrap-content size left over from full screen.
        videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
        flVideo.setLayoutParams(videoParams);
        if (videoView != null) {
            videoView.openVideo();
            videoView.start();
            // When playback ends, the play overlay appears again so the user can restart; the null
            // check covers completion after the views were unbound.
            videoView.setOnCompletionListener(iMediaPlayer -> {
                if (rlPlayVideo != null)
                    rlPlayVideo.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Wraps the tip in a builder with a d18 by d18 next-page icon span. For a 10-character tip the
     * span runs from index 8 to 10. The tip needs at least two characters, or start becomes
     * negative and setSpan rejects it.
     */
    private SpannableStringBuilder buildTipText(String tip) {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        SpannableString spannableStr = new SpannableString(tip);
        Drawable drawable = getResources().getDrawable(R.drawable.icon_next_page_guide);
        drawable.setBounds(0, 0, getResources().getDimensionPixelOffset(R.dimen.d18), getResources().getDimensionPixelOffset(R.dimen.d18));
        ImageSpan imageSpan = new ImageSpan(drawable);
        // the icon replaces the last two characters of the tip
        int start = spannableStr.length() - 2;
        int end = spannableStr.length();
        spannableStr.setSpan(imageSpan, start, end, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        spannableStringBuilder.append(spannableStr);
        return spannableStringBuilder;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {
        // Guarded by viewReady because the player is not set up before initView.
        if (!viewReady)
            return;
        if (videoView != null) {
            videoView.pause();
        }
    }

    @Override
    public void onPageVisible() {
        if (!viewReady || !visibleToUser) {
            return;
        }
        // Only items with a video start playback; the flag event below is posted either way, on
        // every visible call.
        if (StringUtils.isNotEmpty(videoPath4)) {
            playVideo();
        }
        OttoManager.getInstance().post(new FlagEvent(true, true));
    }

    @Subscribe
    public void changeFullScreen(FullScreenEvent flag) {
        // Hidden or unbuilt pages ignore the event, so only the page on screen resizes its video.
        if (!viewReady || !visibleToUser) {
            return;
        }
        // Full screen sets the height to wrap-content and calls isInPlaybackState to apply it and
        // hide the question container. Otherwise the height goes back to videoHeight and openAudio
        // applies it and shows the container.
        if (flag.isFullScreen()) {
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            isInPlaybackState();
        } else {
            videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, videoHeight);
            openAudio();
        }
    }

    /**
     * Applies the videoParams set by changeFullScreen, so that field must be assigned first. The
     * parent must be a DeterMineToReviewReadingFragment, or the cast fails.
     */
    @Override
    public void isInPlaybackState() {
        if (!visibleToUser)
            return;

        llContainer.setVisibility(View.GONE);
        flVideo.setLayoutParams(videoParams);
        // Removes the VideoTouchListener that setListener attached. The same happens in openAudio,
        // so the listener works only until the first full-screen change.
        flVideo.setOnTouchListener(null);
        DeterMineToReviewReadingFragment readingFragment = (DeterMineToReviewReadingFragment) getParentFragment();
        readingFragment.updateNavigation(true);
    }

    @Override
    public void openAudio() {
        if (!visibleToUser)
            return;

        llContainer.setVisibility(View.VISIBLE);
        flVideo.setLayoutParams(videoParams);
        flVideo.setOnTouchListener(null);
        DeterMineToReviewReadingFragment readingFragment = (DeterMineToReviewReadingFragment) getParentFragment();
        readingFragment.updateNavigation(false);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Only a visible page with a video has a live player here; the position is read before
        // stopPlayback and release, while the player still exists.
        if (visibleToUser && StringUtils.isNotEmpty(videoPath4)) {
            if (videoView != null) {
                videoView.pause();
                savedPosition = videoView.getCurrentPosition();
                videoView.stopPlayback();
                videoView.release(true);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (visibleToUser) {
            if (videoView != null) {
                // Reopens the player released in onPause and seeks to savedPosition; it plays
                // again only when the view's autoStart flag is set.
                if (StringUtils.isNotEmpty(videoPath4)) {
                    videoView.openVideo();
                    videoView.seekTo(savedPosition);
                    if (videoView.autoStart) {
                        videoView.start();
                    }
                }
            }
        }
    }

    @Override
    public void onProgress(int position) {
        // Passes each progress callback on to the controller so its progress display follows
        // playback.
        videoController.updateProgress(position);
    }

    @Override
    public void setListener() {
        flVideo.setOnTouchListener(new VideoTouchListener(this));
        RxView.clicks(rlPlayVideo)
                .throttleFirst(3000L, TimeUnit.MILLISECONDS)
                .subscribe(o -> {
                    rlPlayVideo.setVisibility(View.GONE);
                    videoView.start();
                }, Logger::reportThrowable);
    }
}
