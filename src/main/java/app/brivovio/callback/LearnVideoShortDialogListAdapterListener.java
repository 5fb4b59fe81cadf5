/*
 * Reacts to the short-dialog list adapter. Moving to the next dialog resets the fragment's
 * recording state, shows the record button, scrolls to the adapter's current index and starts
 * evaluating that item's script. A speak request passes through a lifecycle-bound observable and,
 * when translation is enabled, is translated with a callback that reports back to the activity.
 */
package app.brivovio.callback;

import android.view.View;
import android.widget.FrameLayout;

import com.alvodex.stu.adapter.LearnVideoShortDialogListBrivoVioAdapter;
import com.alvodex.stu.ui.fragment.brivoVio.LearnVideoShortDialogListBrivoVioFragment;

import app.common.widget.translate.TranslateHelper;
import app.log.CrashReporter;

import rx.Observable;

public class LearnVideoShortDialogListAdapterListener implements LearnVideoShortDialogListBrivoVioAdapter.ShortDialogActionListener {
    public final LearnVideoShortDialogListBrivoVioFragment fragment;

    public LearnVideoShortDialogListAdapterListener(LearnVideoShortDialogListBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onNextDialog() {
        if (!fragment.isActivityAlive()) {
            return;
        }
        LearnVideoShortDialogListBrivoVioFragment.setHasRecorded(fragment, true);
        // Recording fields are reset before evaluation starts, so the new line begins with zero
        // attempts and the question not yet started.
        fragment.recordState = 0;
        LearnVideoShortDialogListBrivoVioFragment.setRecordAttempts(fragment, 0);
        LearnVideoShortDialogListBrivoVioFragment.setQuestionStarted(fragment, false);
        FrameLayout btnRecord = fragment.btnRecord;
        if (btnRecord != null) {
            btnRecord.setVisibility(View.VISIBLE);
        }
        fragment.scrollToPosition(fragment.adapter.getCurrentIndex());
        // The adapter's current index must be valid for items, or get throws.
        fragment.startEvaluation(fragment.items.get(fragment.adapter.getCurrentIndex()).getScript());
        fragment.showResultFeedback();
    }

    @Override
    public void onSpeakRequested(String text) {
        if (!fragment.isActivityAlive()) {
            return;
        }
        // bindToLifecycle drops the emission once the fragment's lifecycle ends. Errors go to the
        // crash reporter.
        Observable.just(text)
                .compose(fragment.bindToLifecycle())
                .subscribe(result -> {
                    if (fragment.translateEnabled) {
                        TranslateHelper.translate(text, new LearnVideoShortDialogTranslateCallback(LearnVideoShortDialogListAdapterListener.this, text));
                    }
                }, CrashReporter::reportException);
    }
}
