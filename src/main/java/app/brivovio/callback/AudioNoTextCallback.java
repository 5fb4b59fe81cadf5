package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnAudioNoTextBrivoVioFragment;

import u.d.b_2;

public class AudioNoTextCallback implements b_2<Void> {
    public final LearnAudioNoTextBrivoVioFragment fragment;

    public AudioNoTextCallback(final LearnAudioNoTextBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(final Void mark) {

    }
}
