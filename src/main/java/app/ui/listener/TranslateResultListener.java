package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class TranslateResultListener implements TranslateHelper.TranslateCallback {

    public final DetailSentenceListener presenter;

    public final String sentence;

    public TranslateResultListener(DetailSentenceListener presenter, String sentence) {
        this.presenter = presenter;
        this.sentence = sentence;
    }

    @Override
    public void onTranslateSuccess(Translate t, String text) {
        // The translation is dropped unless the answer is shown when the result arrives.
        if (!presenter.fragment.isActivityAlive()) {
            return;
        }
        Observable.just(text)
                .compose(this.presenter.fragment.bindToLifecycle())
                .subscribe(s2 -> {
                    // State is checked again inside the lambda because it can change before the
                    // lambda runs. The dialog opens only while the answer is locked.
                    if (!presenter.fragment.isActivityAlive()) {
                        return;
                    }
                    ((CourseLearnActivity) this.presenter.fragment.getActivity()).showTranslateDialog(t, text);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode code, String error) {
        // The error tip shows the translator's error text, and only while an answer is pending.
        // Errors inside the lambda are printed, not reported.
        if (!presenter.fragment.isActivityAlive()) {
            return;
        }
        Observable.just(this.sentence)
                .compose(this.presenter.fragment.bindToLifecycle())
                .subscribe(s2 -> {
                    this.presenter.fragment.onTip(error);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
