/*
 * An Rx OnSubscribe for LearnShortDialogFragment. It asks the VoiceRecorder singleton to convert
 * the raw PCM file using the stored word, and passes the subscriber on to a PcmToWavCallback.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import app.net.AudioPaths;
import app.net.VoiceRecorder;

import rx.Subscriber;
import rx.Observable;

public class ShortDialogSubscribe implements Observable.OnSubscribe<Boolean> {
    public final LearnShortDialogFragment fragment;
    public final String word;

    public ShortDialogSubscribe(LearnShortDialogFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        VoiceRecorder.getInstance().convertPcmFile(AudioPaths.getRawPcmPath(),
                word, new PcmToWavCallback(this, subscriber));
        // Completion is signalled as soon as convertPcmFile returns, regardless of anything
        // PcmToWavCallback emits.
        subscriber.onCompleted();
    }
}
