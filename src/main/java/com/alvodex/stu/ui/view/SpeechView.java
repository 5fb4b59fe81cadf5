package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Similarity;

import app.core.speech.ErrorView;

/**
 * A page that records a paragraph, has it recognized and scores it against the text.
 */
public interface SpeechView extends ErrorView {
    void onSpeechPrepare();

    void onSpeechStart();

    void onSpeechEnd();

    void onSpeechResult();

    void onSpeechError(String message);

    void resetSpeech();

    void updateLevel(int level);

    void onTranscription(String transcription);

    void onSimilarityResult(Similarity similarity);
}
