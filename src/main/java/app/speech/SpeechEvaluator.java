/*
 * Runs spoken-answer evaluation through the oral evaluation SDK as a Recognizer singleton. The
 * constructor fixes the log cache and local test-audio files and reads a JSON config that can
 * point the SDK at another server. start chooses the text and the PCM file to record into, builds
 * a StartConfig, and launches an engine whose EvaluateListener writes audio and reports back
 * through the stored callback. The engine field works as the running flag: while it is set, start
 * stops the current engine instead of starting another, and the listener clears it when the
 * session stops, fails or is cancelled. currentFile and outputStream are shared with the listener
 * through static accessors.
 */
package app.speech;

import android.content.Context;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.CloudVoiceConfigServer;
import com.alvodex.stu.model.PresistCfg;
import com.google.gson.JsonSyntaxException;

import app.net.AudioPaths;
import app.util.EventTracker;
import app.util.FilePaths;
import app.util.FileUtil;
import app.util.Logger;
import app.util.StaticResources;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.OralEvalSDKFactory;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class SpeechEvaluator implements Recognizer {

    /**
     * Static and replaced on every start, so the listener always writes to and measures the file
     * chosen by the latest start.
     */
    public static File currentFile;
    public static SpeechEvaluator instance;
    public File cacheFile;
    public File localAudioFile;
    public String httpUrl;
    public Context context;
    public RecognizeCallback callback;
    /**
     * Opened by EvaluateListener on the first audio chunk and nulled by closeStream, so each
     * session gets a fresh stream.
     */
    public FileOutputStream outputStream;


    /**
     * Non-null exactly while a session is running; EvaluateListener sets it back to null at the
     * end.
     */
    public IOralEvalSDK engine;

    public SpeechEvaluator(Context context) {
        this.context = context;
        initFiles();
        loadConfig();
    }

    /**
     * Creates the file only when it is missing; an IOException is printed and not reported to the
     * callback.
     */
    private void ensureFileExists() {
        if (!FileUtil.exists(getCurrentFile())) {
            try {
                getCurrentFile().createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    private void initFiles() {
        cacheFile = new File(FilePaths.getLogPath());
        localAudioFile = new File(FilePaths.getTestAudioPath());
    }

    private void loadConfig() {
        // Resolves to config/hivoice_config.json, using the platform separator.
        String checkFileName = "config" + File.separator + "hivoice_config.json";
        try {
            String configStr = StaticResources.readConfigText(checkFileName);
            CloudVoiceConfigServer serverIp = GsonU.convert(configStr, CloudVoiceConfigServer.class);
            // Only JsonSyntaxException is caught, so a non-numeric port makes Integer.valueOf
            // throw out of the constructor.
            if (serverIp!=null){
                Logger.logInfo(serverIp);
                httpUrl=serverIp.getHttp_url_Android();
                String ip = serverIp.getServer();
                String port = serverIp.getPort();
                // 配置了服务器地址和端口时切换评测服务器
                if (StringUtils.isNotEmpty(ip)&&StringUtils.isNotEmpty(port))
                    OralEvalSDKFactory.setServer(ip, Integer.valueOf(port));
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    private void closeStream() {
        if (outputStream != null)
            try {
                outputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        // Set to null even when close throws, so the next audio chunk opens a new stream instead
        // of reusing a broken one.
        outputStream = null;
    }


    @Override
    public void cancel() {
        if (engine != null)
            engine.cancel();
    }

    /**
     * Only the first caller's context is kept; later calls return the existing instance whatever
     * they pass.
     */
    public static synchronized SpeechEvaluator getInstance(Context context) {
        if (null == instance) {
            instance = new SpeechEvaluator(context);
            Logger.logInfo("initYZS need time:");
        }
        return instance;
    }

    public static File getCacheFile(SpeechEvaluator owner) {
        return owner.cacheFile;
    }

    public static RecognizeCallback getCallback(SpeechEvaluator owner) {
        return owner.callback;
    }

    public static void closeOutputStream(SpeechEvaluator owner) {
        owner.closeStream();
    }

    public static FileOutputStream getOutputStream(SpeechEvaluator owner) {
        return owner.outputStream;
    }

    public static File getCurrentFile() {
        return currentFile;
    }

    public static FileOutputStream setOutputStream(SpeechEvaluator owner, FileOutputStream outputStream) {
        return owner.outputStream = outputStream;
    }

    private OralEvalSDKFactory.StartConfig buildParams(String text) {
        OralEvalSDKFactory.StartConfig params;
        // When the test audio file exists, that file is evaluated instead of the microphone, and
        // the VAD settings and httpUrl below are skipped.
        if (FileUtil.exists(localAudioFile)) {
            try {
                params = new OralEvalSDKFactory.StartConfig(text, localAudioFile.getAbsolutePath());
            } catch (IOException e) {
                e.printStackTrace();
                Logger.logInfo("Opening " + localAudioFile.getAbsolutePath() + " failed");
                // Returning null makes start give up without creating an engine or notifying the
                // callback.
                return null;
            }

            Logger.logInfo("正在使用音频文件测评");
        } else {
            params = new OralEvalSDKFactory.StartConfig(text);
            Logger.logInfo("正在使用云知声录音评测");
            params.setVadEnable(PresistCfg.vadEnable);
            if (StringUtils.isNotEmpty(httpUrl))
                params.setOnlineIp(httpUrl);
            params.setVadAfterMs(PresistCfg.vadAfterMS);//最大静音时长
            params.setVadBeforeMs(PresistCfg.vadBeforeMS);//最大前静音时长

        }

        params.setBufferLog(PresistCfg.bufferEnable);
        params.setScoreAdjuest(PresistCfg._scoreAdjuest);
        params.setServiceType(PresistCfg.serviceType);//服务类型
        if (StringUtils.isNotEmpty(PresistCfg.uid))
            params.setUid(PresistCfg.uid);//用户编码（用于标识的作用）
        // Applied after httpUrl, so a non-empty PresistCfg.online_ip replaces the server address
        // taken from the config file.
        if (StringUtils.isNotEmpty(PresistCfg.online_ip))
            params.setOnlineIp(PresistCfg.online_ip);//服务器地址
        params.setAsyncRecognize(PresistCfg.setAsyncRecognize);
        return params;
    }

    @Override
    public void start(String referenceText, RecognizeCallback callback, boolean soundCorrect, boolean fromAudio) {
        this.callback = callback;
        // Newlines become spaces unless fromAudio is set, so "How are\nyou" is evaluated as "How
        // are you".
        String text = fromAudio ? referenceText : StringUtils.replace(referenceText, "\n", " ");
        EventTracker.reportDebug("用于评测的文本=>" + text);
        // When fromAudio is false this is the same raw PCM path that IflyRecognizer records to, so
        // evaluation audio overwrites that recording.
        currentFile = new File(fromAudio ? FilePaths.getEvaluationPcmPath() : AudioPaths.getRawPcmPath());
        // Without an SD card the error is reported, but execution continues and an engine may
        // still start.
        if (FileUtil.hasSdCard()) {
            ensureFileExists();
        } else {
            if (callback != null) {
                callback.onRecognizeError(1, "没有SD卡");
            }

        }

        Logger.logInfo("用于评测的文本：" + text);

        //获取新的对象
        if (engine == null) {

            OralEvalSDKFactory.StartConfig params = buildParams(text);
            if (params == null)
                return;

            engine = OralEvalSDKFactory.start(context, params, new EvaluateListener(this));

        } else {
            engine.stop();

        }

    }


    @Override
    public void stop() {
        if (engine != null)
            engine.stop();
    }

    @Override
    public boolean isListening() {
        // Reports false whether or not an engine is running; the engine field is what tracks an
        // active session.
        return false;
    }

}
