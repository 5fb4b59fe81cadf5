/*
 * Bridges the recorder's PCM-to-WAV result into an Rx subscriber: success completes the
 * subscriber, and failure signals onError with a Throwable carrying a fixed message.
 */
package app.ui.listener;

import app.net.VoiceRecorder;

import rx.Subscriber;

public class PcmToWavCallback implements VoiceRecorder.RecordCallback {
    public final ShortDialogSubscribe converter;
    public final Subscriber subscriber;

    public PcmToWavCallback(ShortDialogSubscribe converter, Subscriber subscriber) {
        this.converter = converter;
        this.subscriber = subscriber;
    }

    @Override
    public void onConvertSuccess() {
        subscriber.onCompleted();
    }

    @Override
    public void onConvertFailure() {
        subscriber.onError(new Throwable("pcm 转 wav 异常"));
    }
}
