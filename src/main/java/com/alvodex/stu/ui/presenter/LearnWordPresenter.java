package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.LearnWordView;

import javax.inject.Inject;

import app.presenter2.WordSplitter;
import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.util.CacheProvider;
import app.util.SimilarityUtil;

/**
 * Records the word with the speech recognizer and scores it, and splits it into pieces for the
 * spelling mode.
 */
public class LearnWordPresenter implements RecognizeCallback {
    public final LearnWordView view;
    public Recognizer recognizer;

    @Inject
    public LearnWordPresenter(LearnWordView view) {
        this.view = view;
    }

    public void startRecord() {
        recognizer = CacheProvider.getCache();
        view.onPageStart();
        recognizer.start("", this, false, false);
    }

    public void stopRecord() {
        if (recognizer != null) {
            recognizer.stop();
        }
    }

    public void cancelRecord() {
        if (recognizer != null) {
            recognizer.cancel();
        }
        view.onRecordingCancelled();
    }

    public void stopPlayback() {
        view.onNextPage();
    }

    public void splitWord(String word) {
        new WordSplitter(view::showWordSplit).showWordTip(word);
    }

    public void compareSimilarity(String original, String transcription) {
        view.showSimilarity(SimilarityUtil.computeSimilarity(original, transcription));
    }

    @Override
    public void onSpeechEnd() {
    }

    @Override
    public void onRecognizeResult(String result, boolean evaluated) {
        view.onPageResume();
        view.onTranscribed(result);
        view.onNextPage();
    }

    @Override
    public void onRecognizeError(int code, String desc) {
        view.onTip(desc);
        view.onRecordingCancelled();
    }

    @Override
    public void onVolume(int progress) {
        view.onVolumeChanged(progress);
    }
}
