package app.base.presenter;

import app.ui.contract.SpeechListener;
import app.util.VoiceEngineHelper;

public abstract class ReciteSentencePresenter extends SpeechEvaluatorProxy {

    public ReciteSentencePresenter(SpeechListener view) {
        super(view, VoiceEngineHelper.getDefaultEngine());
    }
}
