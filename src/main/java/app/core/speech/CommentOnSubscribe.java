/*
 * Starts an Rx pipeline that downsamples the raw PCM recording into the 8k PCM path.
 * UploadFinishListener then continues with AMR encoding, and the given subscriber finally receives
 * either completion or an IOException.
 */
package app.core.speech;

import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.net.AudioFiles;
import app.net.AudioPaths;

public class CommentOnSubscribe implements rx.Observable.OnSubscribe<Boolean> {
    public final BaseCourseFragment fragment;

    public CommentOnSubscribe(BaseCourseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(rx.Subscriber<? super Boolean> subscriber) {
        String rawPcm = AudioPaths.getRawPcmPath();
        String rawPcm8k = AudioPaths.getRawPcm8kPath();
        AudioFiles.downsampleFile(rawPcm, rawPcm8k, new UploadFinishListener(this, rawPcm8k, subscriber));
    }
}
