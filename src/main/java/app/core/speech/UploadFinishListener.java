/*
 * Resample callback in the comment audio chain. On success it encodes the downsampled file at path
 * into the final AMR path, and UploadCallbackForwarder then finishes the subscriber. On failure it
 * signals an IOException without the error text.
 */
package app.core.speech;

import app.net.AudioFiles;
import app.net.AudioPaths;

import java.io.IOException;

public class UploadFinishListener implements AudioFiles.ResampleListener {
    public final CommentOnSubscribe owner;
    public final String path;
    public final rx.Subscriber subscriber;

    public UploadFinishListener(CommentOnSubscribe owner, String path, rx.Subscriber subscriber) {
        this.owner = owner;
        this.path = path;
        this.subscriber = subscriber;
    }

    @Override
    public void onError(String errMsg) {
        subscriber.onError(new IOException());
    }

    @Override
    public void onFinish() {
        AudioFiles.encodeFileToAmr(path, AudioPaths.getFinalAmrPath(), new UploadCallbackForwarder(this));
    }
}
