/*
 * Receives translation results for a sentence chosen in the short-dialog screen. On success it
 * opens the translation dialog on CourseLearnActivity; on error it shows the message as a tip.
 * Both paths check that the activity is alive, then pass the work through the fragment's scheduler
 * transformer before touching views.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class TranslateCallback implements TranslateHelper.TranslateCallback {

    public final String text;
    public final LearnShortDialogCallbacks outer;

    public TranslateCallback(LearnShortDialogCallbacks outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String str) {
        if (!outer.fragment.isActivityAlive()) {
            return;
        }

        Observable
                // Emit one string.
                .just(str)
                .compose(outer.fragment.applyIoSchedulers())
                .subscribe(s -> {
                            // Checked again because the activity may have gone between the
                            // callback and delivery; the host must also be a CourseLearnActivity
                            // for the cast.
                            if (!outer.fragment.isActivityAlive()) {
                                return;
                            }
                            ((CourseLearnActivity) outer.fragment.getActivity()).showTranslateDialog(translate, str);
                        },
                        Throwable::printStackTrace
                );
    }

    @Override
    public void onTranslateError(TranslateErrorCode translateErrorCode, final String errorMsg) {
        if (!outer.fragment.isActivityAlive()) {
            return;
        }
        // The emitted text is never read; the subscriber only shows errorMsg.
        Observable
                .just(text)

                .compose(outer.fragment.applyIoSchedulers())

                .subscribe(s -> {
                            outer.fragment.onTip(errorMsg);
                        },
                        Throwable::printStackTrace
                );
    }
}
