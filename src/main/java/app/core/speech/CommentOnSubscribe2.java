/*
 * Starts the audio conversion chain for a spoken comment when subscribed. The raw PCM recording is
 * downsampled into an 8k file, UploadStepCallback encodes that file to AMR, and FinishForwarder
 * then completes or fails the subscriber.
 */
package app.core.speech;

import app.net.AudioFiles;
import app.net.AudioPaths;

import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;

import rx.Subscriber;
import rx.Observable;

public class CommentOnSubscribe2 implements Observable.OnSubscribe<Boolean> {
    public final BaseCourseBrivoVioFragment fragment;

    public CommentOnSubscribe2(BaseCourseBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        String rawPcmPath = AudioPaths.getRawPcmPath();
        String rawPcm8kPath = AudioPaths.getRawPcm8kPath();
        // The 8k path is passed as UploadStepCallback's text, which it uses as the AMR encoder
        // input.
        AudioFiles.downsampleFile(rawPcmPath, rawPcm8kPath, new UploadStepCallback(this, rawPcm8kPath, subscriber));
    }
}
