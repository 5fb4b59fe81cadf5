/*
 * Gson type token that captures List<QuestionBean2>, so getType on an instance returns the full
 * generic list type for deserialization; the fragment is only stored.
 */
package app.ui.listener;

import com.alvodex.stu.ui.fragment.RemoteLearningAudioTestFragment;
import com.google.gson.reflect.TypeToken;

import app.content.model.QuestionBean2;

import java.util.List;

public class RemoteAudioTestTypeToken extends TypeToken<List<QuestionBean2>> {
    public final RemoteLearningAudioTestFragment fragment;

    public RemoteAudioTestTypeToken(RemoteLearningAudioTestFragment fragment) {
        this.fragment = fragment;
    }
}
