package app.ui.listener;

import com.alvodex.stu.ui.fragment.DetailListenAndReadFragment;

import org.apache.commons.lang3.StringUtils;

import app.audio.IndexedActionCallback;

/**
 * After the word voice has played, shows the grade of the last take once per take: the
 * similarity for the iFly engine, the score otherwise. Index selections are ignored.
 */
public class DetailListenAndReadSpeechListener implements IndexedActionCallback {
    public final DetailListenAndReadFragment fragment;

    public DetailListenAndReadSpeechListener(DetailListenAndReadFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReset() {
        if (!fragment.isActivityAlive() || fragment.scoreShown) return;
        fragment.scoreShown = true;
        if (StringUtils.equals(fragment.engineName, "iFly")) {
            fragment.showSimilarityScoreNoNext(fragment.ivSpeechResultTop, fragment.similarity, fragment.btnRecord, true, true);
        } else {
            fragment.showScoreImageNoNext(fragment.ivSpeechResultTop, fragment.normalizeScore(fragment.score), fragment.btnRecord, true, true);
        }
        fragment.state = 0;
    }

    @Override
    public void onIndexSelected(int index) {
    }
}
