/*
 * Receives translation results for a word from the read/recite screen and passes them to the
 * hosting activity, or shows a tip on failure. Each step runs only while the fragment's activity
 * is alive.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailWordReadReciteBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class WordTranslateCallback implements TranslateHelper.TranslateCallback {
    public final DetailWordReadReciteBrivoVioFragment fragment;
    public final String text;

    public WordTranslateCallback(DetailWordReadReciteBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate translation, String key) {
        // Aliveness is checked before scheduling and again on delivery, because the activity can
        // go away between the two.
        if (fragment.isActivityAlive()) {
            Observable.just(key)
                    .compose(fragment.applyIoSchedulers())
                    .subscribe(result -> {
                        if (fragment.isActivityAlive()) {
                            ((BaseCountDataBrivoVioDataActivity) fragment.getActivity()).onTranslated(translation, key);
                        }
                    }, (Action1<Throwable>) Throwable::printStackTrace);
        }
    }

    @Override
    public void onTranslateError(TranslateErrorCode tec, String key) {
        if (fragment.isActivityAlive()) {
            // The original text is emitted, but the tip is shown with the key that came back from
            // the translator.
            Observable.just(text)
                    .compose(fragment.applyIoSchedulers())
                    .subscribe(result -> fragment.onTip(key), (Action1<Throwable>) Throwable::printStackTrace);
        }
    }
}
