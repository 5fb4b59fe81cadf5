/*
 * Middle step of the comment audio chain. When downsampling finishes, it encodes the downsampled
 * file to the final AMR path and hands the subscriber on through FinishForwarder. A downsampling
 * error fails the subscriber with a bare IOException.
 */
package app.core.speech;

import app.net.AudioFiles;
import app.net.AudioPaths;

import java.io.IOException;

import rx.Subscriber;

public class UploadStepCallback implements AudioFiles.ResampleListener {
    public final Subscriber subscriber;
    /**
     * Path of the downsampled 8k PCM file, used as the encoder input.
     */
    public final String text;
    public final CommentOnSubscribe2 owner;

    public UploadStepCallback(CommentOnSubscribe2 owner, String text, Subscriber subscriber) {
        this.owner = owner;
        this.text = text;
        this.subscriber = subscriber;
    }

    @Override
    public void onFinish() {
        AudioFiles.encodeFileToAmr(text, AudioPaths.getFinalAmrPath(), new FinishForwarder(this));
    }

    @Override
    public void onError(String s) {
        this.subscriber.onError(new IOException());
    }
}
