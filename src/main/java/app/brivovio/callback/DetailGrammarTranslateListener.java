/*
 * Delivers translation results to the grammar detail screen. Both callbacks return early when
 * isActivityAlive is false, then emit through the fragment's applyIoSchedulers. The success
 * subscriber checks the fragment's active flag before passing the result to the host activity's
 * onTranslated, and the error subscriber shows the message with onTip. Subscriber exceptions are
 * only printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailGrammarBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailGrammarTranslateListener implements TranslateHelper.TranslateCallback {

    public final DetailGrammarBrivoVioFragment fragment;
    /**
     * Source text of the request. The error path emits it only to trigger the subscriber, which
     * shows q instead.
     */
    public final String text;

    public DetailGrammarTranslateListener(DetailGrammarBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate p, String q) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The inner guard reads fragment.active, not isActivityAlive, so forwarding depends on
        // that flag at delivery time rather than on the activity check above.
        Observable.just(q)
                .compose(fragment.applyIoSchedulers())
                .subscribe(r -> {
                    // getActivity() must be a BaseCountDataBrivoVioDataActivity, or the cast
                    // throws ClassCastException.
                    if (!fragment.active) {
                        return;
                    }
                    ((BaseCountDataBrivoVioDataActivity)
                            fragment.getActivity()).onTranslated(p, q);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode p, String q) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        Observable.just(text)
                .compose(fragment.applyIoSchedulers())
                .subscribe(r -> {
                    fragment.onTip(q);
                }, Throwable::printStackTrace);
    }
}
