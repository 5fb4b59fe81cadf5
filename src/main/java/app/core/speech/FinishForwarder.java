/*
 * Final step of the comment audio chain. A successful AMR encoding completes the Rx subscriber
 * held by UploadStepCallback. A failure errors it with a bare IOException and drops the message.
 */
package app.core.speech;

import app.net.AudioFiles;

import java.io.IOException;

public class FinishForwarder implements AudioFiles.AmrConvertListener {
    public final UploadStepCallback parent;

    public FinishForwarder(UploadStepCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFinish() {
        this.parent.subscriber.onCompleted();
    }

    @Override
    public void onError(String s) {
        this.parent.subscriber.onError(new IOException());
    }
}
