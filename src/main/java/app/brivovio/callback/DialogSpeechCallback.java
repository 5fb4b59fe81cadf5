/*
 * Handles the reset signal of an IndexedActionCallback for the short-dialog fragment by clearing
 * its pending flag and redrawing the stored speech result. Index selection is ignored.
 */
package app.brivovio.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.brivoVio.LearnShortDialogBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class DialogSpeechCallback implements IndexedActionCallback {

    public final LearnShortDialogBrivoVioFragment fragment;

    public DialogSpeechCallback(LearnShortDialogBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onReset() {
        // Cleared before the alive check, so the flag drops even when the activity is gone and
        // nothing gets drawn.
        fragment.isIflyPending = false;
        if (fragment.isActivityAlive()) {
            // The engine name picks the display: "iFly" shows the stored similarity, while any
            // other value (null included) shows the stored score.
            if (StringUtils.equals(fragment.engine, "iFly")) {
                fragment.showSimilarityResult(fragment.ivSpeechResult, fragment.similarity, fragment.btnRecord, false);
            } else {
                fragment.showScoreResult(fragment.ivSpeechResult, fragment.score, fragment.btnRecord, false);
            }
        }
    }
}
