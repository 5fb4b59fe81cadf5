package app.ui.contract;

import app.core.speech.ErrorView;

import com.alvodex.stu.model.Similarity;
import com.alvodex.stu.model.YZS;

import java.util.Map;

/**
 * Recording and evaluation callbacks shared by every speech view below, including the empty
 * subtypes.
 */
public interface SpeechListener extends ErrorView {

    public void onAudioRecognized(String audio, String text);

    public void showSimilarity(Similarity similaritys);

    public void showEvaluateResult(YZS detail);

    public void onRecordStart();

    public void onSpeechBegin();

    public void onEvaluateVolume();

    public void onEvaluateEnd();

    public void onRecordStop();

    /**
     * The only method here that returns a value, so callers depend on the implementation to supply
     * the map.
     */
    public Map<String, Integer> getScoreMap();

    /**
     * Two-String form. The one-String onError in FamousClassView and MainView has a different
     * signature and is a separate method.
     */
    public void onError(String error, String msg);

    public void onVolumeChanged(int volume);
}
