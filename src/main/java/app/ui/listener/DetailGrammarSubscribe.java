/*
 * An Rx OnSubscribe that, on each subscription, asks the VoiceRecorder singleton to convert the
 * raw PCM recording at AudioPaths.getRawPcmPath() using the stored word. The subscriber is handed
 * to a PcmToWavReplayCallback, because call itself never signals it.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailGrammarFragment;

import app.net.AudioPaths;
import app.net.VoiceRecorder;

import rx.Subscriber;
import rx.Observable;

public class DetailGrammarSubscribe implements Observable.OnSubscribe<Boolean> {
    public final DetailGrammarFragment fragment;
    public final String word;

    public DetailGrammarSubscribe(DetailGrammarFragment detailGrammarFragment, String word) {
        this.fragment = detailGrammarFragment;
        this.word = word;
    }

    @Override
    public void call(Subscriber<? super Boolean> subscriber) {
        VoiceRecorder.getInstance().convertPcmFile(AudioPaths.getRawPcmPath(),
                word, new PcmToWavReplayCallback(this, subscriber));
    }
}
