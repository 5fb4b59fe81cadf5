/*
 * Handles taps in the long-dialog list. Picking an item makes the dialog fragment reset and scroll
 * to that position, then asks the parent to refresh if it is a LearnVideoFragment. Picking a word
 * starts a TranslateHelper lookup with a DetailLongTranslateCallback. That callback reaches the
 * dialog fragment back through this listener's fragment field.
 */
package app.brivovio.callback;

import android.support.v4.app.Fragment;

import com.alvodex.stu.adapter.LearnLongDialogAdapter;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;
import com.alvodex.stu.ui.fragment.brivoVio.DetailLongDialogBrivoVioFragment;

import app.common.widget.translate.TranslateHelper;
import app.log.CrashReporter;

import rx.Observable;

/**
 * Adapter listener for detail long dialog. On selection, scrolls to position and notifies the parent fragment.
 * Translation flow delegates to DetailLongTranslateCallback.
 */
public class DetailLongAdapterListener implements LearnLongDialogAdapter.SceneListener {
    public final DetailLongDialogBrivoVioFragment fragment;

    public DetailLongAdapterListener(DetailLongDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemSelected(int position) {
        fragment.resetAndScrollTo(true, position);
        Fragment parentFragment = fragment.getParentFragment();
        // instanceof is false for null, so a dialog with no parent, or with a parent of another
        // type, scrolls but triggers no refresh.
        if (parentFragment instanceof LearnVideoFragment) {
            ((LearnVideoFragment) parentFragment).requestRefresh();
        }
    }

    @Override
    public void onWordSelected(String word) {
        // Returns before any Rx work once the activity is gone. The lookup then runs inside a
        // subscription bound to the fragment's lifecycle.
        if (!fragment.isActivityAlive()) return;
        Observable.just(word)
                .compose(fragment.bindToLifecycle())
                .subscribe(s -> {
                    // With translateEnabled false the word is dropped without feedback. This
                    // listener is handed to the callback as its holder.
                    if (fragment.translateEnabled) {
                        TranslateHelper.translate(word, new DetailLongTranslateCallback(this, word));
                    }
                }, CrashReporter::reportException);
    }
}
