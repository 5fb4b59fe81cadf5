/*
 * Reacts to the speech engine's reset for the word read/recite screen by showing the result on the
 * record button area: a similarity result for the "iFly" engine, a normalized score for any other
 * engine. Index selection is ignored.
 */
package app.brivovio.callback;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.brivoVio.DetailWordReadReciteBrivoVioFragment;

import app.audio.IndexedActionCallback;
import app.util.Logger;

public class SpeechResultCallback implements IndexedActionCallback {
    public final DetailWordReadReciteBrivoVioFragment fragment;

    public SpeechResultCallback(DetailWordReadReciteBrivoVioFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {

    }

    @Override
    public void onReset() {
        // Nothing is shown unless the fragment's volume-ready flag is set.
        if (fragment.volumeReady) {

            // StringUtils.equals is null-safe, so a missing engine name falls through to the score
            // display.
            if (StringUtils.equals(DetailWordReadReciteBrivoVioFragment.getEngineName(fragment), "iFly")) {
                fragment.showSimilarityResult(fragment.ivSpeechResultTop, DetailWordReadReciteBrivoVioFragment.getSimilarity(fragment),
                        fragment.btnRecord, DetailWordReadReciteBrivoVioFragment.isReciteMode(fragment), true);
            } else {
                fragment.showScoreResult(fragment.ivSpeechResultTop, fragment.normalizeScore(fragment.score),
                        fragment.btnRecord, DetailWordReadReciteBrivoVioFragment.isReciteMode(fragment), true);
            }
            Logger.logError(" isRecite " + DetailWordReadReciteBrivoVioFragment.isReciteMode(fragment) + "recorderCountForMember " + DetailWordReadReciteBrivoVioFragment.getStage(fragment));
            // Setting the record state back to 0 lets new recording start; it happens only inside
            // the volume-ready branch.
            DetailWordReadReciteBrivoVioFragment.setRecordState(fragment, 0);
        }
    }
}
