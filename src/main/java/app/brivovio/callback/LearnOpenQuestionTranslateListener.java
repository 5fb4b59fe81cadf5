/*
 * Returns translation outcomes to the open-question screen. Each callback returns early when
 * isActivityAlive is false, then emits through an Observable composed with the fragment's
 * bindToLifecycle transformer. The success subscriber rechecks the activity and passes the result
 * to the host's onTranslated. The error subscriber shows the message with onTip. Errors are only
 * printed.
 */
package app.brivovio.callback;

import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.fragment.brivoVio.LearnOpenQuestionOnlineBrivoVioFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class LearnOpenQuestionTranslateListener implements TranslateHelper.TranslateCallback {

    public final LearnOpenQuestionOnlineBrivoVioFragment fragment;
    /**
     * Source text of the request. The error path emits it only as a trigger; the message shown is
     * q.
     */
    public final String text;

    public LearnOpenQuestionTranslateListener(LearnOpenQuestionOnlineBrivoVioFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate p, String q) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The stream is tied to the fragment through bindToLifecycle, and this class applies no
        // scheduler transformer.
        Observable.just(q)
                .compose(fragment.bindToLifecycle())
                .subscribe(r -> {
                    // getActivity() must be a BaseCountDataBrivoVioDataActivity, or the cast
                    // throws ClassCastException.
                    if (!fragment.isActivityAlive()) {
                        return;
                    }
                    ((BaseCountDataBrivoVioDataActivity)
                            fragment.getActivity()).onTranslated(p, q);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode p, String q) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        Observable.just(text)
                .compose(fragment.bindToLifecycle())
                .subscribe(r -> {
                    fragment.onTip(q);
                }, Throwable::printStackTrace);
    }
}
