/*
 * Saves the read-sentence fragment's recording result when the indexed action callback resets,
 * then returns the fragment to state 0; index selections are ignored.
 */
package app.ui.listener;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.ui.fragment.DetailKindergartenReadSentenceShowFragment;

import app.audio.IndexedActionCallback;

public class DetailKindergartenReadSentenceRecordListener implements IndexedActionCallback {
    public final DetailKindergartenReadSentenceShowFragment fragment;

    public DetailKindergartenReadSentenceRecordListener(DetailKindergartenReadSentenceShowFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onIndexSelected(int index) {
        // ignore
    }

    @Override
    public void onReset() {
        // Nothing is saved and the state is left alone until the fragment's data is ready.
        if (fragment.dataReady) {
            // StringUtils.equals is null-safe, so a null engineType takes the else branch and
            // saves recognizedText instead of englishText.
            if (StringUtils.equals(fragment.engineType, "iFly")) {
                fragment.saveRecord(fragment.englishText, true, fragment.score);
            } else {
                fragment.saveRecord(fragment.recognizedText, true, fragment.score);
            }
            fragment.state = 0;
        }
    }
}
