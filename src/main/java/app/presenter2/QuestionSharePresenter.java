/*
 * Presenter for the open-question screen that connects recording, audio upload, sharing and
 * review-queue calls to a ShareView. Each interface method forwards to one of the API objects
 * built in the constructor, passing a callback that holds this presenter. The static helpers let
 * those callbacks reach its context, strings and private upload step. An upload runs in stages:
 * uploadAudio builds a timestamped key and requests an OSS policy, the policy callback calls
 * uploadWithPolicy, and uploadToOss converts the PCM recording to MP3 and hands the OSS file to
 * OssAudioUploadCallback.
 */
package app.presenter2;

import android.content.Context;

import app.api.CommentApi;
import app.api.OssService;
import app.api.ShareUrlApi;
import app.api.ReviewApi;
import app.base.presenter.SpeechEvaluatorProxy;
import app.net.AudioPaths;
import app.net.VoiceRecorder;
import app.ui.contract.ShareView;
import app.util.AudioConverter;
import app.util.EventTracker;

import cn.selvonia.commons.tools.FileU;
import cn.selvonia.commons.tools.GsonU;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.OssConfig;
import com.alvodex.stu.model.OssPolicy;
import com.alvodex.stu.model.ReviewStateInfo;
import com.alvodex.stu.model.ShareBean;
import com.alvodex.stu.model.ShareSuccessInfo;
import com.alvodex.stu.utils.config.ValueMaps;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import rx.Observable;

/**
 * 提问的presenter：负责分享，上传音频之类的处理
 */
