/*
 * Handles the result of a translation request from the grammar detail screen. Success opens the
 * translate dialog on the hosting CourseLearnActivity, and failure shows the error message as a
 * tip. Each result passes through a one-item Observable composed with the fragment's scheduler
 * transformer before any UI call.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailGrammarFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailGrammarTranslateCallback implements TranslateHelper.TranslateCallback {

    public final DetailGrammarFragment fragment;
    public final String sourceText;
    public DetailGrammarTranslateCallback(DetailGrammarFragment fragment, String sourceText) {
        this.fragment = fragment;
        this.sourceText = sourceText;
    }

    @Override
    public void onTranslateSuccess(Translate result, String text) {
        if (!fragment.isActivityAlive()) return;
        Observable.just(text).compose(fragment.applyIoSchedulers()).subscribe(s->{
            // Checked again because the activity can be gone by the time the item is delivered.
            if (!fragment.isActivityAlive()) return;
            ((CourseLearnActivity) fragment.getActivity()).showTranslateDialog(result, text);
        }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode error, String msg) {
        if (!fragment.isActivityAlive()) return;
        // The emitted sourceText is not read; the tip uses msg captured from this callback.
        Observable.just(sourceText).compose(fragment.applyIoSchedulers()).subscribe(s->{
            fragment.onTip(msg);
        }, Throwable::printStackTrace);
    }

}
