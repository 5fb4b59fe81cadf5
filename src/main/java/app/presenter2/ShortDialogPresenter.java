package app.presenter2;

import app.base.presenter.SpeechEvaluatorProxy;
import app.contract.interact.LearnShortDialogBrivoVioContact;
import app.util.VoiceEngineHelper;

/**
 * The short-dialog recording calls, each passed to the matching SpeechEvaluator call.
 */
public class ShortDialogPresenter extends SpeechEvaluatorProxy implements LearnShortDialogBrivoVioContact.Presenter {

    public ShortDialogPresenter(LearnShortDialogBrivoVioContact.View2 view) {
        super(view, VoiceEngineHelper.getDefaultEngine());
    }

    @Override
    public void startRecord(String text, String engineMode) {
        startEvaluation(text, engineMode);
    }

    @Override
    public void stopRecord() {
        toggleRecording();
    }

    @Override
    public void cancelRecord() {
        release();
    }

    @Override
    public void cancel() {
        cancelRecording();
    }

    @Override
    public void evaluate(String text, String recognized) {
        evaluateText(text, recognized);
    }

    @Override
    public void resetRecorder() {
        release();
    }

    @Override
    public void playDialog() {
        finishRecording();
    }

    @Override
    public void stopPlaying() {
        cancelRecording();
    }
}
