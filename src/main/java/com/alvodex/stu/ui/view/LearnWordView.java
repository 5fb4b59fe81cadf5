package com.alvodex.stu.ui.view;

import com.alvodex.stu.model.Similarity;

import app.core.speech.ErrorView;

/**
 * The word page: read, recite or spell the word.
 */
public interface LearnWordView extends ErrorView {
    void showWordSplit(String[] split, String originalWord, int[] positions);

    void onPageStart();

    void onPageResume();

    void onRecordingCancelled();

    void onRecordStop();

    void onNextPage();

    void onRecordFinished(String path);

    void onVolumeChanged(int volume);

    void onTranscribed(String content);

    void showSimilarity(Similarity result);
}
