/*
 * Receives the translation result for a spoken line. Both paths return early once the fragment's
 * activity is gone, then re-emit on a lifecycle-bound observable so delivery stops when the
 * fragment's lifecycle ends. On success the translation and its input go to the activity. On
 * failure the error message is shown as a tip.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class LearnVideoShortDialogTranslateCallback implements TranslateHelper.TranslateCallback {
    public final LearnVideoShortDialogListAdapterListener owner;
    public final String text;

    public LearnVideoShortDialogTranslateCallback(LearnVideoShortDialogListAdapterListener owner, String text) {
        this.owner = owner;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String input) {
        if (!owner.fragment.isActivityAlive()) {
            return;
        }
        Observable.just(input)
                .compose(owner.fragment.bindToLifecycle())
                .subscribe(result -> {
                    // Checked again because the activity can go away between subscribing and
                    // delivery, and the cast below needs a live activity.
                    if (!owner.fragment.isActivityAlive()) {
                        return;
                    }
                    ((BaseCountDataBrivoVioDataActivity) owner.fragment.getActivity()).onTranslated(translate, input);
                }, (Action1<Throwable>) Throwable::printStackTrace);

    }

    @Override
    public void onTranslateError(TranslateErrorCode errorCode, String message) {
        if (!owner.fragment.isActivityAlive()) {
            return;
        }
        // Emits the original text, but only the error message is used for the tip.
        Observable.just(text)
                .compose(owner.fragment.bindToLifecycle())
                .subscribe(result -> {
                    owner.fragment.onTip(message);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
