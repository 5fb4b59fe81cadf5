/*
 * Receives the translation result for a word clicked in the video dialog. A success opens the host
 * activity's translate dialog, and an error shows the returned message as a tip on the fragment.
 * Each path checks that the activity is alive and goes through an Observable bound to the
 * fragment's lifecycle before touching the UI.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class TranslateResultCallback implements TranslateHelper.TranslateCallback {
    public final LearnVideoDialogAdapterCallback outer;
    /**
     * The word that was translated; the error path emits it only as a trigger, and the tip shows
     * result instead.
     */
    public final String text;

    public TranslateResultCallback(LearnVideoDialogAdapterCallback outer, String text) {
        this.outer = outer;
        this.text = text;
    }

    @Override
    public void onTranslateSuccess(Translate translate, String result) {
        if (!outer.fragment.isActivityAlive()) {
            return;
        }
        Observable.just(result)
                .compose(outer.fragment.bindToLifecycle())
                .subscribe(ret -> {
                    // Checked again right before the activity is cast to CourseLearnActivity and
                    // used.
                    if (!outer.fragment.isActivityAlive()) {
                        return;
                    }
                    CourseLearnActivity activity = (CourseLearnActivity) outer.fragment.getActivity();
                    activity.showTranslateDialog(translate, result);
                }, Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode code, String result) {
        if (!outer.fragment.isActivityAlive()) {
            return;
        }
        // Errors in either subscriber are only printed, not reported.
        Observable.just(text)
                .compose(outer.fragment.bindToLifecycle())
                .subscribe(ret -> outer.fragment.onTip(result), Throwable::printStackTrace);
    }
}
