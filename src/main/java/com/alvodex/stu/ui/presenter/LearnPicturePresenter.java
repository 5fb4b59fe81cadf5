package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.SpeechCallback;

import javax.inject.Inject;

import app.util.CacheProvider;
import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.util.SimilarityUtil;

/**
 * Records the picture dialog's lines with the speech recognizer and scores the recognized text
 * against the line.
 */
public class LearnPicturePresenter implements RecognizeCallback {
    public final SpeechCallback view;
    public Recognizer recognizer;

    @Inject
    public LearnPicturePresenter(SpeechCallback view) {
        this.view = view;
    }

    public void startRecord() {
        recognizer = CacheProvider.getCache();
        view.onRecordStart();
        recognizer.start("", this, false, false);
        view.onRecording();
    }

    /** During play-all the chosen role's line is recorded like a tapped one. */
    public void recordRoleLine() {
        startRecord();
    }

    public void stopRecord() {
        if (recognizer != null) {
            recognizer.stop();
        }
    }

    /** Cancels a requested start. */
    public void cancelRecord() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        view.onRecordingCancelled();
    }

    /** Drops an active capture without a result. */
    public void abortRecord() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        view.onRecordStop();
    }

    public void compare(String original, String words) {
        view.showSimilarity(SimilarityUtil.computeSimilarity(original, words));
    }

    @Override
    public void onSpeechEnd() {
    }

    @Override
    public void onRecognizeResult(String result, boolean evaluated) {
        view.onRecordingFinished();
        view.onRecognized(result);
        view.onRecordStop();
    }

    @Override
    public void onRecognizeError(int code, String desc) {
        view.onRecordError(desc);
    }

    @Override
    public void onVolume(int progress) {
        view.onVolumeChanged(progress);
    }
}
