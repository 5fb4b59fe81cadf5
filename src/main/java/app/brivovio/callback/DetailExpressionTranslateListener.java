/*
 * Sends the result of a translation request back to the expression detail screen. Each callback
 * first returns if isActivityAlive is false, then emits a value through an Observable composed
 * with the fragment's applyIoSchedulers, and the subscriber does the work. On success it rechecks
 * the activity and passes the result to the host activity's onTranslated. On error it shows the
 * message with onTip. Any exception in a subscriber is only printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailExpressionBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailExpressionTranslateListener implements TranslateHelper.TranslateCallback {

    public final DetailExpressionBrivoVioFragment fragment;
    /**
     * Source text of the request. Only the error path emits it, and that subscriber uses it just
     * as a trigger before showing the error message q.
     */
    public final String text;

    public DetailExpressionTranslateListener(DetailExpressionBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate p, String q) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The liveness check is repeated inside the subscriber because delivery goes through the
        // fragment's scheduler transformer and may not happen at once.
        Observable.just(q)
                .compose(fragment.applyIoSchedulers())
                .subscribe(r -> {
                    // getActivity() must be a BaseCountDataBrivoVioDataActivity, or the cast
                    // throws ClassCastException.
                    if (!fragment.isActivityAlive()) {
                        return;
                    }
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(p, q);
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
