/*
 * Delivers a finished word lookup back to the open question fragment. A success is forwarded with
 * the Translate object to the host activity's onTranslated. An error message is shown with the
 * fragment's onTip. Unlike the dialog callbacks, the fragment is held directly rather than through
 * a listener. Each path checks that the activity is alive and binds delivery to the fragment's
 * lifecycle.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

/**
 * Callback for translating words in open question fragment.
 */
public class OpenQuestionTranslateCallback implements TranslateHelper.TranslateCallback {
    /**
     * Fragment whose activity receives the result and whose onTip shows errors.
     */
    public final LearnOpenQuestionBrivoVioFragment fragment;
    /**
     * Word that was looked up; the error path emits it only to trigger the subscriber.
     */
    public final String word;

    public OpenQuestionTranslateCallback(LearnOpenQuestionBrivoVioFragment fragment, String word) {
        this.fragment = fragment;
        this.word = word;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String result) {
        // The early return skips subscribing once the activity is gone.
        if (!fragment.isActivityAlive()) return;
        Observable.just(result)
                .compose(fragment.bindToLifecycle())
                .subscribe(s -> {
                    // Re-checked just before the activity is called. getActivity() is cast without
                    // a null check, so the host must be a BaseCountDataBrivoVioDataActivity.
                    // Errors are only printed.
                    if (!fragment.isActivityAlive()) return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translate, result);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode translateErrorCode, String msg) {
        // translateErrorCode is ignored; only msg is shown.
        if (!fragment.isActivityAlive()) return;
        Observable.just(word)
                .compose(fragment.bindToLifecycle())
                .subscribe(s -> fragment.onTip(msg), (Action1<Throwable>) Throwable::printStackTrace);
    }
}
