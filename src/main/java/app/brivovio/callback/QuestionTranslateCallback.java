/*
 * Both callbacks return at once when the activity is no longer alive. Otherwise each emits one
 * value through the fragment's bindToLifecycle transformer and prints any error raised in the
 * subscriber. Success passes the Translate records and source to onTranslated; error passes the
 * source string to onTip.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.DetailQuestionBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

/**
 * Receives the translation of a word tapped in DetailQuestionBrivoVioFragment. Results are
 * shown by the activity, and errors become tips on the fragment.
 */
public class QuestionTranslateCallback implements TranslateHelper.TranslateCallback {
    /**
     * Used only to reach the fragment through parent.fragment.
     */
    public final QuestionAnswerListener parent;
    /**
     * The tapped word; it serves only as the emitted value on the error path, where the subscriber
     * ignores it.
     */
    public final String text;

    public QuestionTranslateCallback(QuestionAnswerListener parent, String text) {
        this.parent = parent;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate records, String source) {
        if (!parent.fragment.isActivityAlive()) {
            return;
        }
        Observable.just(source).compose(parent.fragment.bindToLifecycle()).subscribe(ignored -> {
            // Rechecked inside the subscriber, so the activity cast runs only if the activity is
            // still alive when the value is delivered.
            if (!parent.fragment.isActivityAlive()) {
                return;
            }
            ((BaseCountDataBrivoVioDataActivity) parent.fragment.getActivity()).onTranslated(records, source);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String source) {
        if (!parent.fragment.isActivityAlive()) {
            return;
        }
        // The emitted text is ignored; onTip receives the source string passed to this method.
        Observable.just(text).compose(parent.fragment.bindToLifecycle()).subscribe(ignored -> {
            parent.fragment.onTip(source);
        }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