public class QuestionSharePresenter extends SpeechEvaluatorProxy
        implements app.presenter.ShareView, app.contract.interact.LearnOpenQuestionBrivoVioContact.Presenter {

    /**
     * The view is kept in its own field and is also passed to the superclass along with the Local
     * engine type.
     */
    public ShareView view24;
    public OssService shareRepo;
    public ShareUrlApi sharer;
    public CommentApi questionRepo;
    public AudioConverter ossUploader;

    public QuestionSharePresenter(ShareView view) {
        super(view, ValueMaps.EngineType.Local);
        this.view24 = view;
        shareRepo = new OssService();
        sharer = new ShareUrlApi();
        questionRepo = new CommentApi();
        ossUploader = new AudioConverter();
    }

    @Override
    public void loadCommentAccount() {
        questionRepo.fetchCommentAccount(new TeacherCommentCountCallback(this));
    }

    @Override
    public void sendTouch(String courseId, String touch) {
        questionRepo.sendPollingTouch(
                courseId,
                touch,
                new MatchCallback(this)
        );
    }


    @Override
    public void loadExpression(String phrase) {
        questionRepo.fetchExpression(phrase, new CourseInfoCallback(this));
    }

    @Override
    public void loadNewMemberInfo() {
        questionRepo.fetchNewMemberInfo(new ClassCountCallback(this));
    }

    @Override
    public void tryOutMember() {
        questionRepo.tryOutMember(new CourseOpenCallback(this));
    }

    @Override
    public void checkMemberCanTry() {
        questionRepo.checkMemberCanTry(new BooleanResultCallback2(this));
    }

    @Override
    public void fetchTeacherInfo(String id) {
        questionRepo.fetchTeacherInfo(id, new TeacherInfoCallback(this));
    }

    @Override
    public void toggleRecording() {
        // Stopping the recorder runs on a new thread through newThreadTransformer. BooleanObserver
        // sees only completion, since no value is emitted.
        Observable.create((Observable.OnSubscribe<Boolean>) subscriber -> {
            VoiceRecorder.getInstance().stopRecording();
            subscriber.onCompleted();
        }).compose(newThreadTransformer())
                .subscribe(new BooleanObserver(this));
    }

    @Override
    public void startEvaluation(String courseId, String studentId) {
        // The view is notified first. The previous raw PCM file is then deleted on the io
        // scheduler, and RecordDeleteObserver hears when the delete finishes.
        view24.onRecordStart();
        Observable.create((Observable.OnSubscribe<Object>) subscriber -> {
            FileU.deleteFile(new File(AudioPaths.getRawPcmPath()));
            subscriber.onCompleted();
        }).compose(ioTransformer())
                .subscribe(new RecordDeleteObserver(this));
    }

    public boolean uploading;

    @Override
    public void release() {
        // Unlike toggleRecording, this stops the recorder on the calling thread, and it accepts a
        // null view.
        VoiceRecorder.getInstance().stopRecording();
        if (view24 != null)
            view24.onRecordingCancelled();
    }

    @Override
    public void loadCombos(String source, int courseId) {
        questionRepo.fetchCoinChangeCourses(source, courseId, new ComboListCallback(this));
    }

    private String buildAudioKey() {
        // With student id 42 and a clock of 123456, this gives
        // user/42/open-question-answer/123456.mp3.
        return new StringBuilder("user/")
                .append(StudentApplication.getStudentId())
                .append("/open-question-answer/")
                .append(System.currentTimeMillis())
                .append(".mp3")
                .toString();
    }

    @Override
    public void uploadAudio(SHARE_MEDIA platform) {
        view24.showLoadingDialog("");
        // The same key is sent with the policy request and stored in the callback, so the later
        // upload uses the key the policy was requested for.
        String key = buildAudioKey();
        shareRepo.loadOssPolicy(key, new OssPolicyCallback2(
                this,
                key,
                platform
        ));
    }

    @Override
    public void shareQuestion(ShareBean data, SHARE_MEDIA platform) {
        view24.showLoadingDialog("");
        sharer.fetchOpenQuestionUrl(
                data,
                new ShareUrlCallback3(this, platform)
        );
    }

    @Override
    public void reportShareSuccess(String financeId) {
        String type = "OPEN_QUESTION".toLowerCase();
        // The body is a ShareSuccessInfo with an empty first field plus the finance id, sent as
        // application/json under the type "open_question".
        ShareSuccessInfo info = new ShareSuccessInfo("", financeId);
        String json = GsonU.string(info);
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"),
                json
        );
        questionRepo.reportShareSuccess(
                body,
                type,
                new ReportErrorCallback(this)
        );
    }

    /**
     * 将音频上传至oss
     */
    private void uploadToOss(OssPolicy path, String genKey, SHARE_MEDIA platform) {
        // Without a policy or its OSS config, the method returns without starting an upload or
        // notifying the view.
        if (path == null || path.getOssConfig() == null) {
            return;
        }
        OSSService ossService = OSSServiceProvider.getService();
        OssConfig config = path.getOssConfig();
        String region = config.getRegion();
        String bucketName = config.getBucket();

        ClientConfiguration conf = new ClientConfiguration();
        conf.setConnectTimeout(3000); // connection time-out
        conf.setSocketTimeout(3000); // socket time-out

        // Timeouts of 3000 ms, the region host and the token generator are set on the service
        // before the file handle is made for this policy's bucket and key.
        ossService.setClientConfiguration(conf);
        ossService.setGlobalDefaultHostId(region);
        ossService.setGlobalDefaultTokenGenerator(
                new OssTokenGenerator(this)
        );
        OSSFile file = ossService.getOssFile(ossService.getOssBucket(bucketName), genKey);

        String pcmPath = AudioPaths.getRawPcmPath();
        String mp3Path = AudioPaths.getRawMp3DefaultPath();
        // retry(2) resubscribes to the conversion up to two more times before
        // OssAudioUploadCallback gets an error. The MP3 path is passed so the callback knows where
        // the converted file is.
        ossUploader.convert(pcmPath, mp3Path)
                .retry(2L)
                .subscribe(
                        new OssAudioUploadCallback(
                                this,
                                file,
                                mp3Path,
                                platform
                        )
                );
    }

    @Override
    public void setShareEnabled(boolean share) {
        EventTracker.reportDebug("学生在排队的时候点击了取消排队按钮，在请求接口前发的埋点");
        view24.refreshShare();
        // The share flag is not used here; it is carried inside MicroCourseCancelCallback.
        questionRepo.cancelPolling(new MicroCourseCancelCallback(this, share));
    }

    @Override
    public void submitReview(ReviewStateInfo reviewState, boolean share) {
        questionRepo.submitReviewState(reviewState, new QueueCancelCallback(this, share));
    }

    @Override
    public void sendHeartbeat(ReviewStateInfo info) {
        // Heartbeats use a new ReviewApi on each call rather than questionRepo, and the reply goes
        // to SilentStringCallback.
        new ReviewApi().sendReviewHeartbeat(info, new SilentStringCallback(this));
    }

    /**
     * The four context helpers return the same context field, and hintOf and labelOf return the
     * same getString result; they differ only in name.
     */
    static Context getAppContext(QuestionSharePresenter p) {
        return p.context;
    }

    static void uploadWithPolicy(QuestionSharePresenter p, OssPolicy policy, String genKey, SHARE_MEDIA platform) {
        p.uploadToOss(policy, genKey, platform);
    }

    static String hintOf(QuestionSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static String labelOf(QuestionSharePresenter p, int resId) {
        return p.getString(resId);
    }

    static Context getHostContext(QuestionSharePresenter p) {
        return p.context;
    }

    static Context getStudentContext(QuestionSharePresenter p) {
        return p.context;
    }

    static Context getViewContext(QuestionSharePresenter p) {
        return p.context;
    }
}
