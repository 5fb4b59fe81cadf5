/*
 * Handles reset for LearnShortDialogFragment. It clears the pending iFly result flag and, when
 * speech results are enabled, redraws the speech result image next to the record button; index
 * selection does nothing.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.LearnShortDialogFragment;

import app.audio.IndexedActionCallback;

public class ShortDialogCallback implements IndexedActionCallback {
    public final LearnShortDialogFragment fragment;

    public ShortDialogCallback(LearnShortDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int i) {

    }

    @Override
    public void onReset() {
        fragment.pendingIFlyResult = false;
        if (fragment.speechResultEnabled) {
            // This name check is null-safe: "iFly" shows the similarity grade, and any other
            // engine name, or null, shows the score.
            if (StringUtils.equals(fragment.engineName, "iFly")) {
                fragment.showGradeImageSimilarity(fragment.ivSpeechResult, fragment.similarity, fragment.btnRecord, false);
            } else {
                fragment.showScoreImage(fragment.ivSpeechResult, fragment.score, fragment.btnRecord, false);
            }
        }
    }
}
