/*
 * Last step of the comment audio chain: relays the AMR encoder's result to the Rx subscriber held
 * by UploadFinishListener. An error message becomes a bare IOException, and success becomes
 * onCompleted.
 */
package app.core.speech;

import app.net.AudioFiles;

import java.io.IOException;

public class UploadCallbackForwarder implements AudioFiles.AmrConvertListener {
    public final UploadFinishListener subscriber;

    public UploadCallbackForwarder(UploadFinishListener subscriber) {
        this.subscriber = subscriber;
    }

    @Override
    public void onError(String errMsg) {
        subscriber.subscriber.onError(new IOException());
    }

    @Override
    public void onFinish() {
        subscriber.subscriber.onCompleted();
    }
}
