/*
 * Index-action callback for the recite fragment. A reset acts only when awaitingResult is set: it
 * shows the similarity result if engineType is "iFly", otherwise the normalized equalScore. It
 * then sets recordState to 0. Index selection does nothing.
 */
package app.brivovio.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.brivoVio.LearnWordsExpressionsReciteFragment;

import app.audio.IndexedActionCallback;

public class LearnWordsReciteCallback implements IndexedActionCallback {

    public final LearnWordsExpressionsReciteFragment fragment;

    public LearnWordsReciteCallback(LearnWordsExpressionsReciteFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        if (fragment.awaitingResult) {
            // StringUtils.equals is null-safe, so a null engineType takes the normalized-score
            // branch.
            if (StringUtils.equals(fragment.engineType,
                    "iFly")) {
                fragment.showSimilarityScoreNoNext(fragment.ivSpeechResultTop,
                        fragment.similarityResult,
                        fragment.btnRecord, fragment.reciteMode, true);
            } else {
                fragment.showScoreImageNoNext(fragment.ivSpeechResultTop,
                        fragment.normalizeScore(
                                fragment.equalScore
                        ), fragment.btnRecord,
                        fragment.reciteMode, true);
            }
            fragment.recordState = 0;
        }
    }

    @Override
    public void onIndexSelected(int index) {

    }
}
