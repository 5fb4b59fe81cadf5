/*
 * Drives the comment screen. It issues CommentApi requests with one callback object per request,
 * runs file downloads on the TaskManager pool with listeners that update the view, uploads a
 * recorded voice file through OSS, and pulls a thumbnail frame from a downloaded file. The static
 * accessors let the separate callback classes in this package reach the view, string resources and
 * context. hideLoading shuts down the same pool that showDownload and showDownloadFor submit to.
 */
package app.presenter2;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;

import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssPolicy;

import app.api.CommentApi;
import app.api.OssService;
import app.presenter2.OssUploader;
import app.log.CrashReporter;
import app.net.AudioPaths;
import app.presenter.LessonView2;
import app.ui.contract.CommentView;
import app.util.AnalyticsTracker;
import app.util.Logger;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * @Title: ForeignCommentPresenter.java
 * @Package app.presenter2
 * @Description: 外教点评模块presenter
 */
public class ForeignCommentPresenter extends OssUploader implements LessonView2 {

    public CommentApi model;

    public CommentView view;

    /**
     * Requests an OSS upload policy from the server when no usable cached one exists; created once
     * per presenter.
     */
    public OssService ossUploader;

    public ForeignCommentPresenter(CommentView view, CommentApi model) {
        super();
        this.view = view;
        this.model = model;
        ossUploader = new OssService();
    }

