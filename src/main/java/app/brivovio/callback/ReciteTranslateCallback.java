/*
 * Sends a finished word lookup from the recite fragment back to the screen. A success calls the
 * host activity's onTranslated, and an error calls the fragment's onTip with the message. Each
 * path checks that the activity is alive before and inside the subscriber. Unlike the other
 * translate callbacks, it composes with the fragment's applyIoSchedulers transformer, not a
 * lifecycle binding, so those two checks are the only guards on delivery.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReciteFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

/**
 * Callback for translating words in recite fragment.
 */
public class ReciteTranslateCallback implements TranslateHelper.TranslateCallback {
    /**
     * Fragment supplying the liveness check, the transformer, the activity and onTip.
     */
    public final LearnWordsExpressionsReciteFragment fragment;
    /**
     * Word that was looked up; the error path emits it only to drive the subscriber.
     */
    public final String word;

    public ReciteTranslateCallback(LearnWordsExpressionsReciteFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String result) {
        // The first check avoids subscribing at all when the activity is already gone.
        if (!fragment.isActivityAlive()) return;
        Observable.just(result)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> {
                    // This second check guards the cast below. getActivity() is cast without a
                    // null check, so the host must be a BaseCountDataBrivoVioDataActivity.
                    // Errors are only printed.
                    if (!fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translate, result);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode translateErrorCode, String msg) {
        // Only msg is shown; translateErrorCode is not read.
        if (!fragment.isActivityAlive()) return;
        Observable.just(word)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> fragment.onTip(msg), (Action1<Throwable>) Throwable::printStackTrace);
    }
}
