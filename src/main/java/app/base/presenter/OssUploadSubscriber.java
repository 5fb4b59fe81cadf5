/*
 * Uploads the converted WAV recording to OSS when conversion completes, using an upload
 * configuration stored as JSON in preferences for each student. That configuration supplies the
 * OSS service's timeouts, host and token generator, and the upload runs in the background with
 * OssUploadCallback receiving the object key. When the configuration is missing or cannot be
 * parsed, or the WAV file cannot be opened, evaluation falls back to the engine's startEvaluation2
 * with a reason string. A missing network ends with an error on the callback instead.
 */
package app.base.presenter;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.PreferenceU;

import com.alibaba.sdk.android.oss.OSSService;
import com.alibaba.sdk.android.oss.OSSServiceProvider;
import com.alibaba.sdk.android.oss.model.ClientConfiguration;
import com.alibaba.sdk.android.oss.storage.OSSFile;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.SelfVoiceEngineOSS;

import app.log.CrashReporter;
import app.net.AudioPaths;
import app.util.EventTracker;
import app.util.FileUtil;

import java.io.FileNotFoundException;

import rx.Observer;

/**
 * 观察者：wav 转换完成后上传到 OSS
 */
public class OssUploadSubscriber implements Observer<Object> {


    public final String evalText;
    public final SelfVoiceEngine engine;

    public OssUploadSubscriber(SelfVoiceEngine engine, String evalText) {
        this.engine = engine;
        this.evalText = evalText;
    }

    @Override
    public void onCompleted() {
        // The key is built once from the current time, so the uploaded object and the callback
        // share the same key.
        String objectKey = SelfVoiceEngine.getRecordPath(engine);
        String path = AudioPaths.getUploadWavPath();
        PreferenceU preferenceU = PreferenceU.getInstance(SelfVoiceEngine.getContext(engine));
        // The preference key is the student id followed by "voice_engine", so each student keeps a
        // separate configuration.
        String ossStr = preferenceU.getString(StudentApplication.getStudentId() + "voice_engine");

        if (StringUtils.isNotEmpty(ossStr)) {
            SelfVoiceEngineOSS ossBase = GsonU.convert(ossStr, SelfVoiceEngineOSS.class);
            if (ossBase != null) {
                OSSService ossService = OSSServiceProvider.getService();

                ClientConfiguration conf = new ClientConfiguration();
                // One configured value sets both timeouts and is narrowed to int.
                conf.setConnectTimeout((int) ossBase.getRecognition_upload_timeout_milliseconds()); // 连接超时
                conf.setSocketTimeout((int) ossBase.getRecognition_upload_timeout_milliseconds()); // socket超时
                ossService.setClientConfiguration(conf);


                ossService.setGlobalDefaultHostId(ossBase.getOss_url());
                ossService.setGlobalDefaultTokenGenerator(new OssTokenGenerator(this, ossBase));

                OSSFile file = ossService.getOssFile(ossService.getOssBucket(ossBase.getOss_bucket()), objectKey);
                //检查是否有网络
                if (!StudentApplication.checkNetwork()) {
                    // Unlike the other failures, a missing network does not fall back to another
                    // evaluation path.
                    EventTracker.reportDebug("自主学习 自主引擎 准备上传音频到OSS，但是没有网络 ");
                    SelfVoiceEngine.getCallback(engine).onError("当前没有网络", "selfVoiceEngine");
                    return;
                }

                //发起异步请求
                try {
                    file.setUploadFilePath(path, "audio/wav");
                    // The upload result arrives later in OssUploadCallback, and this method
                    // returns at once.
                    file.uploadInBackground(new OssUploadCallback(this,ossBase, objectKey));
                } catch (FileNotFoundException e) {
                    EventTracker.reportDebug("自主学习 自主引擎 评测引擎上传oss异常 " + e.getMessage());
                    engine.startEvaluation2(evalText, "自主引擎评测音频上传OSS异常" +
                            " msg " + e.getMessage());
                }
            } else {
                engine.startEvaluation2(evalText, "自主引擎评测配置文件转对象为空");
            }
        } else {
            engine.startEvaluation2(evalText, "自主引擎评测配置文件为空");
        }
    }

    @Override
    public void onError(Throwable e) {
        // Reached when PCM-to-WAV conversion fails. The report includes whether the raw PCM file
        // still exists.
        EventTracker.reportDebug("自主学习 自主引擎 评测引擎pcm -> wav 异常  "
                + e.getMessage() + " 或者文件不存在 "
                + FileUtil.isExist(AudioPaths.getRawPcmPath()));
        SelfVoiceEngine.getCallback(engine).onError("您还没有说话", "selfVoiceEngine");
        CrashReporter.reportException(e);
    }

    @Override
    public void onNext(Object o) {

    }
}
