/*
 * Runs once the raw-PCM-to-MP3 conversion started for cloud evaluation has finished, then asks the
 * similarity API for a YZS oral result for the stored text and hands it to the engine's callback.
 * Conversion errors and request errors both end in an onError call on the callback tagged "yzs".
 */
package app.base.presenter;

import com.alvodex.stu.model.YZS;

import app.log.CrashReporter;
import app.util.EventTracker;

import rx.Observer;

/**
 * 音频转换完成后请求云知声评测
 */
public class CloudEvalSubscriber implements Observer<String> {

    public final SelfVoiceEngine engine;
    public final String text;

    public CloudEvalSubscriber(SelfVoiceEngine engine, String text) {
        this.engine = engine;
        this.text = text;
    }

    @Override
    public void onCompleted() {
        // Only completion is used and the converted file is not passed along. The request result
        // goes through the engine's getUiScheduler transformer before the callback sees it.
        SelfVoiceEngine.getSimilarityApi(engine).getYZSOralResult(text)
                .compose(SelfVoiceEngine.getUiScheduler(engine))
                .subscribe((YZS yzs) -> SelfVoiceEngine.getCallback(engine).showEvaluateResult(yzs), e -> {
                    CrashReporter.reportException(e);
                    EventTracker.reportDebug("自主学习 云知声http 评测失败" + e.getMessage());
                    SelfVoiceEngine.getCallback(engine).onError("您还没有说话", "yzs");
                });

    }

    /**
     * A conversion failure reports "评测失败", while a failed request above reports "您还没有说话".
     */
    @Override
    public void onError(Throwable e) {
        EventTracker.reportDebug("pcm 转 MP3 失败、 " + e.getMessage());
        SelfVoiceEngine.getCallback(engine).onError("评测失败", "yzs");
    }

    @Override
    public void onNext(String s) {

    }
}
