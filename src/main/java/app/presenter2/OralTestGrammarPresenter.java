/*
 * Provides the cloud voice for grammar questions in an oral test. It returns the first entry of
 * the question's ml grammar voice list, or null when the grammars are absent or the list is null
 * or empty.
 */
package app.presenter2;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.OralTestComposition;
import com.alvodex.stu.model.OralTestMlGrammar;

import app.base.presenter.CloudSpeechEvaluator;
import app.presenter.OralCompositionView;
import app.ui.contract.SimpleView;

import java.util.List;

public class OralTestGrammarPresenter extends CloudSpeechEvaluator implements OralCompositionView {
    private SimpleView view;

    public OralTestGrammarPresenter(SimpleView view) {
        super(view);
        this.view = view;
    }

    @Override
    public String getCloudVoice(OralTestComposition question) {
        OralTestMlGrammar grammars = question.getMl_grammars();
        String voice = null;
        if (grammars != null) {
            List<String> voices = grammars.getCloudVoice();
            if (ListU.notEmpty(voices)) {
                voice = voices.get(0);
            }
        }
        return voice;
    }
}
