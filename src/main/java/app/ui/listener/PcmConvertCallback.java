/*
 * Passes the recorder's PCM-to-WAV conversion result to an Rx Subscriber. Success completes the
 * subscriber. Failure sends onError with a Throwable whose message describes the conversion
 * failure.
 */
package app.ui.listener;

import app.net.VoiceRecorder;

import rx.Subscriber;

public class PcmConvertCallback implements VoiceRecorder.RecordCallback {

    public final DetailExpressionOnSubscribe converter;
    public final Subscriber subscriber;

    public PcmConvertCallback(DetailExpressionOnSubscribe converter, Subscriber subscriber) {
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
