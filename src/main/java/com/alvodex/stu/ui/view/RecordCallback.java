package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Similarity;

import app.core.speech.ErrorView;

/**
 * The video quiz page's recording: start, stop (recognizing), result, score.
 */
public interface RecordCallback extends ErrorView {
    void onRecordStart();

    void showStopState();

    void onRecordEnd();

    void onRecordReset();

    void onRecordDone();

    void onTextSet(String text);

    void onScoreProgress(int score);

    void onTranscribed(String text);

    void onSimilarity(Similarity similarity);
}
