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
        // Recording state is cleared first, whether or not a result is shown afterwards.
        LearnShortDialogFragment.setRecordingState(fragment, false);
        if (LearnShortDialogFragment.shouldShowResult(fragment)) {
            // Only an exact, case-sensitive "iFly" picks the iFly result; any other engine name
            // uses the default result.
            if (StringUtils.equals(fragment.engineName, "iFly")) {
                LearnShortDialogFragment.showSpeechResult(fragment, fragment.ivSpeechResult, LearnShortDialogFragment.getIflyResult(fragment), fragment.btnRecord, false);
            } else {
                LearnShortDialogFragment.showSpeechResult(fragment, fragment.ivSpeechResult, LearnShortDialogFragment.getDefaultEngineResult(fragment), fragment.btnRecord, false);
            }
        }
    }
}
