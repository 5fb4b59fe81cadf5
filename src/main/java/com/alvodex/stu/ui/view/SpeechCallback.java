package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Similarity;

import app.core.speech.ErrorView;

/**
 * A screen that records a line, gets it recognized and shows how close it was.
 */
public interface SpeechCallback extends ErrorView {
    void onRecordStart();

    void onRecording();

    void onRecordingFinished();

    void onRecordingCancelled();

    void onRecordStop();

    void onRecordError(String words);

    void onVolumeChanged(int result);

    void onRecognized(String words);

    void showSimilarity(Similarity similarity);
}
