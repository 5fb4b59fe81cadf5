/*
 * Receives the oral evaluation SDK's callbacks for one SpeechEvaluator session and relays them to
 * that evaluator's RecognizeCallback. Raw audio chunks are written to the evaluator's static
 * current file, through a stream that is opened lazily and stored on the owner. On error, cancel
 * or stop, the stream is closed and owner.engine is cleared, so the next start builds a new engine
 * instead of stopping a finished one. Errors are turned into Chinese messages based on the SDK
 * category and errno. A stop with content parses the JSON result, attaches the audio URL and
 * passes the re-serialized result back.
 */
package app.speech;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import com.alvodex.stu.model.YZS;

import app.util.FileUtil;
import app.util.Logger;

import com.unisound.edu.oraleval.sdk.sep15.IOralEvalSDK;
import com.unisound.edu.oraleval.sdk.sep15.SDKError;

import java.io.FileOutputStream;
import java.io.IOException;

public class EvaluateListener implements IOralEvalSDK.ICallback {
    public final SpeechEvaluator owner;

    public EvaluateListener(SpeechEvaluator owner) {
        this.owner = owner;
    }

    @Override
    public void onStartOralEval() {
    }

    @Override
    public void onVolume(IOralEvalSDK engine, int volume) {
        // The callback is checked on every call because start does not reject a null callback.
        if (SpeechEvaluator.getCallback(owner) != null)
            SpeechEvaluator.getCallback(owner).onVolume(volume);
    }

    @Override
    public void onOpusData(IOralEvalSDK engine, byte[] data, int offset, int length) {

    }

    @Override
    public void onAsyncResult(IOralEvalSDK engine, String url) {
        Logger.logInfo("onAsyncResult" + " url:" + url);

    }

    @Override
    public void onAudioData(IOralEvalSDK engine, byte[] data, int offset, int length) {
        try {
            // The stream is opened on the first audio chunk of a session; FileOutputStream without
            // the append flag truncates whatever an earlier session left in the file.
            if (SpeechEvaluator.getOutputStream(owner) == null) {
                SpeechEvaluator.setOutputStream(owner, new FileOutputStream(SpeechEvaluator.getCurrentFile()));
            }
            // Write failures are only printed, so a failed write leaves a shorter file and the
            // session keeps going.
            SpeechEvaluator.getOutputStream(owner).write(data, offset, length);
        } catch (IOException e1) {
            e1.printStackTrace();
        }
    }

    @Override
    public void onStart(IOralEvalSDK engine, int audioId) {
        Logger.logInfo("onStart(), audioId=" + audioId);
    }

    @Override
    public void onError(IOralEvalSDK engine, SDKError e, IOralEvalSDK.OfflineSDKError stateCode) {

        Logger.logInfo("onError");
        int code = e.errno;
        String path = engine.getLogPath();

        // Cleared before the callback runs, so a callback that calls start again gets a fresh
        // engine rather than stop on this failed one.
        owner.engine = null;
        FileUtil.copyFile(SpeechEvaluator.getCacheFile(owner), path);

        // Default message; the Unknown_word branch below leaves it untouched, so that category
        // reports this text.
        String address = "找不到单词";
        if (e.category == SDKError.Category.Network) {
            // For example, a network error with errno -8 yields "读取结果失败", and any other network
            // errno falls through to "网络错误".
            switch (code) {
                case -7:
                    address = "连接失败";
                    break;
                case -8:
                    address = "读取结果失败";
                    break;
                case -9:
                    address = "数据发送失败";
                    break;

                default:
                    address = "网络错误";
                    break;
            }
        } else if (e.category == SDKError.Category.Device) {
            switch (code) {
                case -1001:
                    address = "打开录音设备失败";
                    break;
                case -1002:
                    address = "读取失败";
                    break;

                default:
                    address = "设备错误";
                    break;
            }

        } else if (e.category == SDKError.Category.Unknown_word) {
            // unknow words
        } else if (e.category == SDKError.Category.Server) {
            // Server codes not listed here map to "服务器错误"; the numbers are compared as they come
            // from the SDK.
            switch (code) {
                case 8195:
                    address = "内容格式错误";
                    break;
                case 57345:
                    address = "没有可用资源";
                    break;
                case 57351:
                    address = "文本过长";
                    break;
                case 65527:
                    address = "文本内容为空";
                    break;

                default:
                    address = "服务器错误";
                    break;
            }
        } else {
            // Any category not matched above, for example a null category, gets the generic
            // evaluation-failed text.
            address = "评测失败";
        }
        if (SpeechEvaluator.getCallback(owner) != null)
            SpeechEvaluator.getCallback(owner).onRecognizeError(code, address);
        // The stream is closed only after the callback returns, so the callback runs while the
        // audio file is still open.
        SpeechEvaluator.closeOutputStream(owner);
    }

    @Override
    public void onCancel() {
        Logger.logInfo("onCancel()");
        owner.engine = null;
        SpeechEvaluator.closeOutputStream(owner);
    }

    @Override
    public void onStop(IOralEvalSDK engine, String json, boolean autoAborted, String url, IOralEvalSDK.EndReason stopReason) {
        // A NoVoice end is reported as error code 1 and returns before the log path is read or the
        // cache file is copied.
        if (stopReason == IOralEvalSDK.EndReason.NoVoice) {
            if (SpeechEvaluator.getCallback(owner) != null)
                SpeechEvaluator.getCallback(owner).onRecognizeError(1, "没有识别到语音输入！");
            SpeechEvaluator.closeOutputStream(owner);
            owner.engine = null;
            return;
        }
        String path = engine.getLogPath();
        // Catches both null and "" results; the session is ended the same way as in the NoVoice
        // case.
        if (StringUtils.isEmpty(json)) {
            if (SpeechEvaluator.getCallback(owner) != null)
                SpeechEvaluator.getCallback(owner).onRecognizeError(1, "返回结果错误");
            SpeechEvaluator.closeOutputStream(owner);
            owner.engine = null;
            return;
        }
        YZS yzs = GsonU.convert(json, YZS.class);
        yzs.setUrl(url);

        // Closing before the length check below means every written chunk is on disk when the size
        // is measured.
        SpeechEvaluator.closeOutputStream(owner);
        owner.engine = null;

        // The result is always delivered first, so a short recording produces a result followed by
        // an error with code 0.
        if (SpeechEvaluator.getCallback(owner) != null)
            SpeechEvaluator.getCallback(owner).onRecognizeResult(GsonU.string(yzs), false);
        FileUtil.copyFile(SpeechEvaluator.getCacheFile(owner), path);

        if (FileUtil.exists(SpeechEvaluator.getCurrentFile())) {
            // The threshold is in bytes; a 15000-byte file triggers the extra error, while a
            // 20000-byte file does not.
            if (SpeechEvaluator.getCurrentFile().length() < 20000) {
                //短时间，返回错误语句
                if (SpeechEvaluator.getCallback(owner) != null)
                    SpeechEvaluator.getCallback(owner).onRecognizeError(0, "说话时间过短");
            }

        }
        // File.length returns 0 for a missing file, so this log line still prints when nothing was
        // recorded.
        Logger.logInfo("FileLength:" + SpeechEvaluator.getCurrentFile().length());
    }

}
