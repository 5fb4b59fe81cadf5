/*
 * RxJava OnSubscribe that, on each subscription, converts the raw PCM recording for the given
 * word. The subscriber is handed to a PcmConvertCallback, and this class emits nothing to it
 * itself.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailExpressionFragment;

import app.net.AudioPaths;
import app.net.VoiceRecorder;

import rx.Subscriber;
import rx.Observable;

public class DetailExpressionOnSubscribe implements Observable.OnSubscribe<Boolean> {
    public final DetailExpressionFragment fragment;
    public final String word;

    public DetailExpressionOnSubscribe(DetailExpressionFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void call(Subscriber<? super Boolean> sub) {
        VoiceRecorder voiceRecorder = VoiceRecorder.getInstance();
        // Every subscribe starts a fresh conversion of the same raw PCM path.
        voiceRecorder.convertPcmFile(AudioPaths.getRawPcmPath(), word, new PcmConvertCallback(this, sub));
    }
}
