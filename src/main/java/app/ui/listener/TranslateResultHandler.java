/*
 * Callback for translations started from the long dialog. On success it shows the result in the
 * hosting CourseLearnActivity's dialog. On error it shows the hint as a tip in the dialog
 * fragment. Both paths check that the activity is alive and route through the fragment's lifecycle
 * binding, so results that arrive late are dropped.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class TranslateResultHandler implements TranslateHelper.TranslateCallback {

    public final String text;

    public final DetailLongDialogItemListener owner;

    public TranslateResultHandler(final DetailLongDialogItemListener listener, final String selected) {
        owner = listener;
        text = selected;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String query) {
        // Checked before subscribing and again inside the subscriber, because the activity can end
        // between the emission and its delivery.
        if (!owner.fragment.isActivityAlive()) return;
        Observable.just(query)
            .compose(owner.fragment.bindToLifecycle())
            .subscribe(word -> {
                if (!owner.fragment.isActivityAlive()) return;
                ((CourseLearnActivity) owner.fragment.getActivity()).showTranslateDialog(translate, query);
            }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(final TranslateErrorCode code, final String hint) {
        if (!owner.fragment.isActivityAlive()) return;
        // The selected text serves only as the emitted item; the tip shows the hint passed to the
        // error callback.
        Observable.just(text)
            .compose(owner.fragment.bindToLifecycle())
            .subscribe(word -> owner.fragment.onTip(hint), Throwable::printStackTrace);
    }
}
