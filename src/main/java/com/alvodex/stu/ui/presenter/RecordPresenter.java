package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.SpeechView;

import javax.inject.Inject;

import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.util.CacheProvider;
import app.util.SimilarityUtil;

/**
 * Records with the speech recognizer: startRecord listens, stopRecord ends the capture and waits
 * for the transcription, which compare scores against the text.
 */
public class RecordPresenter implements RecognizeCallback {
    public final SpeechView view;
    public Recognizer recognizer;

    @Inject
    public RecordPresenter(SpeechView view) {
        this.view = view;
    }

    public void startRecord() {
        recognizer = CacheProvider.getCache();
        view.onSpeechPrepare();
        recognizer.start("", this, false, false);
    }

    public void stopRecord() {
        if (recognizer != null) {
            recognizer.stop();
        }
        view.onSpeechStart();
    }

    public void cancelRecord() {
        cancelRecognition();
    }

    public void cancelRecognition() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        view.resetSpeech();
    }

    public void compare(String original, String transcription) {
        view.onSimilarityResult(SimilarityUtil.computeSimilarity(original, transcription));
    }

    @Override
    public void onSpeechEnd() {
    }

    @Override
    public void onRecognizeResult(String result, boolean evaluated) {
        view.onSpeechEnd();
        view.onTranscription(result);
        view.onSpeechResult();
    }

    @Override
    public void onRecognizeError(int code, String desc) {
        view.onSpeechError(desc);
    }

    @Override
    public void onVolume(int progress) {
        view.updateLevel(progress);
    }
}
