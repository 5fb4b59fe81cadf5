/*
 * Delivers the result of a word translation to the spelling page. On success, the Translate result
 * and word go to the host activity's onTranslated; on error, the word is passed to the fragment's
 * onTip. Each path returns early when the activity is no longer alive and runs through an RxJava
 * chain bound to the fragment lifecycle, with errors printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceSpellFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class TranslateResultListener implements TranslateHelper.TranslateCallback {

    public final ArticleSentenceSpellFragment fragment;
    public final String message;

    public TranslateResultListener(final ArticleSentenceSpellFragment fragment, final String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String word) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        Observable.just(word).compose(fragment.bindToLifecycle()).subscribe(string -> {
            if (!fragment.isActivityAlive()) {
                return;
            }
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translate, word);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(final TranslateErrorCode code, final String word) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // message serves only as the emitted item that triggers the subscriber; the tip shows
        // word, not message.
        Observable.just(this.message).compose(fragment.bindToLifecycle()).subscribe(string -> {
            fragment.onTip(word);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
