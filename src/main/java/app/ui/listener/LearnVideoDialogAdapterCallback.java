/*
 * Handles the video dialog adapter's events. A clicked word is sent for translation when
 * translation is enabled. Moving to the next dialog line resets the fragment's reading state,
 * scrolls to the adapter's current item and posts that line's script. Both paths return early once
 * the fragment reports its activity is no longer alive.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.LearnVideoDialogAdapter;
import com.alvodex.stu.ui.activity.CourseLearnActivity;
import com.alvodex.stu.ui.fragment.LearnVideoDialogFragment;

import app.log.CrashReporter;
import app.common.widget.translate.TranslateHelper;

import rx.Observable;

public class LearnVideoDialogAdapterCallback implements LearnVideoDialogAdapter.VideoDialogListener {
    public final LearnVideoDialogFragment fragment;

    public LearnVideoDialogAdapterCallback(LearnVideoDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onWordClicked(String word) {
        // 用户点击单词
        if (!fragment.isActivityAlive()) {
            return;
        }
        // The word is emitted at once through an Observable bound to the fragment's lifecycle; any
        // error is passed to the crash reporter.
        Observable.just(word)
                .compose(fragment.bindToLifecycle())
                .subscribe(ret -> {
                    // translateEnabled is read when the word is emitted; when it is false, the
                    // click has no further effect.
                    if (fragment.translateEnabled) {
                        //启动有道翻译
                        TranslateHelper.translate(word, new TranslateResultCallback(this, word));
                    }
                }, CrashReporter::reportException);
    }

    @Override
    public void onNextDialog() {
        if (!fragment.isActivityAlive()) {
            return;
        }

        // btnRecord may be unbound, so each access to it is null-checked.
        if (fragment.btnRecord != null) {
            fragment.btnRecord.setImageView(R.drawable.icon_btn_record);
            fragment.btnRecord.setText(fragment.getString(R.string.icon_read));
        }
        // Puts the reading flow back to its first step and count, marks recording as ready, and
        // marks the script as not yet loaded.
        fragment.readyForRecord = true;
        fragment.readStep = 1;
        fragment.readCount = 1;
        fragment.scriptLoaded = false;
        if (fragment.btnRecord != null) {
            fragment.btnRecord.setVisibility(View.VISIBLE);
        }
        // Both calls use adapter.getCurrentIndex(), so dialogItems must hold an item at that
        // index.
        fragment.scrollToItem(fragment.adapter.getCurrentIndex());
        fragment.postWord(fragment.dialogItems.get(fragment.adapter.getCurrentIndex()).getScript(), 11);
        // The cast requires the host to be a CourseLearnActivity; the null check covers a fragment
        // that is not attached.
        if (fragment.getActivity() != null) {
            ((CourseLearnActivity) fragment.getActivity()).loadDayLimit();
        }
    }
}
