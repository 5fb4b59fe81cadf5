/*
 * Adds one String-returning method, which takes an OralTestComposition, to the SpeechEvaluator
 * contract.
 */
package app.presenter;

import app.base.presenter.SpeechEvaluator;

import com.alvodex.stu.model.OralTestComposition;

public interface OralCompositionView extends SpeechEvaluator  {

    public String getCloudVoice(OralTestComposition oralTestComposition);

}
