/*
 * Delivers the translation outcome for a sentence clicked in the sentence list, reaching the
 * fragment through the SentenceListCallback that started the request. On success, the Translate
 * object and result text go to the hosting activity's onTranslated; on error, the message is shown
 * through the fragment's onTip. Both paths return at once if the activity is gone, then run their
 * work in a one-item stream composed with the fragment's applyIoSchedulers, and any throwable from
 * that work is only printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class SentenceTranslateCallback implements TranslateHelper.TranslateCallback {

    public final SentenceListCallback listCallback;
    public final String sentence;

    public SentenceTranslateCallback(SentenceListCallback listCallback, String sentence) {
        this.listCallback = listCallback;
        this.sentence = sentence;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String resultStr) {
        // This check skips building the stream; the one inside the subscriber covers an activity
        // that ends while the emission is pending.
        if (!listCallback.fragment.isActivityAlive()) return;
        Observable.just(resultStr)
                .compose(listCallback.fragment.applyIoSchedulers())
                .subscribe(o -> {
                    // Checked again right before the cast. The hosting activity must be a
                    // BaseCountDataBrivoVioDataActivity or the cast throws ClassCastException.
                    if (!listCallback.fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) listCallback.fragment.getActivity()).onTranslated(translate, resultStr);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String errorMsg) {
        if (!listCallback.fragment.isActivityAlive()) return;
        // The emitted sentence and the error code are both ignored; the stream only carries onTip
        // through the fragment's schedulers.
        Observable.just(sentence)
                .compose(listCallback.fragment.applyIoSchedulers())
                .subscribe(o -> {
                    listCallback.fragment.onTip(errorMsg);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
