/*
 * Shows a deferred speech-evaluation result on an expression page when playback resets. If
 * pendingResult is set, it shows a similarity result or a normalized score result, chosen by
 * sourceVoice. It then returns state to 0 and clears the flag so the same result is not shown
 * twice; index selection is ignored.
 */
package app.brivovio.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.brivoVio.DetailExpressionBrivoVioFragment;

import app.audio.IndexedActionCallback;

public class ExpressionSpeechCallback implements IndexedActionCallback {

    public final DetailExpressionBrivoVioFragment fragment;

    public ExpressionSpeechCallback(final DetailExpressionBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        if (fragment.pendingResult) {
            // StringUtils.equals is null-safe, so a null sourceVoice falls through to the score
            // branch.
            if (StringUtils.equals(fragment.sourceVoice, "iFly")) {
                fragment.showSimilarityResult(fragment.ivSpeechResultTop, fragment.lastSimilarity,
                        fragment.btnRecord, fragment.reciteMode, true);
            } else {
                fragment.showScoreResult(fragment.ivSpeechResultTop, fragment.normalizeScore(fragment.score),
                        fragment.btnRecord, fragment.reciteMode, true);
            }
            // State 0 also stops ExpressionVoiceVolumeRunnable from drawing, since it acts only
            // while state is 1.
            fragment.state = 0;
            fragment.pendingResult = false;
        }
    }

    @Override
    public void onIndexSelected(final int index) {

    }
}
