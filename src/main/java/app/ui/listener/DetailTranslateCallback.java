/*
 * Receives the translation result for a word tapped in a DetailQuestionFragment, reaching the
 * fragment through the owning QuestionAnswerListener. On success it shows a translate dialog in
 * the host activity; on error it shows the error text as a tip. Both paths do nothing while the
 * fragment is not ready, and both run through an Observable bound to the fragment's lifecycle.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailQuestionFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailTranslateCallback implements TranslateHelper.TranslateCallback {
    public final QuestionAnswerListener owner;
    public final String text;

    public DetailTranslateCallback(QuestionAnswerListener listener, final String english) {
        this.owner = listener;
        this.text = english;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, final String chinese) {
        if (!owner.fragment.ready) return;
        // The host activity must be a CourseLearnActivity, because the subscriber casts
        // getActivity() to it; readiness is checked again just before the cast.
        Observable.just(chinese).compose(owner.fragment.bindToLifecycle()).subscribe((Object item) -> {
                    if (!owner.fragment.ready)
                        return;
                    ((CourseLearnActivity)owner.fragment.getActivity()).showTranslateDialog(translate,chinese);
                }
                , Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(final TranslateErrorCode errorCode, final String re) {
        if (!owner.fragment.ready) return;
        // The emitted English text is ignored; the tip shows the error string re.
        Observable.just(text).compose(owner.fragment.bindToLifecycle()).subscribe((Object item) -> owner.fragment.onTip(re), Throwable::printStackTrace);
    }
}
