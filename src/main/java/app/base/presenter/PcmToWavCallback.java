/*
 * Adapts the recorder's conversion callback to an Rx Subscriber: success completes the subscriber
 * and failure passes it a Throwable. In SelfVoiceEngine.convertToWav that subscriber leads to
 * OssUploadSubscriber, so success starts the upload and failure reaches its onError.
 */
package app.base.presenter;

import app.net.VoiceRecorder;
import app.util.EventTracker;
import app.util.Logger;

import rx.Subscriber;

/**
 * Pcm转WAV回调适配器
 */
public class PcmToWavCallback implements VoiceRecorder.RecordCallback {

    public final SelfVoiceEngine engine;
    public final Subscriber callback;

    public PcmToWavCallback(SelfVoiceEngine engine, Subscriber callback) {
        this.engine = engine;
        this.callback = callback;
    }

    @Override
    public void onConvertSuccess() {
        Logger.logInfo("  covertSuccess 转换成功 " + System.currentTimeMillis());
        callback.onCompleted();
    }

    @Override
    public void onConvertFailure() {
        EventTracker.reportDebug("自主学习 自主引擎 评测引擎pcm -> wav 异常");
        callback.onError(new Throwable("pcm 转 wav 异常"));
    }
}
