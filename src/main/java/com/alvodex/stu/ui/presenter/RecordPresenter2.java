package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.RecordCallback;

import javax.inject.Inject;

import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.util.CacheProvider;
import app.util.SimilarityUtil;

/**
 * Records with the speech recognizer: startRecord listens, stopRecord ends the capture and waits
 * for the transcription, stopPlay or cancelRecord drop it.
 */
public class RecordPresenter2 implements RecognizeCallback {
    public final RecordCallback view;
    public Recognizer recognizer;

    @Inject
    public RecordPresenter2(RecordCallback view) {
        this.view = view;
    }

    public void startRecord() {
        recognizer = CacheProvider.getCache();
        view.onRecordStart();
        recognizer.start("", this, false, false);
    }

    public void stopRecord() {
        if (recognizer != null) {
            recognizer.stop();
        }
        view.showStopState();
    }

    public void stopPlay() {
        cancelRecord();
    }

    public void cancelRecord() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        view.onRecordReset();
    }

    public void compare(String original, String transcription) {
        view.onSimilarity(SimilarityUtil.computeSimilarity(original, transcription));
    }

    @Override
    public void onSpeechEnd() {
    }

    @Override
    public void onRecognizeResult(String result, boolean evaluated) {
        view.onRecordEnd();
        view.onTranscribed(result);
        view.onRecordDone();
    }

    @Override
    public void onRecognizeError(int code, String desc) {
        view.onTextSet(desc);
        view.onRecordReset();
    }

    @Override
    public void onVolume(int progress) {
        view.onScoreProgress(progress);
    }
}
