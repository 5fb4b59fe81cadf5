/*
 * Drives medal sharing for an image-share view. It downloads share media and audio through
 * TaskManager's pool, takes a preview frame from downloaded video, reports shares and claims
 * through MedalApi, and builds the share payload. Downloads report back through inner
 * ProgressListener classes that pass the item index to the view, so the view can tell parallel
 * shares apart. Network calls answer asynchronously through callback objects that receive this
 * presenter.
 */
package app.presenter2;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.os.Handler;

import cn.selvonia.commons.http.TaskManager;
import cn.selvonia.commons.http.interfaces.ProgressListener;
import cn.selvonia.commons.http.model.DLTask;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.CommentMedalBean;
import com.alvodex.stu.model.ShareMedalBean;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.api.MedalApi;
import app.core.speech.BasePresenter;
import app.log.CrashReporter;
import app.presenter.DownloadShareView;
import app.ui.contract.ImageShareView;
import app.util.Logger;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class MedalSharePresenter extends BasePresenter implements DownloadShareView {

    public final ImageShareView view;
    public final MedalApi service;

    public MedalSharePresenter(ImageShareView view) {
        this.view = view;
        // Each presenter creates its own MedalApi rather than taking one in.
        this.service = new MedalApi();
    }

    public static ImageShareView getView(MedalSharePresenter presenter) {
        return presenter.view;
    }

    /**
     * Returns at once when the file is missing. Otherwise, frame extraction runs on a new thread,
     * so showShareImage is called from that worker thread rather than from the main thread.
     */
    @Override
    public void showDownloadRate(String filePath, int index) {
        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }
        new Thread(() -> {
            // 创建一个 MediaMetadataRetriever对象
            MediaMetadataRetriever retriever = new MediaMetadataRetriever();
            try {
                // 设置数据源
                retriever.setDataSource(filePath);
                // 获取 1 毫秒处的帧图
                Bitmap bitmap = retriever.getFrameAtTime(1000L);
                view.showShareImage(bitmap, index);
            } catch (Exception e) {
                // Any extraction error goes to the crash reporter, and the view then gets no call.
                CrashReporter.reportException(e);
            } finally {
                try {
                    // release runs in finally, so the retriever is freed even after an error. Its
                    // own exception is reported rather than thrown.
                    retriever.release();
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                }
            }
        }).start();
    }

    @Override
    public void directClaimResult(String videoId) {
        service.directClaimResult(new ClaimAwardCallback3(this, videoId));
    }

    @Override
    public void onDownloadProgress(DLTask task, String type, int index) {
        // new Handler() binds to the calling thread's Looper, so this must be called on a thread
        // that has one, such as the main thread. After 200 ms, the share listener is attached and
        // the task is queued on the pool.
        new Handler().postDelayed(() -> {
            task.setListener(new ShareDownloadListener(task, index));
            TaskManager.getPoolProxy().execute(task);
        }, 200L);
    }

    @Override
    public void shareMedal(String courseId, String imageName) {
        // The report body is JSON built from a ShareSuccessInfo holding the literal "url" and the
        // course id. It is sent with the share type LESSON_MEDAL.
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo("url", courseId);
        String jsonResult = GsonU.string(shareSuccessInfo);
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), jsonResult);
        service.reportMedalShareSuccess(body, "LESSON_MEDAL", new ErrorOnlyCallback4(this));
    }

    @Override
    public void onDownloadTask(DLTask task) {
        // Audio downloads only log progress and tell the view once the download has finished.
        task.setListener(new AudioDownloadListener());
        TaskManager.getPoolProxy().execute(task);
    }

    @Override
    public void claimMedal(String courseId, int medalId) {
        service.setMedalHasLooked2(courseId, medalId, new ErrorOnlyCallback3(this));
    }

    @Override
    public void showCommentMedal(CommentMedalBean commentMedalBean, String medalVideo) {
        // context is inherited from BasePresenter.
        String description = context.getString(R.string.medal_share_desc);
        String title = context.getString(R.string.medal_share_title3);
        ShareMedalBean shareMedalBean = new ShareMedalBean();
        shareMedalBean.setTitle(title);
        shareMedalBean.setDescription(description);
        shareMedalBean.setImageName("image-share.png");
        shareMedalBean.setCourse_id(commentMedalBean.getCourseId());
        shareMedalBean.setCourse_name(commentMedalBean.getCourseName());
        shareMedalBean.setCover(commentMedalBean.getCover());
        shareMedalBean.setShare_type("LESSON_MEDAL");
        // Knowledge and video are set only when non-empty, so otherwise the bean keeps its default
        // values.
        if (StringUtils.isNotEmpty(commentMedalBean.getKnowledge())) {
            shareMedalBean.setKnowledge(commentMedalBean.getKnowledge());
        }
        if (StringUtils.isNotEmpty(medalVideo)) {
            shareMedalBean.setVideo(medalVideo);
        }
        shareMedalBean.setMedals(commentMedalBean.getMedalsRecord());
        // The same title and description are also handed to OssUrlCallback.
        service.shareMedal2(shareMedalBean, new OssUrlCallback(this, title, description));
    }

    /**
     * Listener for share downloads. It forwards a running progress total for one index and, on
     * success, both shares the saved file and starts frame extraction for it.
     */
    class ShareDownloadListener implements ProgressListener {

        public DLTask task;
        public final int index;
        /**
         * Running total of every bytesRead reported, passed to the view with the content length.
         * For example, chunks of 4096 and 2048 give 6144.
         */
        public long bytesDone = 0;

        public ShareDownloadListener(DLTask task, int index) {
            this.task = task;
            this.index = index;
        }

        @Override
        public void update(long bytesRead, long contentLength) {
            bytesDone = bytesDone + bytesRead;
            view.onDownloadProgress(bytesDone, contentLength, index);
        }

        @Override
        public void success(DLTask task) {
            // Uses the task captured in the constructor, not the argument.
            String saveDir = this.task.getSaveDir();
            view.shareImage(saveDir, index);
            showDownloadRate(saveDir, index);
        }

        @Override
        public void fail(DLTask task) {
            view.onShareFailed(index);
        }
    }

    /**
     * Same shape as ShareDownloadListener, but it ignores progress and only reports the saved path
     * through onImageSaved.
     */
    class DownloadListener implements ProgressListener {

        public DLTask task;
        public final int index;
        public long bytesDone = 0;

        public DownloadListener(DLTask task, int index) {
            this.task = task;
            this.index = index;
        }

        @Override
        public void update(long bytesRead, long contentLength) {
        }

        @Override
        public void success(DLTask task) {
            String saveDir = this.task.getSaveDir();
            view.onImageSaved(saveDir, index);
        }

        @Override
        public void fail(DLTask task) {
            view.onShareFailed(index);
        }
    }

    class AudioDownloadListener implements ProgressListener {
        public AudioDownloadListener() {
        }

        @Override
        public void update(long bytesRead, long contentLength) {
            Logger.logInfo("正在下载");
        }

        @Override
        public void success(DLTask task) {
            view.onShareFinished();
        }

        @Override
        public void fail(DLTask task) {
            // A failed audio download is only logged with its URL, and the view gets no call.
            Logger.logInfo("音频下载失败url:" + task.getUrl());
        }
    }
}
