/*
 * Receives Youdao translation results for the sentence-reading fragment. On success the result and
 * text go to the host activity's onTranslated; on error the text is shown as a tip through the
 * fragment. Both paths first return if the activity is no longer alive, and both deliver through a
 * one-item Rx stream.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.ArticleSentenceReadFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class ArticleSentenceTranslateCallback implements TranslateHelper.TranslateCallback {
    private final ArticleSentenceReadFragment fragment;
    private final String text;

    public ArticleSentenceTranslateCallback(ArticleSentenceReadFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate result, String text) {
        if (!fragment.isActivityAlive())
            return;
        // The stream runs on the schedulers from applyIoSchedulers, so the handler may run later
        // and checks that the activity is alive again. The cast requires the host to be a
        // BaseCountDataBrivoVioDataActivity.
        Observable.just(text)
                .compose(fragment.applyIoSchedulers())
                .subscribe(B ->
                {
                    if (!fragment.isActivityAlive())
                        return;
                    ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(result, text);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String text) {
        if(!fragment.isActivityAlive())
            return;
        // The stream emits the constructor's text, but the tip shows the text passed to this
        // callback. bindToLifecycle ties the emission to the fragment's lifecycle.
        Observable.just(this.text).compose(fragment.bindToLifecycle())
                .subscribe(B ->{
            fragment.onTip(text);
        }, Throwable::printStackTrace);
    }
}
