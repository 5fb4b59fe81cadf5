/*
 * Receives translation results for DetailWordReadReciteFragment and passes them to the UI. Both
 * outcomes check the host, then send a one-item Observable through the fragment's
 * applyIoSchedulers transformer. The subscriber then shows either the translate dialog or the
 * error tip.
 */
package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import rx.functions.Action1;
import rx.Observable;

public class TranslateCallback2 implements TranslateHelper.TranslateCallback {
    public final DetailWordReadReciteFragment fragment;
    public final String query;

    public TranslateCallback2(DetailWordReadReciteFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, String query) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        Observable.just(query)
                .compose(fragment.applyIoSchedulers())
                .subscribe(query1 -> {
                    if (!fragment.isActivityAlive()) {
                        return;
                    }
                    ((CourseLearnActivity) fragment.getActivity()).showTranslateDialog(translate, query);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode errorCode, String msg) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The stored query is emitted only as a trigger; the text shown comes from msg.
        Observable.just(query)
                .compose(fragment.applyIoSchedulers())
                .subscribe(s -> {
                    fragment.onTip(msg);
                }, (Action1<Throwable>) Throwable::printStackTrace);
    }
}
