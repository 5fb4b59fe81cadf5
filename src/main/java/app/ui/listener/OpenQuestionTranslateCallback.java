/*
 * Receives the translation result for a word tapped in a LearnOpenQuestionFragment. On success it
 * shows a translate dialog in the host activity; on error it shows the error text as a tip. Both
 * paths do nothing once isActivityAlive is false, and both run through an Observable bound to the
 * fragment's lifecycle.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnOpenQuestionFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class OpenQuestionTranslateCallback implements TranslateHelper.TranslateCallback {
    public final LearnOpenQuestionFragment fragment;
    public final String text;

    public OpenQuestionTranslateCallback(LearnOpenQuestionFragment fragment, final String string) {
        this.fragment = fragment;
        this.text = string;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String re) {
        if (!fragment.isActivityAlive()) return;
        // The host activity must be a CourseLearnActivity, because the subscriber casts
        // getActivity() to it; liveness is checked again just before the cast.
        Observable.just(re).compose(fragment.bindToLifecycle()).subscribe((Object item) -> {
                    if (!fragment.isActivityAlive())
                        return;
                    ((CourseLearnActivity)fragment.getActivity()).showTranslateDialog(translate,re);
                }
                , Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(final TranslateErrorCode errorCode, final String re) {
        if (!fragment.isActivityAlive()) return;
        // The emitted original text is ignored; the tip shows the error string re.
        Observable.just(text).compose(fragment.bindToLifecycle()).subscribe((Object item) -> fragment.onTip(re), Throwable::printStackTrace);
    }
}
