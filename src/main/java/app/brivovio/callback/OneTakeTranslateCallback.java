/*
 * Delivers the translation outcome for one sentence to the one-take sentence fragment. On success,
 * the Translate object and result text go to the hosting activity's onTranslated; on error, the
 * message is shown through the fragment's onTip. Both paths return early if the activity is gone,
 * then run their work in a one-item stream composed with the fragment's applyIoSchedulers, and any
 * throwable from that work is only printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListOnlineOneBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class OneTakeTranslateCallback implements TranslateHelper.TranslateCallback {

    public final DetailSentenceListOnlineOneBrivoVioFragment fragment;
    public final String sentence;

    public OneTakeTranslateCallback(DetailSentenceListOnlineOneBrivoVioFragment fragment, String sentence) {
        this.fragment = fragment;
        this.sentence = sentence;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String resultStr) {
        // An early return avoids building the stream at all; the subscriber checks again because
        // the activity can end before the emission is delivered.
        if (!fragment.isActivityAlive()) return;
        Observable.just(resultStr)
                .compose(fragment.applyIoSchedulers())
                .subscribe(o -> {
                    // Checked again right before the cast. The hosting activity must be a
                    // BaseCountDataBrivoVioDataActivity or the cast throws ClassCastException.
                    if (!fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translate, resultStr);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String errorMsg) {
        if (!fragment.isActivityAlive()) return;
        // The emitted sentence and the error code are both ignored; the stream only runs onTip
        // through the fragment's schedulers.
        Observable.just(sentence)
                .compose(fragment.applyIoSchedulers())
                .subscribe(o -> {
                    fragment.onTip(errorMsg);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
