/*
 * Delivers the translation outcome for one sentence to the short-dialog screen, reaching the
 * fragment through the holder's fragment field. On success, the Translate object and result text
 * go to the hosting activity's onTranslated; on error, the message is shown through the fragment's
 * onTip. Each path returns at once if the activity is gone, then runs its work in a one-item
 * stream composed with the fragment's applyIoSchedulers, and any throwable from that work is only
 * printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class DialogTranslateCallback implements TranslateHelper.TranslateCallback {

    public final ShortDialogCallback holder;
    public final String sentence;

    public DialogTranslateCallback(ShortDialogCallback holder, String sentence) {
        this.holder = holder;
        this.sentence = sentence;
    }

    @Override
    public void onTranslateSuccess(Translate translate, final String resultStr) {
        if (!holder.fragment.isActivityAlive()) return;
        Observable.just(resultStr)
                .compose(holder.fragment.applyIoSchedulers())
                .subscribe(o -> {
                    // Checked again right before the cast. The hosting activity must be a
                    // BaseCountDataBrivoVioDataActivity or the cast throws ClassCastException.
                    if (!holder.fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) holder.fragment.getActivity()).onTranslated(translate, resultStr);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String errorMsg) {
        if (!holder.fragment.isActivityAlive()) return;
        // The emitted sentence and the error code are both ignored; the stream only carries the
        // onTip call through the fragment's schedulers.
        Observable.just(sentence)
                .compose(holder.fragment.applyIoSchedulers())
                .subscribe(o -> {
                    holder.fragment.onTip(errorMsg);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
