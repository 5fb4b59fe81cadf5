/*
 * Handles the HTTP reply to the scoring request that OssUploadCallback sends once the audio upload
 * succeeds. A transport failure or any non-200 status falls back to the engine's startEvaluation2,
 * passing the evaluation text and a reason string; the engine and text are reached through
 * parent.parent. A 200 reply reads the body as text and builds a tagged URL of the uploaded object
 * from the OSS bucket, host and object name. Both values then go to the engine callback on the
 * Android main thread.
 */
package app.base.presenter;

import app.util.EventTracker;
import app.util.Logger;

import java.io.File;
import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.Observable;

public class EvaluationResponseCallback implements Callback {
    /**
     * Upload callback that sent the request. It supplies the OSS settings and object name, and
     * through its own parent the engine and the evaluation text.
     */
    public final OssUploadCallback parent;

    public EvaluationResponseCallback(OssUploadCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        Logger.logInfo("  请求失败  +" + e.getMessage());
        EventTracker.reportDebug("自主学习 自主引擎 请求自主评测结果失败 msg" + e.getMessage());
        parent.parent.engine.startEvaluation2(parent.parent.evalText, "自主引擎评测请求失败 msg " + e.getMessage());
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        // The body is read before the status is checked, so it is consumed on every reply,
        // including non-200 ones.
        final String data = response.body().string();
        Logger.logInfo(" response 获取数据成功 " + data + "  时间  " + System.currentTimeMillis());
        int code = response.code();
        if (code == 200) {
            EventTracker.reportDebug("自主学习 自主引擎 请求自主评测结果成功 code " + code);
            final String dataAndUrl = "selfVoiceEngine&" + "http://" + parent.oss.getOss_bucket() + "." + parent.oss.getOss_url() + File.separator + parent.ossName;
            Logger.logInfo("dataAndUrl = " + dataAndUrl);
            // OkHttp runs onResponse off the main thread, so the result is moved onto the main
            // thread before the engine callback receives it.
            Observable.just(data)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Action1<String>() {
                        @Override
                        public void call(String o) {
                            SelfVoiceEngine.getCallback(parent.parent.engine).onAudioRecognized(data, dataAndUrl);
                        }
                    }, Throwable::printStackTrace);
        } else {
            EventTracker.reportDebug("自主学习 自主引擎 请求自主评测结果结果失败 code " + code);
            parent.parent.engine.startEvaluation2(parent.parent.evalText, "自主引擎评测结果非200 code " + code);
        }
    }
}
