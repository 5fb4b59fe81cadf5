/*
 * Drives the medal share screen. It marks medals as seen, builds and sends a share request, claims
 * a reward, reports a share success and downloads a media file. A download starts 200 ms after
 * onTaskProgress is called. Its listener reports progress, failure and success to the view, tagged
 * with the caller's click count. On success the saved file goes to onDelayUpdate, which grabs a
 * frame on a new thread and gives the bitmap to the view.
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
import com.alvodex.stu.model.MedalBean;
import com.alvodex.stu.model.ShareMedalBean;
import com.alvodex.stu.model.ShareSuccessInfo;

import app.core.speech.BasePresenter;
import app.presenter.DownloadCallback;
import app.api.MedalApi;
import app.ui.contract.CertificateView;
import app.log.CrashReporter;
import app.util.EventTracker;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 勋章分享页面
 */

public class ShareMedalPresenter extends BasePresenter implements DownloadCallback {
    /**
     * Created in the constructor and used for every request. Each request gets a callback that
     * holds this presenter.
     */
    public final MedalApi shareRepository;
    public final CertificateView view;

    public ShareMedalPresenter(CertificateView view) {
        this.view = view;
        this.shareRepository = new MedalApi();
    }

    @Override
    public void onCountUpdate(String medalId, int position) {
        shareRepository.setMedalHasLooked2(medalId, position, new KnowledgeErrorCallback(this));
    }

    @Override
    public void onMedalShown(MedalBean medal, String uuid) {
        // context comes from BasePresenter. title and desc are also passed to ShareUrlCallback4
        // with the request.
        String desc = context.getString(R.string.medal_share_desc);
        String title = context.getString(R.string.medal_share_title3);

        ShareMedalBean shareBean = new ShareMedalBean();
        shareBean.setTitle(title);
        shareBean.setDescription(desc);
        // The image name and share type are fixed. Knowledge and video are set only when
        // non-empty, so empty values stay unset in the bean.
        shareBean.setImageName("image-share.png");
        shareBean.setCourse_id(medal.getCourseId());
        shareBean.setCourse_name(medal.getEnglishName());
        shareBean.setCover(medal.getCover());
        shareBean.setShare_type("LESSON_MEDAL");
        if (StringUtils.isNotEmpty(medal.getKnowledge())) {
            shareBean.setKnowledge(medal.getKnowledge());
        }
        if (StringUtils.isNotEmpty(uuid)) {
            shareBean.setVideo(uuid);
        }
        shareBean.setMedals(medal.getMedalsRecord());

        shareRepository.shareMedal2(shareBean, new ShareUrlCallback4(this, title, desc));
    }

    @Override
    public void directClaimResult(String awardCode) {
        shareRepository.directClaimResult(new TreasureBoxCallback(this, awardCode));
    }

    @Override
    public void onDataUpdate(String thumbnail, String url) {
        // The success info is serialized to JSON and sent as an application/json body, tagged with
        // the share type used when building the share.
        ShareSuccessInfo shareSuccessInfo = new ShareSuccessInfo("url", thumbnail);
        String jsonString = GsonU.string(shareSuccessInfo);
        //noinspection ConstantConditions
        RequestBody shareJson = RequestBody.create(MediaType.parse("application/json"), jsonString);
        shareRepository.reportMedalShareSuccess(shareJson, "LESSON_MEDAL", new ShareResultCallback2(this));
    }

    @Override
    public void onDelayUpdate(String localUrl, final int clickCount) {
        final File file = new File(localUrl);
        // Nothing happens when the file is missing. The frame is taken at 1000 microseconds (1 ms
        // in). The view callback runs on this worker thread, not the main thread.
        if (file.exists()) {
            new Thread(() -> {
                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                try {
                    retriever.setDataSource(localUrl);
                    Bitmap bitmap = retriever.getFrameAtTime(1000);
                    view.showCertificateImage(bitmap, clickCount);
                } catch (Exception e) {
                    CrashReporter.reportException(e);
                } finally {
                    // release runs even after a failed read. An exception from release is reported
                    // instead of escaping the thread.
                    try {
                        retriever.release();
                    } catch (Exception e) {
                        CrashReporter.reportException(e);
                    }
                }
            }).start();
        }
    }

    @Override
    public void onTaskProgress(DLTask task, String uuid, final int clickCount) {
        // A Handler built without a Looper argument binds to the calling thread's Looper, so this
        // method must run on a thread that has one, such as the main thread.
        int delay = 200;
        android.os.Handler handler = new android.os.Handler();
        handler.postDelayed(() -> {
            // The listener is attached before the task goes to the pool, so every callback from
            // the run reaches it.
            task.setListener(new DownloadProgressListener(task, clickCount));
            TaskManager.getPoolProxy().execute(task);
            EventTracker.reportDebug("当前开启的任务是 " + task.getUrl() + " 当前要保存的地址" + task.getSaveDir());
        }, delay);
    }

    public static CertificateView getView(ShareMedalPresenter presenter) {
        return presenter.view;
    }

    /**
     * One listener per download. requestIndex is the click count from onTaskProgress and is passed
     * with every view call.
     */
    class DownloadProgressListener implements ProgressListener {

        public DLTask task;
        public final int requestIndex;
        /**
         * update receives chunk sizes, so this running total is the bytes downloaded so far. For
         * example, chunks of 4096 and then 2048 with a length of 10000 report 4096/10000, then
         * 6144/10000.
         */
        public long downloadedBytes = 0L;

        public DownloadProgressListener(DLTask task, int requestIndex) {
            this.task = task;
            this.requestIndex = requestIndex;
        }

        @Override
        public void fail(DLTask task) {
            getView(ShareMedalPresenter.this).setCertificateStatus(requestIndex);
        }

        @Override
        public void success(DLTask task) {
            // Takes the save path from the task stored at construction, not from the parameter. It
            // then shows the file and starts frame extraction.
            String filePath = this.task.getSaveDir();
            getView(ShareMedalPresenter.this).showCertificateCount(filePath, requestIndex);
            onDelayUpdate(filePath, requestIndex);
        }

        @Override
        public void update(long byteLength, long length) {
            downloadedBytes += byteLength;
            getView(ShareMedalPresenter.this).showCertificateProgress(downloadedBytes, length, requestIndex);
        }
    }
}
