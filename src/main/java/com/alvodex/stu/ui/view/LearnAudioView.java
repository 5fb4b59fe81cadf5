package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Similarity;

import app.core.speech.ErrorView;

/**
 * The audio-with-text page: the learner reads the revealed sentences and gets a score.
 */
public interface LearnAudioView extends ErrorView {
    void onRecordStart();

    void onRecordStop();

    void onRecordingFinished();

    void onRecordingCancelled();

    void onVolumeChanged(int volume);

    void onSpeechText(String text);

    void onTranscribed(String text);

    void onRecognitionDone();

    void showSimilarity(Similarity similarity);

    void reportListenCount();
}
