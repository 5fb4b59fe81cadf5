package com.alvodex.stu.ui.presenter;

import com.alvodex.stu.ui.view.LearnAudioView;

import javax.inject.Inject;

import app.speech.RecognizeCallback;
import app.speech.Recognizer;
import app.util.CacheProvider;
import app.util.SimilarityUtil;

/**
 * Records the sentence with the speech recognizer and scores the transcription against it.
 * startRecord readies the recorder, recognize starts listening, stop ends it with a result.
 */
public class LearnAudioPresenter implements RecognizeCallback {
    public final LearnAudioView view;
    public Recognizer recognizer;

    @Inject
    public LearnAudioPresenter(LearnAudioView view) {
        this.view = view;
    }

    public void startRecord() {
        recognizer = CacheProvider.getCache();
        view.onRecordStart();
    }

    public void recognize() {
        if (recognizer == null) {
            recognizer = CacheProvider.getCache();
        }
        recognizer.start("", this, false, false);
        view.onRecordStop();
    }

    public void stop() {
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

    public void compare(String original, String text) {
        view.showSimilarity(SimilarityUtil.computeSimilarity(original, text));
    }

    @Override
    public void onSpeechEnd() {
    }

    @Override
    public void onRecognizeResult(String result, boolean evaluated) {
        view.onRecordingFinished();
        view.onTranscribed(result);
        view.onRecognitionDone();
    }

    @Override
    public void onRecognizeError(int code, String desc) {
        view.onSpeechText(desc);
    }

    @Override
    public void onVolume(int progress) {
        view.onVolumeChanged(progress);
    }
}
