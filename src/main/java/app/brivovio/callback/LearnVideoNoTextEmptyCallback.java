/*
 * An Action1 for Void events, bound to the no-text video fragment. call ignores its argument and
 * changes nothing.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoNoTextBrivoVioFragment;

import rx.functions.Action1;

public class LearnVideoNoTextEmptyCallback implements Action1<Void> {
    public final LearnVideoNoTextBrivoVioFragment fragment;

    public LearnVideoNoTextEmptyCallback(LearnVideoNoTextBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void call(Void aVoid) {

    }
}
