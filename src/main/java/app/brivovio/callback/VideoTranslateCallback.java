/*
 * Receives translation results for a word from the video-dialog screen and passes them to the
 * hosting activity, or shows a tip on failure, reaching the fragment through the adapter callback
 * that created it.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoDialogBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class VideoTranslateCallback implements TranslateHelper.TranslateCallback {
    public final VideoDialogAdapterCallback holder;
    public final String text;

    public VideoTranslateCallback(VideoDialogAdapterCallback holder, String text) {
        this.holder = holder;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate translation, String key) {
        if (holder.fragment.active) {
            // The active flag is checked both before scheduling and on delivery, because the
            // fragment can become inactive in between.
            Observable.just(key)
                    .compose(holder.fragment.bindToLifecycle())
                    .subscribe(result -> {
                        if (holder.fragment.active) {
                            ((BaseCountDataBrivoVioDataActivity) holder.fragment.getActivity()).onTranslated(translation, key);
                        }
                    }, (Action1<Throwable>) Throwable::printStackTrace);
        }
    }

    @Override
    public void onTranslateError(TranslateErrorCode tec, String key) {
        if (holder.fragment.active) {
            // The original text is emitted, but the tip is shown with the key that came back from
            // the translator.
            Observable.just(text)
                    .compose(holder.fragment.bindToLifecycle())
                    .subscribe(result -> holder.fragment.onTip(key), (Action1<Throwable>) Throwable::printStackTrace);
        }
    }
}
