package app.ui.presenter;

import app.base.presenter.SpeechEvaluator;

public interface ShortDialogView extends SpeechEvaluator {
    void startRecord(String text, String engineMode);

    void stopRecord();

    void cancelRecord();

    void cancel();

    void evaluate(String text, String recognized);

    void resetRecorder();

    void playDialog();

    void stopPlaying();
}
