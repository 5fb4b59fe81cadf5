package app.ui.listener;

import app.net.VoiceRecorder;

import u.Ta;

/**
 * Forwards the PCM-to-WAV result to the subscriber: success completes it, and failure delivers an
 * error.
 */
public class PcmToWavCallback implements VoiceRecorder.RecordCallback {
    public final ShortDialogSubscribe converter;
    public final Ta subscriber;

    public PcmToWavCallback(ShortDialogSubscribe converter, Ta subscriber) {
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
