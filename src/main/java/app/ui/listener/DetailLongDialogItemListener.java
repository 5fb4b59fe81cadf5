/*
 * Handles scene and word selections from the long-dialog adapter. A scene pick moves the dialog
 * fragment to that scene and asks a LearnVideoFragment parent to refresh. A word pick is routed
 * through the fragment's lifecycle binding and, when translation is enabled, starts a translation
 * whose result goes to a TranslateResultHandler.
 */
package app.ui.listener;

import android.support.v4.app.Fragment;

import com.alvodex.stu.adapter.LearnLongDialogAdapter;
import com.alvodex.stu.ui.fragment.DetailLongDialogFragment;
import com.alvodex.stu.ui.fragment.LearnVideoFragment;

import app.log.CrashReporter;
import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class DetailLongDialogItemListener implements LearnLongDialogAdapter.SceneListener {

    public final DetailLongDialogFragment fragment;

    public DetailLongDialogItemListener(final DetailLongDialogFragment owner) {
        fragment = owner;
    }

    @Override
    public void onItemSelected(final int value) {
        // The selected index goes straight to showSceneAt, so it must be a valid scene position.
        fragment.showSceneAt(true, value);
        final Fragment parent = fragment.getParentFragment();
        // Any other kind of parent fragment, or none, is left alone, and the refresh is skipped.
        if (parent instanceof LearnVideoFragment) {
            ((LearnVideoFragment) parent).requestRefresh();
        }
    }

    @Override
    public void onWordSelected(final String text) {
        // Returns early when the activity is gone, so no translation request is started for a dead
        // screen.
        if (!fragment.isActivityAlive()) return;
        // Emitting through bindToLifecycle means the subscriber is skipped if the fragment's
        // lifecycle has already ended, and errors are sent to CrashReporter.
        Observable.just(text)
                .compose(fragment.bindToLifecycle())
                .subscribe(selected -> {
                    // translateEnabled is read when the item is emitted, not when the listener was
                    // built.
                    if (fragment.translateEnabled) {
                        TranslateHelper.translate(text, new TranslateResultHandler(this, text));
                    }
                }, CrashReporter::reportException);
    }

}
