/*
 * Wraps a LearnAudioNoTextBrivoVioFragment as an RxJava Action1<Void>, whose call receives a Void
 * signal that carries no data.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioNoTextBrivoVioFragment;

import rx.functions.Action1;

public class AudioNoTextCallback implements Action1<Void> {
    public final LearnAudioNoTextBrivoVioFragment fragment;

    public AudioNoTextCallback(final LearnAudioNoTextBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Void mark) {

    }
}
