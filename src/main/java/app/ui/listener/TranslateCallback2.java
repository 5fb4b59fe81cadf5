package app.ui.listener;

import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailWordReadReciteFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;

import u.d.b_2;
import u.na;

public class TranslateCallback2 implements TranslateHelper.TranslateCallback {
    public final DetailWordReadReciteFragment fragment;
    public final String query;

    public TranslateCallback2(DetailWordReadReciteFragment fragment, String query) {
        this.fragment = fragment;
        this.query = query;
    }

    @Override
    public void onTranslateSuccess(final Translate translate, String query) {
        // The attach state is checked both before scheduling and inside the callback, since the
        // fragment can detach before scheduled work runs.
        if (!DetailWordReadReciteFragment.isAttachedForTranslate(fragment)) {
            return;
        }
        na.e(query)
                .a(DetailWordReadReciteFragment.getWorkScheduler(fragment))
                .b(query1 -> {
                    if (!DetailWordReadReciteFragment.isAttachedForResult(fragment)) {
                        return;
                    }
                    ((CourseLearnActivity) fragment.getActivity()).showTranslateDialog(translate, query);
                }, (b_2<Throwable>) Throwable::printStackTrace);
    }

    @Override
    public void onTranslateError(TranslateErrorCode errorCode, String msg) {
        if (!DetailWordReadReciteFragment.isAttachedForError(fragment)) {
            return;
        }
        // The constructor query is emitted only to hop to the main scheduler before the error
        // message is shown.
        na.e(query)
                .a(DetailWordReadReciteFragment.getMainScheduler(fragment))
                .b(s -> {
                    fragment.onTip(msg);
                }, (b_2<Throwable>) Throwable::printStackTrace);
    }
}
