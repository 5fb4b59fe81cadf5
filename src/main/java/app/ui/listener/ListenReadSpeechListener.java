/*
 * Handles the reset of an indexed audio action in the listen-and-read fragment by showing the last
 * speech result without a next step. It acts only when recordReady is set. It then marks the empty
 * prompt as shown and draws the similarity image for iFly, or the normalized score image for other
 * engines. Finally, it sets state back to 0.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.DetailListenAndReadSentenceFragment;

import app.audio.IndexedActionCallback;

public class ListenReadSpeechListener implements IndexedActionCallback {

    public final DetailListenAndReadSentenceFragment fragment;

    public ListenReadSpeechListener(DetailListenAndReadSentenceFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onReset() {
        if (fragment.recordReady) {
            fragment.emptyPrompted = true;
            if (StringUtils.equals(fragment.engineType, "iFly")) {
                fragment.showSimilarityScoreNoNext(fragment.ivSpeechResultTop, fragment.similarity, fragment.btnRecord, true, true);
            } else {
                fragment.showScoreImageNoNext(fragment.ivSpeechResultTop, fragment.normalizeScore(fragment.score), fragment.btnRecord, true, true);
            }
            fragment.state = 0;
        }
    }
}