    @Override
    public void onStart() {
        // Without network the request is skipped and only a tip is shown, so no loading dialog is
        // opened.
        if (StudentApplication.checkNetwork()) {
            //外教点评 显示loading窗口
            view.showLoadingDialog("");
            model.fetchCommentTags(new CommentTagCallback(this));
        } else {
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    @Override
    public void showLesson(String downUrl) {

        view.showLoadingDialog("");
        model.fetchCommentContent(downUrl, new CommentCallback(this));
    }

    @Override
    public void showSchedule(String outFile) {
        File file = new File(outFile);
        if (!file.exists()) {
            return;
        }
        // Frame extraction reads the file off the calling thread; any failure is reported instead
        // of thrown.
        new Thread(() -> {
            MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
            try {
                // 获取第一帧图片
                mediaMetadataRetriever.setDataSource(outFile);
                // getFrameAtTime takes microseconds, so 1000 asks for the frame near the 1 ms
                // mark.
                Bitmap bitmap = mediaMetadataRetriever.getFrameAtTime(1000);
                view.showCommentImage(bitmap);
            } catch (Exception e) {
                CrashReporter.reportException(e);
            } finally {
                try {
                    // Released in finally so the retriever is freed even when setDataSource or
                    // frame extraction fails; a failing release is reported separately so it
                    // cannot escape the thread.
                    mediaMetadataRetriever.release();
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }
            }
        }).start();
    }

    @Override
    public void hideLoading() {
        // Shuts down the TaskManager pool used by showDownload and showDownloadFor rather than
        // hiding any dialog.
        TaskManager.getPoolProxy().shutdown();
    }

    @Override
    public void onRetry() {
        if (StudentApplication.checkNetwork()) {
            view.showLoadingDialog("");
            // Builds the OSS object path from a fixed folder name and the current student id; the
            // local file to upload comes from AudioPaths.
            String mp3 = buildImagePath("foreignevatuation", String.valueOf(StudentApplication.getStudentId()));
            OssPolicy policy = loadAvatarPolicy();
            String pcmPath = AudioPaths.getRawMp3Path();
            // The cached policy is used only when both it and its OSS config are present;
            // otherwise the object path and local file are handed to OssPolicyCallback along with
            // the server policy request.
            if (policy != null && policy.getOssConfig() != null) {
                uploadFile(policy, mp3, pcmPath, "audio/mp3");
            } else {
                trackDebugMessage("外教点评发送语音读取本地阿里云配置信息失败开始请求服务器配置信息");
                ossUploader.loadOssPolicy(mp3, new OssPolicyCallback(this, mp3, pcmPath));
            }
        } else {
            view.onTip(getString2(R.string.network_unavailable));
        }
    }

    // 供回调类使用的访问方法
    public static CommentView getView(ForeignCommentPresenter presenter) {
        return presenter.view;
    }

    public static String resolveString(ForeignCommentPresenter presenter, int res) {
        return presenter.getString2(res);
    }

    public static String stringOf(ForeignCommentPresenter presenter, int res) {
        return presenter.getString2(res);
    }

    public static String textOf(ForeignCommentPresenter presenter, int res) {
        return presenter.getString2(res);
    }

    public static String loadString(ForeignCommentPresenter presenter, int res) {
        return presenter.getString2(res);
    }

    public static Context appContextOf(ForeignCommentPresenter presenter) {
        return presenter.context;
    }

    public static Context contextOf(ForeignCommentPresenter presenter) {
        return presenter.context;
    }

    @Override
    public void saveLesson(int evaluType, String studentId, String lessonType, String teachDate, String releasedId, String releasedName,
                           String img, String replayPath, String replayId, String courseName, String developingId) {
        // Forwards all eleven fields unchanged; unlike onStart, showLesson and showDetail, no
        // loading dialog is shown here.
        model.submitQuestion(evaluType, studentId, lessonType, teachDate, releasedId, releasedName,
                img, replayPath, replayId, courseName, developingId, new CommentVoiceCallback(this));
    }

    @Override
    public void performUpload(OSSFile ossFile) {
        ossFile.uploadInBackground(new VoiceUploadCallback(this));
    }

    @Override
    public void showDetail(String courseName, String id, String developingName, String teacherName, String startDate, String endDate) {
        view.showLoadingDialog("");
        // The comment id goes both to the request and to CommentContentCallback.
        model.submitTeacherComment(courseName, id, developingName, teacherName, startDate, endDate, new CommentContentCallback(this, id));
    }

    @Override
    public void showDownload(DLTask task) {
        task.setListener(new AudioDownloadListener());
        TaskManager.getPoolProxy().execute(task);
    }

    @Override
    public void showDownloadFor(DLTask task, String foreign) {
        // The listener stores the second argument as downUrl; its success path hides the dialog
        // and starts thumbnail extraction from the task's save directory.
        task.setListener(new ProgressDownloadListener(task, foreign));
        TaskManager.getPoolProxy().execute(task);
    }

    public static void logDebugMessage(ForeignCommentPresenter presenter, String message) {
        presenter.trackDebugMessage(message);
    }

    private void trackDebugMessage(String message) {
        Map<String, Object> properties = new HashMap<String, Object>();
        properties.put("debug_message", message);
        AnalyticsTracker.getInstance().trackEventWithProperties("track", "alvodex_debug", properties);
    }


    /**
     * Tracks one download's progress for the view; tempSize belongs to the listener, so each task
     * needs its own instance.
     */
    class ProgressDownloadListener implements ProgressListener {

        public DLTask task;

        public String downUrl;

        public long tempSize = 0;

        public ProgressDownloadListener(DLTask task, String downUrl) {
            this.task = task;
            this.downUrl = downUrl;

        }

        @Override
        public void fail(DLTask dlTask) {
            view.showCommentSubmitted();
        }

        @Override
        public void success(DLTask dlTask) {
            // The save directory comes from the task given at construction, not from the dlTask
            // argument.
            String outFile = task.getSaveDir();
            view.hideLoadingDialog();
            view.showCommentEmpty();
            showSchedule(outFile);
        }

        @Override
        public void update(long currSize, long totalSize) {

            // The total goes to setCommentPage and the running sum of currSize values to
            // setCommentCount. With updates of 100 and then 200, the count shown is 300. Both
            // longs are narrowed to int.
            view.setCommentPage((int) totalSize);
            tempSize += currSize;
            view.setCommentCount((int) tempSize);

        }
    }

    class AudioDownloadListener implements ProgressListener {
        public AudioDownloadListener() {
        }

        @Override
        public void fail(DLTask dlTask) {
            Logger.logInfo("音频下载失败url:" + dlTask.getUrl());
        }

        @Override
        public void success(DLTask dlTask) {
            getView(ForeignCommentPresenter.this).refreshComments();
        }

        @Override
        public void update(long l, long l1) {
            Logger.logInfo("正在下载");

        }
    }

    /**
     * These accessors call getString, whereas resolveString and its siblings call getString2.
     */
    static String getStringByKey(ForeignCommentPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringById(ForeignCommentPresenter p, int resId) {
        return p.getString(resId);
    }

    static String getStringRes(ForeignCommentPresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getAppContext(ForeignCommentPresenter p) {
        return p.context;
    }

    static String getStringByCode(ForeignCommentPresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getContext(ForeignCommentPresenter p) {
        return p.context;
    }
}
