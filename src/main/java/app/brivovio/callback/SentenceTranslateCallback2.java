/*
 * Translation callback for a sentence-list fragment that holds the fragment and the tapped text.
 * Both paths return at once when the activity is no longer alive. Otherwise each emits one value
 * through the fragment's applyIoSchedulers transformer and prints any error raised in the
 * subscriber.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailSentenceListOnlineOneReadBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class SentenceTranslateCallback2 implements TranslateHelper.TranslateCallback {
    public final DetailSentenceListOnlineOneReadBrivoVioFragment fragment;
    public final String text;

    public SentenceTranslateCallback2(DetailSentenceListOnlineOneReadBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate records, String source) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        Observable.just(source).compose(fragment.applyIoSchedulers()).subscribe(ignored -> {
            // Rechecked at delivery, so the cast to BaseCountDataBrivoVioDataActivity and the
            // onTranslated call run only while the activity is alive.
            if (!fragment.isActivityAlive()) {
                return;
            }
            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(records, source);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String source) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The emitted text is ignored; onTip receives the source string passed in.
        Observable.just(text).compose(fragment.applyIoSchedulers()).subscribe(ignored -> {
            fragment.onTip(source);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
