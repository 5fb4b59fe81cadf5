/*
 * Returns translation outcomes to the long-dialog screen. On success it returns unless the
 * fragment's active flag is set, emits the result through applyIoSchedulers, and the subscriber
 * checks isActivityAlive before passing it to the host activity's onTranslated. On error it checks
 * isActivityAlive, then shows the message with onTip. Subscriber exceptions are only printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailLongDialogOnlineOneBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailLongDialogTranslateListener implements TranslateHelper.TranslateCallback {

    public final DetailLongDialogOnlineOneBrivoVioFragment fragment;
    /**
     * Source text of the request. It is emitted on the error path only to run the subscriber,
     * which displays q.
     */
    public final String text;

    public DetailLongDialogTranslateListener(DetailLongDialogOnlineOneBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate p, String q) {
        // This early exit uses the active flag, while the inner check and the error path use
        // isActivityAlive, so both conditions must hold for a result to reach the activity.
        if (!fragment.active) {
            return;
        }
        Observable.just(q)
                .compose(fragment.applyIoSchedulers())
                .subscribe(r -> {
                    // getActivity() must be a BaseCountDataBrivoVioDataActivity, or the cast
                    // throws ClassCastException.
                    if (!fragment.isActivityAlive()) {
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
