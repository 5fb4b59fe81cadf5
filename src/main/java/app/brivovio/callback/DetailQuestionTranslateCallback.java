/*
 * Routes a finished word lookup from a question answer panel back to the screen. On success the
 * host activity's onTranslated gets both the Translate object and the result text. On error the
 * message is shown through the fragment's onTip. The fragment comes from the holder's fragment
 * field. Both paths check that the activity is alive and bind delivery to that fragment's
 * lifecycle.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionOneBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

/**
 * Callback for translating words in question answer panels.
 */
public class DetailQuestionTranslateCallback implements TranslateHelper.TranslateCallback {
    /**
     * Listener that started the lookup; only its fragment field is used.
     */
    public final OneQuestionAnswerListener holder;
    /**
     * Word that was looked up; the error path uses it only as the emitted item, and the shown text
     * is msg.
     */
    public final String word;

    public DetailQuestionTranslateCallback(OneQuestionAnswerListener holder, String word) {
        this.holder = holder;
        this.word = word;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String result) {
        // The early return avoids subscribing at all when the activity is already gone.
        if (!holder.fragment.isActivityAlive()) return;
        Observable.just(result)
                .compose(holder.fragment.bindToLifecycle())
                .subscribe(s -> {
                    // Re-checked before the cast. getActivity() is unchecked, so the host must be
                    // a BaseCountDataBrivoVioDataActivity. Failures are only printed.
                    if (!holder.fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) holder.fragment.getActivity()).onTranslated(translate, result);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode translateErrorCode, String msg) {
        if (!holder.fragment.isActivityAlive()) return;
        // Only msg reaches the user; translateErrorCode is not read.
        Observable.just(word)
                .compose(holder.fragment.bindToLifecycle())
                .subscribe(s -> holder.fragment.onTip(msg), (Action1<Throwable>) Throwable::printStackTrace);
    }
}
