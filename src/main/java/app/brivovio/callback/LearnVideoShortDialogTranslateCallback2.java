/*
 * Receives Youdao translation results for the short-dialog video fragment. On success the result
 * and text go to the host activity's onTranslated; on error the text is shown as a tip through the
 * fragment. Both paths first return if the activity is no longer alive, and both deliver through a
 * one-item Rx stream bound to the fragment's lifecycle.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class LearnVideoShortDialogTranslateCallback2 implements TranslateHelper.TranslateCallback {
    private final LearnVideoShortDialogBrivoVioFragment fragment;
    private final String text;

    public LearnVideoShortDialogTranslateCallback2(LearnVideoShortDialogBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate result, String text) {
        // This first check skips building the stream at all when the activity is gone.
        if (!fragment.isActivityAlive())
            return;
        // bindToLifecycle ties the emission to the fragment's lifecycle, so an emission after the
        // lifecycle ends is dropped.
        Observable.just(text)
                .compose(fragment.bindToLifecycle())
                .subscribe(B ->
                {
                    // Rechecked because the fragment may be hidden by the time the stream emits.
                    // The cast expects a BaseCountDataBrivoVioDataActivity host.
                    if (!fragment.isActivityAlive())
                        return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(result, text);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String text) {
        if (!fragment.isActivityAlive())
            return;
        // The stream emits the constructor's text, but the tip shows the text passed to this
        // callback.
        Observable.just(this.text).compose(fragment.bindToLifecycle()).subscribe(B -> {
            fragment.onTip(text);
        }, Throwable::printStackTrace);
    }
}
