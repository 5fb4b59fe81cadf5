package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

/**
 * Sends the translation of a selected word back to the dialog fragment, or a tip on failure.
 */
public class TranslateResultHandler implements TranslateHelper.TranslateCallback {

    public final String text;

    public final DetailLongDialogItemListener owner;

    public TranslateResultHandler(final DetailLongDialogItemListener listener, final String selected) {
        owner = listener;
        text = selected;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String query) {
        // Drops the result once the fragment is no longer ready.
        if (!DetailLongDialogFragment.isReady(owner.fragment)) return;
        Observable.just(query)
            .a(DetailLongDialogFragment.getCallbacksFor(owner.fragment))
            .subscribe(word -> {
                // Checked again right before use; the host activity must be a CourseLearnActivity
                // or the cast throws.
                if (!DetailLongDialogFragment.isReadyOf(owner.fragment)) return;
                ((CourseLearnActivity) owner.fragment.getActivity()).showTranslateDialog(translate, query);
            }, Throwable::printStackTrace);
    }

    /**
     * On failure the chain starts from the originally selected text, and the hint is shown as a
     * tip.
     */
    @Override
    public void onTranslateError(final TranslateErrorCode code, final String hint) {
        if (!DetailLongDialogFragment.isReadyFor(owner.fragment)) return;
        Observable.just(text)
            .a(DetailLongDialogFragment.getCallbacksOf(owner.fragment))
            .subscribe(word -> owner.fragment.onTip(hint), Throwable::printStackTrace);
    }
}
