/*
 * Shows one student question and its comment card, driven by a presenter. The presenter calls back
 * through the CommentView methods to bind content, report downloads, and show the rating dialog.
 * Every bind goes through applyStatus, which maps the card's status to container visibility via
 * bindContent, and may start downloading the answer video. Shared flags tie the screen together:
 * videoDownloading, videoReady and downloadCancelled track the video download, goodClicked tracks
 * the praise tap, and commentSent tracks whether the caller must be told of a change. Audio uses
 * two VoicePlayer instances, one for the ask voice and one for the question voice.
 */
package com.alvodex.stu.ui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.animation.ScaleAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CommentContent;
import com.alvodex.stu.model.CommentTag;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.ui.callback.ChatCommentRunnable;
import app.ui.callback.ChatCommentScrollListener;
import app.ui.contract.CommentView;
import app.presenter.LessonView2;
import app.net.AudioPaths;
import app.net.RecordPaths;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.FileUtil;
import app.util.AppCache;
import app.dialog.CommentTeacherDialog;
import app.di.component.AppComponent;
import app.di.component.ChatCommentComponentImpl;
import app.student.core.voice.VoicePlayer;
import app.di.ChatCommentModule;
import app.student.core.event.CommentChangedEvent;

import java.io.File;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.schedulers.Schedulers;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ChatCommentActivity extends BaseActivity implements CommentView {
    /**
     * Result code set in onBackPressed when a comment was sent here, so the calling screen can
     * tell the data changed.
     */
    public static final int RESULT_CHANGED = 10;
    @Inject
    public LessonView2 presenter;


    /**
     * Builds the injection component with this activity as the view and fills presenter. initView
     * and every click handler call presenter, so injection must have happened before them.
     */
    @Override
    public void handleResult(AppComponent appComponent) {
        ChatCommentComponentImpl.builder()
                .setComponent(appComponent)
                .setDependency(new ChatCommentModule(this))
                .build()
                .inject(this);
    }

    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_left)
    public TextView tvLeft;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.container_status_btn)
    public RelativeLayout containerStatusBtn;
    @BindView(R.id.chat_content_iv)
    public ImageView chattingContentIv;
    @BindView(R.id.pb_video)
    public ProgressBar pbVideo;
    @BindView(R.id.rl_container_title)
    public RelativeLayout rlContainerTitle;
    @BindView(R.id.iv_student_head_title)
    public SimpleDraweeView ivStudentHeadTitle;
    @BindView(R.id.tv_time_title)
    public TextView tvTimeTitle;
    @BindView(R.id.tv_course_title)
    public TextView tvCourseTitle;
    @BindView(R.id.rl_container_audio)
    public RelativeLayout rlContainerAudio;
    @BindView(R.id.ll_container_audio)
    public RelativeLayout llContainerAudio;
    @BindView(R.id.iv_voice)
    public ImageView ivVoice;
    @BindView(R.id.tv_audio_time)
    public TextView tvAudioTime;
    @BindView(R.id.tv_hint)
    public TextView tvHint;
    @BindView(R.id.ll_gq)
    public LinearLayout llGq;
    @BindView(R.id.iv_student_head)
    public SimpleDraweeView ivStudentHead;
    @BindView(R.id.tv_time_gq)
    public TextView tvTimeGq;
    @BindView(R.id.tv_my_answer)
    public TextView tvMyAnswer;
    @BindView(R.id.tv_hint_gq)
    public TextView tvHintGq;
    @BindView(R.id.iv_teacher_head)
    public SimpleDraweeView ivTeacherHead;
    @BindView(R.id.ll_content)
    public LinearLayout activityCommentCourse;
    @BindView(R.id.rl_container_video)
    public RelativeLayout rlContainerVideo;
    @BindView(R.id.iv_video_play)
    public ImageView ivVideoPlay;
    @BindView(R.id.tv_video_size)
    public TextView tvVideoSize;
    @BindView(R.id.tv_video_time_length)
    public TextView tvVideoTimeLength;
    @BindView(R.id.tv_video_time)
    public TextView tvVideoTime;
    @BindView(R.id.ib_video_cancle)
    public ImageButton ibVideoCancle;
    @BindView(R.id.rl_container_btn)
    public RelativeLayout rlContainerBtn;
    @BindView(R.id.ib_chat_good)
    public ImageButton ibGood;
    @BindView(R.id.ib_more)
    public ImageButton ibMore;
    @BindView(R.id.rl_container_good)
    public RelativeLayout rlContainerGood;
    @BindView(R.id.iv_student_head_good)
    public SimpleDraweeView ivStudentHeadGood;
    @BindView(R.id.tv_reply_text)
    public TextView tvReplyText;
    @BindView(R.id.tv_time_reply)
    public TextView tvTimeReply;
    @BindView(R.id.iv_student_head_reply)
    public SimpleDraweeView ivStudentHeadReply;
    @BindView(R.id.rl_container_text)
    public RelativeLayout rlContainerText;
    @BindView(R.id.tv_time_good)
    public TextView tvTimeGood;
    @BindView(R.id.rl_container)
    public LinearLayout rlContainer;
    @BindView(R.id.iv_line)
    public ImageView ivLine;
    @BindView(R.id.sv_group)
    public ScrollView svGroup;
    @BindView(R.id.iv_reply_good)
    public ImageView ivReplyGood;
    @BindView(R.id.ll_container_question_audio)
    public RelativeLayout llContainerQuestionAudio;
    @BindView(R.id.iv_student_question_head)
    public SimpleDraweeView ivStudentQuestionHead;
    @BindView(R.id.rl_container_question_audio)
    public RelativeLayout rlContainerQuestionAudio;
    @BindView(R.id.iv_question_voice)
    public ImageView ivQuestionVoice;
    @BindView(R.id.tv_audio_question_time)
    public TextView tvAudioQuestionTime;
    public CommentTeacherDialog commentTeacherDialog;

    /**
     * Arguments read in getArgs; courseId and commentCardId decide which loading path initView
     * takes.
     */
    public String commentCardId;
    public String courseName = "";
    public String lessonCode;
    public String courseId;
    public String questionName;
    public boolean commentSent;
    public String cloudUrl;
    public String courseType;
    public String courseDifficult;
    public long recordDuration;
    public String titleVoiceMd5;
    public String commentCover;
    /**
     * Defaults to 1, and getArgs also falls back to 1 when the key is absent; it is passed through
     * unchanged to saveLesson.
     */
    public int titleType = 1;

    /**
     * Missing keys give null for strings and 0 for recordDuration; courseName is overwritten with
     * null when absent, replacing its empty-string default. The duration is read under the key
     * "recordDuring".
     */
    @Override
    public void getArgs(Bundle args) {
        commentCardId = args.getString("comment_card_id");
        courseName = args.getString("courseName", null);
        courseId = args.getString("courseId", null);
        questionName = args.getString("questionName", null);
        commentCover = args.getString("commentCover");
        recordDuration = args.getLong("recordDuring");
        courseType = args.getString("courseType");
        courseDifficult = args.getString("courseDifficult");
        titleType = args.getInt("titleType", 1);
        titleVoiceMd5 = args.getString("titleVoiceMd5");
    }

    /**
     * The two voice players are created here because setListener registers them as click
     * listeners. If both a card id and a course id are present, both branches run, and the second
     * leaves the text "finish" button showing instead of the back arrow.
     */
    @Override
    public void initView() {
        commentSent = false;
        ivLine.setVisibility(View.GONE);
        askVoicePlayer = new VoicePlayer(ivVoice);
        questionVoicePlayer = new VoicePlayer(ivQuestionVoice);
        if (commentCardId != null) {
            tvLeft.setVisibility(View.GONE);
            ibHeaderBack.setVisibility(View.VISIBLE);
            tvHeaderTitle.setText(courseName);
            presenter.showLesson(commentCardId);
        }
        if (!com.ta.utdid2.android.utils.StringUtils.isEmpty(courseId)) {
            tvLeft.setVisibility(View.VISIBLE);
            ibHeaderBack.setVisibility(View.GONE);
            tvLeft.setText(getString(R.string.finish));
            tvLeft.setTextColor(getResources().getColor(R.color.c_f0b801));
            tvHeaderTitle.setText(courseName);
            presenter.onRetry();
        }

    }

    /**
     * Runs when the answer-video download completes. It clears the downloading flag, hides the
     * progress bar and cancel button, and sets videoReady so a later play skips the file-size
     * check.
     */
    @Override
    public void showCommentEmpty() {
        runOnUiThread(() -> {
            videoDownloading = false;
            ivVideoPlay.setEnabled(true);
            pbVideo.setVisibility(View.GONE);
            ibVideoCancle.setVisibility(View.GONE);
            videoReady = true;
        });
    }

    /**
     * Re-enables the praise and more buttons that the click handlers disabled while a request was
     * in flight.
     */
    @Override
    public void hideCommentInput() {
        ibGood.setEnabled(true);
        ibMore.setEnabled(true);
    }

    @Override
    public void hideCommentEmpty() {
        ibGood.setEnabled(true);
        ibMore.setEnabled(true);
    }

    @Override
    public void refreshComments() {
        runOnUiThread(new ChatCommentRunnable(ChatCommentActivity.this));
    }

    public void postRefreshEvent() {
        OttoManager.getInstance().post(new CommentChangedEvent());
    }

    /**
     * Receives the uploaded file's URL and saves the lesson title with it. The duration is turned
     * into a string by concatenation, for example 30 becomes "30".
     */
    @Override
    public void showCommentTitle(String url) {
        cloudUrl = url;
        Logger.logInfo("上传阿里云成功");
        //保存课程标题的信息
        presenter.saveLesson(titleType, titleVoiceMd5, lessonCode, questionName, courseId, courseName, commentCover, cloudUrl, recordDuration + "", courseType, courseDifficult);
    }

    /**
     * Runs when the video download ends without success. downloadCancelled, set by the cancel
     * button, chooses between the cancelled and the failed message; the progress bar is reset to
     * 0.
     */
    @Override
    public void showCommentSubmitted() {
        runOnUiThread(() -> {
            videoDownloading = false;
            if (downloadCancelled) {
                onTip(getString(R.string.download_cancle));
            } else {
                onTip(getString(R.string.download_failed2));
            }
            pbVideo.setProgress(0);
            ivVideoPlay.setEnabled(true);
            pbVideo.setVisibility(View.GONE);
            ibVideoCancle.setVisibility(View.GONE);
        });
    }

    /**
     * Progress and maximum of the video download bar; both are posted to the UI thread because the
     * presenter may call them from another thread.
     */
    @Override
    public void setCommentCount(int count) {
        runOnUiThread(() -> {
            pbVideo.setProgress(count);
        });
    }

    @Override
    public void setCommentPage(int total) {
        runOnUiThread(() -> {
            pbVideo.setMax(total);
        });
    }

    /**
     * The result code is set before finish() so it reaches the caller.
     */
    @Override
    public void onBackPressed() {
        if (commentSent) {
            setResult(RESULT_CHANGED);
        }
        finish();
        super.onBackPressed();
    }

    /**
     * Stops whichever voice is playing so audio does not continue once the screen is no longer in
     * front.
     */
    @Override
    public void onPause() {
        if (askVoicePlayer != null && askVoicePlayer.playing) {
            askVoicePlayer.stop();
        }
        if (questionVoicePlayer != null && questionVoicePlayer.playing) {
            questionVoicePlayer.stop();
        }
        super.onPause();
    }

    /**
     * Each click stream uses throttleFirst(500 ms), so further taps within half a second of an
     * accepted one are dropped. Errors go to Logger instead of ending the app.
     */
    @Override
    public void setListener() {

        rlContainerAudio.setOnClickListener(askVoicePlayer);
        rlContainerQuestionAudio.setOnClickListener(questionVoicePlayer);

        // Both rating buttons are disabled until the presenter calls back through
        // hideCommentInput, hideCommentEmpty, showCommentTag or showCommentLiked, all of which
        // re-enable them.
        RxView.clicks(ibMore)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    ibMore.setEnabled(false);
                    ibGood.setEnabled(false);
                    presenter.onStart();
                }, Logger::reportThrowable);
        // Sets goodClicked so the next bind that shows praise tags plays the praise animation
        // once. The request sends the fixed good code with null bad-tag fields.
        RxView.clicks(ibGood)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    goodClicked = true;
                    ibMore.setEnabled(false);
                    ibGood.setEnabled(false);
                    presenter.showDetail(commentContent.getId(), "codegood1", null, null, null, String.valueOf(StudentApplication.getStudentId()));
                }, Logger::reportThrowable);
        RxView.clicks(ivVideoPlay)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    playAnswerVideo(false);
                }, Logger::reportThrowable);
        // Only flags the cancel and asks the presenter to stop; the UI reset happens in
        // showCommentSubmitted, which reads the flag to pick its message.
        RxView.clicks(ibVideoCancle)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    downloadCancelled = true;
                    presenter.hideLoading();
                }, Logger::reportThrowable);
        RxView.clicks(tvLeft)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::reportThrowable);
        RxView.clicks(ibHeaderBack)
                .throttleFirst(500, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    onBackPressed();
                }, Logger::reportThrowable);

    }

    public CommentContent commentContent;

    /**
     * Maps a status to the containers shown. 100, 200 and 300 show only the question; 500 adds the
     * timeout hint; 400 adds the answer video and the rating buttons; 600 adds the answer video
     * and the student's rating. 400 and 600 also call playAnswerVideo(true), which only starts a
     * download if the local video is not usable. Any other status leaves the layout unchanged.
     */
    private void applyStatus(CommentContent comment) {
        switch (comment.getStatus()) {
            case 100:
                bindContent(comment, true, false, false, false, false);
                break;
            case 200:
                bindContent(comment, true, false, false, false, false);
                break;
            case 300:
                bindContent(comment, true, false, false, false, false);
                break;
            case 500:
                bindContent(comment, true, true, false, false, false);
                break;
            case 400:
                bindContent(comment, true, false, true, true, false);
                playAnswerVideo(true);
                break;
            case 600:
                bindContent(comment, true, false, true, false, true);
                playAnswerVideo(true);
                break;
        }
    }


    /**
     * The card is stored before binding because the click handlers and playAnswerVideo read
     * commentContent. If an ask-voice path is set and its MP3 is not on disk, a download into that
     * file is queued; the question voice is then handled separately.
     */
    @Override
    public void showComment(CommentContent comment) {
        commentContent = comment;
        applyStatus(comment);
        tvHeaderTitle.setText(comment.getCourseName());
        if (!StringUtils.isEmpty(commentContent.getAskVoicePath())) {
            String path = AudioPaths.getMp3PathByName(commentContent.getAskVoicePath());
            if (!new File(path).exists()) {
                String url = "http://avatars.example/" + commentContent.getAskVoicePath();
                DLTask task = new DLTask();
                task.setUrl(url);
                task.setSaveDir(path);
                presenter.showDownload(task);
            }
        }
        downloadQuestionVoice();
    }

    /**
     * Called after the student's comment was submitted. commentSent makes onBackPressed report
     * RESULT_CHANGED, and the CommentChangedEvent posted through OttoManager tells other
     * subscribers to refresh.
     */
    @Override
    public void removeComment(CommentContent comment) {
        onTip(getString(R.string.text_send_success));
        commentSent = true;
        runOnUiThread(() -> {
            commentContent = comment;
            downloadQuestionVoice();
            applyStatus(commentContent);
            postRefreshEvent();
        });
    }

    /**
     * Opens the dialog listing the bad-review tags. It can be dismissed with back but not by
     * touching outside. Choosing a tag sends its English name, name and code with a null good
     * code, the reverse of the praise request.
     */
    @Override
    public void showCommentTag(CommentTag commentTag) {
        ibGood.setEnabled(true);
        ibMore.setEnabled(true);
        commentTeacherDialog = new CommentTeacherDialog(ChatCommentActivity.this, commentTag.getF_BAD_REVIEW());
        commentTeacherDialog.setContentClickable(true).setCanceledOnTouchOutside(false);
        commentTeacherDialog.setCancelable(true);
        commentTeacherDialog.show();
        commentTeacherDialog.setListener(data ->
                presenter.showDetail(commentContent.getId(), null, data.getTagNameEn(), data.getTagName(), data.getTagCode(), String.valueOf(StudentApplication.getStudentId())));
    }

    /**
     * Stores the updated card, re-enables the buttons and rebinds. If goodClicked was set,
     * bindContent plays the praise animation here.
     */
    @Override
    public void showCommentLiked(CommentContent comment, boolean liked) {
        commentContent = comment;
        ibGood.setEnabled(true);
        ibMore.setEnabled(true);
        applyStatus(comment);
        postRefreshEvent();
    }


    @Override
    public void showCommentImage(Bitmap bitmap) {
        runOnUiThread(() -> chattingContentIv.setImageBitmap(bitmap));
    }

    /**
     * goodClicked is consumed by bindContent; downloadCancelled is reset at each new video
     * download; videoDownloading keeps the progress bar visible through hideAllContainers;
     * videoReady lets playAnswerVideo trust an existing file.
     */
    public boolean goodClicked = false;
    public boolean downloadCancelled = false;
    public boolean videoDownloading = false;
    public VoicePlayer askVoicePlayer;
    public VoicePlayer questionVoicePlayer;
    public boolean videoReady = false;

    /**
     * Resets the layout so each bind starts from nothing visible. The progress bar and cancel
     * button are kept while a video download runs, so rebinding mid-download does not hide its
     * progress.
     */
    private void hideAllContainers() {
        rlContainerTitle.setVisibility(View.GONE);
        rlContainerAudio.setVisibility(View.GONE);
        tvHint.setVisibility(View.GONE);
        llGq.setVisibility(View.GONE);
        rlContainerVideo.setVisibility(View.GONE);
        rlContainerBtn.setVisibility(View.GONE);
        rlContainerGood.setVisibility(View.GONE);
        rlContainerText.setVisibility(View.GONE);
        rlContainerQuestionAudio.setVisibility(View.GONE);
        if (!videoDownloading) {
            pbVideo.setVisibility(View.GONE);
            ibVideoCancle.setVisibility(View.GONE);
        }
    }


    /**
     * Grows the praise icon from scale 0 to 1 over 2000 ms. setFillAfter keeps the full size once
     * the animation ends.
     */
    private void playGoodAnimation() {
        ivReplyGood.setVisibility(View.INVISIBLE);
        ScaleAnimation scaleAnimation = new ScaleAnimation(0, 1, 0, 1);
        scaleAnimation.setDuration(2000);
        scaleAnimation.setFillAfter(true);
        scaleAnimation.setAnimationListener(new ChatCommentScrollListener(this));
        ivReplyGood.startAnimation(scaleAnimation);
    }

    /**
     * Points the question player at the local MP3 named by the question code and gives it the view
     * where it shows the duration.
     */
    private void showQuestionVoice() {
        if (commentContent == null) {
            return;
        }
        String path = AudioPaths.getNamedMp3Path(commentContent.getQuestionCode());
        if (questionVoicePlayer != null) {
            questionVoicePlayer.setAudioPath(path);
        }
        if (questionVoicePlayer != null) {
            questionVoicePlayer.setTimeView(tvAudioQuestionTime);
        }
    }

    /**
     * Tries three sources in order. If the named MP3 already exists, the player is set up
     * directly. If a cached copy exists, it is copied there first. Otherwise a download to that
     * path is queued. An empty question code skips all of this.
     */
    private void downloadQuestionVoice() {
        String questionCode = commentContent.getQuestionCode();
        if (StringUtils.isNotEmpty(questionCode))

        {
            String path = AudioPaths.getNamedMp3Path(questionCode);
            if (!new File(path).exists()) {
                String src = AppCache.getSaveFilePath(questionCode);
                if (new File(src).exists()) {
                    FileUtil.copyFile(src, path);
                    showQuestionVoice();
                } else {
                    // The file is fetched from the configured server host for this course, with
                    // the access token as a query parameter.
                    String url = StudentApplication.getInstance().getServerHost() + "student/publication/" + commentContent.getCourseId() + "/data/16842789?access_token=" + StudentApplication.getAccessToken();
                    DLTask task = new DLTask();
                    task.setUrl(url);
                    task.setSaveDir(path);
                    presenter.showDownload(task);
                }
            } else {
                showQuestionVoice();
            }
        }

    }

    /**
     * With playOrCheck false, a usable file opens CommentVideoPlayActivity. With true, a usable
     * file does nothing. Either way, an unusable file starts a download. Before the first
     * completed download, a file counts as usable only if its size equals the recorded answer
     * size; for example, 1048576 bytes on disk and 1048576 recorded means it plays, while 524288
     * on disk means it is downloaded again.
     */
    private void playAnswerVideo(boolean playOrCheck) {
        String remote = "http://avatars.example/" + commentContent.getAnswerVideoPath();
        String path = RecordPaths.getMp4Path(commentContent.getAnswerVideoPath());
        File file = new File(path);
        boolean canPlay;
        if (file.exists()) {
            if (videoReady) {
                canPlay = true;
            } else {
                canPlay = commentContent.getAnswerVideoSize() == FileUtil.getFileSize(path);
            }
        } else {
            canPlay = false;
        }
        if (canPlay) {
            if (!playOrCheck) {
                Bundle bundle = new Bundle();
                bundle.putString("video_url", path);
                startActivity(CommentVideoPlayActivity.class, bundle);
            }
        } else {
            // Marks the download as running and resets the cancel flag. The play button stays
            // disabled until showCommentEmpty or showCommentSubmitted re-enables it.
            videoDownloading = true;
            downloadCancelled = false;
            pbVideo.setVisibility(View.VISIBLE);
            ibVideoCancle.setVisibility(View.VISIBLE);
            DLTask task = new DLTask();
            task.setUrl(remote);
            task.setSaveDir(path);
            ivVideoPlay.setEnabled(false);
            presenter.showDownloadFor(task, commentContent.getAnswerVideoPath());
        }
    }

    //绑定content，设置各种布局显示/隐藏值
    private void bindContent(CommentContent content, boolean askContainerVisibility, boolean phTimeHeader, boolean answerContainerVisibility, boolean gkOrYbVisibility, boolean pjContainerVisibility) {

        // Hidden first so that switching, for example, from status 600 to 500 does not leave the
        // answer containers showing.
        hideAllContainers();

        if (content == null) {
            return;
        }
        // Asks the presenter about the local answer-video file, but only when the card has a video
        // path.
        if (!StringUtils.isEmpty(content.getAnswerVideoPath())) {
            String path = RecordPaths.getMp4Path(content.getAnswerVideoPath());
            presenter.showSchedule(path);
        }
        if (askVoicePlayer != null) {
            askVoicePlayer.setAudioPath(AudioPaths.getMp3PathByName(content.getAskVoicePath()));
        }
        if (askContainerVisibility) {

            // Question type 2 shows only the question audio, 3 shows the title and the audio, and
            // any other type shows only the title.
            if (content.getQuestionType() == 2) {
                rlContainerQuestionAudio.setVisibility(View.VISIBLE);
                rlContainerTitle.setVisibility(View.GONE);
            } else if (content.getQuestionType() == 3) {
                rlContainerTitle.setVisibility(View.VISIBLE);
                rlContainerQuestionAudio.setVisibility(View.VISIBLE);
            } else {
                rlContainerTitle.setVisibility(View.VISIBLE);
                rlContainerQuestionAudio.setVisibility(View.GONE);
            }

            tvCourseTitle.setText(content.getQuestionName());
            StringUtils.isEmpty(content.getStudentAskTime());
            if (!StringUtils.isEmpty(content.getStudentPicturePath())) {
                ivStudentHeadTitle.setImageURI(Uri.parse(content.getStudentPicturePath()));
                ivStudentHead.setImageURI(Uri.parse(content.getStudentPicturePath()));
                ivStudentQuestionHead.setImageURI(Uri.parse(content.getStudentPicturePath()));

            }

            rlContainerAudio.setVisibility(View.VISIBLE);
            // Seconds are followed by two apostrophes, so 12 is shown as 12''.
            tvAudioTime.setText(content.getVoiceTime() + "''");

            tvHint.setVisibility(View.VISIBLE);
        }
        if (phTimeHeader) {
            llGq.setVisibility(View.VISIBLE);
            content.getUpdateTime();
            tvHintGq.setText(getString(R.string.tv_comment_hint_gq_48));

        }
        if (answerContainerVisibility) {
            rlContainerVideo.setVisibility(View.VISIBLE);
            StringUtils.isEmpty(content.getTeacherAnswerTime());
            if (!StringUtils.isEmpty(content.getTeacherPicturePath())) {
                ivTeacherHead.setImageURI(Uri.parse(content.getTeacherPicturePath()));
            }


            // Size and duration are left untouched when zero, so a card without these values keeps
            // whatever text the views already hold.
            if (content.getAnswerVideoSize() != 0)
                tvVideoSize.setText(content.getAnswerVideoSize() + "");
            if (content.getAnswerVideoTime() != 0)
                tvVideoTimeLength.setText(DateUtils2.formatDuration(content.getAnswerVideoTime()));
        }
        if (gkOrYbVisibility) {
            rlContainerBtn.setVisibility(View.VISIBLE);
        }
        // A non-empty praise-tag list shows the praise row. Otherwise the text row shows a bad
        // tag: the second entry if the list has more than one, else the first; for example, [x, y]
        // shows y.
        if (pjContainerVisibility) {
            if (!ListU.isEmpty(content.getStudentCommentGoodTagCode())) {
                rlContainerGood.setVisibility(View.VISIBLE);
                StringUtils.isEmpty(content.getStudentCommentTeacherTime());
                if (goodClicked) {
                    goodClicked = false;
                    playGoodAnimation();
                }
                if (!StringUtils.isEmpty(content.getStudentPicturePath())) {
                    ivStudentHeadGood.setImageURI(Uri.parse(content.getStudentPicturePath()));
                }
            } else {
                rlContainerText.setVisibility(View.VISIBLE);
                if (content.getStudentCommentBadTagCode().size() > 1)
                    tvReplyText.setText(content.getStudentCommentBadTagCode().get(1));
                else
                    tvReplyText.setText(content.getStudentCommentBadTagCode().get(0));
                StringUtils.isEmpty(content.getStudentCommentTeacherTime());
                if (!StringUtils.isEmpty(content.getStudentPicturePath())) {
                    ivStudentHeadReply.setImageURI(Uri.parse(content.getStudentPicturePath()));
                }
            }
        }
        // The scroll to the bottom is delayed 50 ms and delivered on the main thread, so it runs
        // after this method returns and the visibility changes above have been applied.
        Observable.timer(50, TimeUnit.MILLISECONDS, Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.newThread())
                .subscribe(aLong -> {
                    //滚动到底部
                    svGroup.fullScroll(View.FOCUS_DOWN);
                }, Logger::reportThrowable);
    }

    /**
     * Layout inflated for this screen; all the bound ids above must exist in it.
     */
    @Override
    public int setView() {
        return R.layout.activity_comment_course;
    }
}
