package app.ui.listener;

import android.support.v4.app.Fragment;

import com.alvodex.stu.adapter.SentenceListAdapter;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.DetailSentenceListFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.TranslateErrorCode;

import app.common.widget.translate.TranslateHelper;
import app.log.CrashReporter;

import rx.Observable;

/**
 * Next-sentence and sentence-tap actions of the sentence list: the next group is shown as a
 * retry, and a tapped sentence is translated for the host activity.
 */
public class DetailSentenceListener implements SentenceListAdapter.OnSentenceActionListener {
    public final DetailSentenceListFragment fragment;

    public DetailSentenceListener(DetailSentenceListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNext() {
        DetailSentenceListFragment.showSentence(fragment, true);
        Fragment parent = fragment.getParentFragment();
        if (parent instanceof LearnVideoFragment) {
            ((LearnVideoFragment) parent).resetReadCount();
        }
    }

    @Override
    public void onSentenceClick(final String sentence) {
        if (!fragment.isActivityAlive()) return;
        Observable.just(sentence)
                .compose(fragment.bindToLifecycle())
                .subscribe(o -> {
                    if (fragment.visibleToUser) {
                        TranslateHelper.translate(sentence, new TranslateHelper.TranslateCallback() {
                            @Override
                            public void onTranslateSuccess(Translate translate, String text) {
                                if (fragment.isActivityAlive() && fragment.getActivity() instanceof CourseLearnActivity) {
                                    ((CourseLearnActivity) fragment.getActivity()).showTranslateDialog(translate, text);
                                }
                            }

                            @Override
                            public void onTranslateError(TranslateErrorCode code, String text) {
                                if (fragment.isActivityAlive()) fragment.onTip(text);
                            }
                        });
                    }
                }, CrashReporter::reportException);
    }
}
