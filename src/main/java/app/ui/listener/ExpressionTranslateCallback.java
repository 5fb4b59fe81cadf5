/*
 * Receives the result of a TranslateHelper lookup for a DetailExpressionFragment. On success the
 * translation is shown in a dialog on the host CourseLearnActivity; on error the message goes to
 * the fragment's onTip. Both paths pass through the fragment's applyIoSchedulers transformer and
 * check that the activity is alive before subscribing and again inside the subscriber.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailExpressionFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class ExpressionTranslateCallback implements TranslateHelper.TranslateCallback {

    public final DetailExpressionFragment fragment;
    /**
     * Text that was sent for translation; it is used only as the emitted item on the error path.
     */
    public final String sourceText;

    public ExpressionTranslateCallback(DetailExpressionFragment fragment, String sourceText) {
        this.fragment = fragment;
        this.sourceText = sourceText;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String text) {
        if (!fragment.isActivityAlive()) return;
        Observable.just(text)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> {
                    // Checked again because the subscriber runs only after the applied schedulers
                    // deliver the item. The cast that follows requires the host to be a
                    // CourseLearnActivity.
                    if (!fragment.isActivityAlive()) return;
                    ((CourseLearnActivity) fragment.getActivity()).showTranslateDialog(translate, text);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode translateErrorCode, String errorMessage) {
        if (!fragment.isActivityAlive()) return;
        Observable.just(sourceText)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> fragment.onTip(errorMessage), Throwable::printStackTrace);
    }
}
