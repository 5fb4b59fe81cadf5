/*
 * Receives the result of uploading the recorded audio to OSS and, on success, asks the
 * voice-engine server to score it. On success it builds a form holding the object name and the
 * evaluation text, checks the network, and posts to the server with EvaluationResponseCallback
 * handling the reply. A failed upload, or an exception while sending, falls back to the engine's
 * startEvaluation2 with a reason. When there is no network, an error goes to the engine callback
 * instead.
 */
package app.base.presenter;

import com.alibaba.sdk.android.oss.callback.SaveCallback;
import com.alibaba.sdk.android.oss.model.OSSException;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SelfVoiceEngineOSS;

import app.net.HttpClient;
import app.log.CrashReporter;
import app.util.EventTracker;
import app.util.Logger;

import okhttp3.FormBody;
import okhttp3.Headers;

public class OssUploadCallback extends SaveCallback {
    public final SelfVoiceEngineOSS oss;
    public final OssUploadSubscriber parent;
    /**
     * Object key the audio was stored under. It is sent to the server and later used to build the
     * audio URL.
     */
    public final String ossName;

    public OssUploadCallback(OssUploadSubscriber parent, SelfVoiceEngineOSS oss, String ossName) {
        this.parent = parent;
        this.oss = oss;
        this.ossName = ossName;
    }

    /**
     * Upload progress is ignored.
     */
    @Override
    public void onProgress(String objectKey, int byteCount, int totalSize) {

    }

    @Override
    public void onSuccess(String objectKey) {
        Logger.logInfo(" onSubmit 上传成功 " + System.currentTimeMillis());
        EventTracker.reportDebug("自主学习 自主引擎 评测音频上传OSS成功");
        Headers headers = new Headers.Builder()
                .add("x-be-product", "cn.example.android.school.student:13.8.5").build();
        // The request timeout comes from the recognition timeout in the OSS settings.
        HttpClient client =
                new HttpClient(oss
                        .getRecognition_calculate_timeout_milliseconds());
        FormBody body = new FormBody.Builder().add("oss_name", ossName).add("text", parent
                .evalText).build();
        // The network is checked after the request is built but before it is sent. Without a
        // network the callback gets onError and no fallback evaluation starts.
        if (!StudentApplication.checkNetwork()) {
            EventTracker.reportDebug("自主学习 自主引擎请求评测接口，但是没有网络");
            SelfVoiceEngine.getCallback(parent.engine).onError("当前没有网络", "selfVoiceEngine");
            return;
        }
        try {
            // The path is appended directly to the server's voice-engine base address, with no
            // separator added.
            client.post(StudentApplication.getServerInfo().getServerVoiceEngine() + "bxf_sound_v1",
                    headers, body, new EvaluationResponseCallback(OssUploadCallback.this));
        } catch (Exception e) {
            EventTracker.reportDebug("自主学习 自主引擎 请求异常 msg " + e.getMessage());
            parent.engine.startEvaluation2(parent.evalText, "自主引擎评测请求配置客户端okhttp异常 msg " + e
                    .getMessage());
        }
    }

    @Override
    public void onFailure(String objectKey, OSSException ossException) {
        EventTracker.reportDebug("自主学习 自主引擎 评测音频上传oss失败 msg " + objectKey + " 异常 " + ossException
                .getMessage());
        parent.engine.startEvaluation2(parent.evalText, "自主引擎评测音频上传OSS失败 msg " + ossException.getMessage());
        // The OSS exception also goes to crash reporting, after the fallback has started.
        CrashReporter.reportException(ossException);
    }
}
