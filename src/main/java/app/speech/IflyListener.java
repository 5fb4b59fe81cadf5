/*
 * Relays recognition events from the speech SDK to the RecognizeCallback stored on an
 * IflyRecognizer. Each partial result is appended to the recognizer's shared text buffer, and the
 * joined text is handed over only with the last result. Errors pass on the SDK's code and
 * description unchanged. When silent is set, volume updates are dropped. None of the callback uses
 * are null-checked, so start must be given a non-null callback.
 */
package app.speech;

import android.os.Bundle;

import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import app.net.SpeechResultUtil;

public class IflyListener implements RecognizerListener {
	public final IflyRecognizer recognizer;
	/**
	 * Set from start's soundCorrect flag, so volume updates are only sent for the microphone run
	 * and not when a saved file is recognized.
	 */
	public final boolean silent;

	public IflyListener(IflyRecognizer recognizer, boolean silent) {
		this.recognizer = recognizer;
		this.silent = silent;
	}

	@Override
	public void onVolumeChanged(int progress, byte[] data) {
		if (!silent) {
			IflyRecognizer.getCallback(recognizer).onVolume(progress);
		}
	}

	@Override
	public void onBeginOfSpeech() {
	}

	@Override
	public void onEndOfSpeech() {
		IflyRecognizer.getCallback(recognizer).onSpeechEnd();
	}

	@Override
	public void onResult(RecognizerResult results, boolean isLast) {
		// The buffer is cleared by IflyRecognizer.start, so text from an earlier session never
		// leaks into this one.
		SpeechResultUtil.appendResultText(IflyRecognizer.getResultBuffer(recognizer), results);
		if (isLast) {
			//识别结束
			RecognizeCallback recognizeCallback = IflyRecognizer.getCallback(recognizer);
			StringBuilder buffer = IflyRecognizer.getResultBuffer(recognizer);

			// isLast is always true at this point, so the evaluated flag reaches the callback as
			// true.
			recognizeCallback.onRecognizeResult(buffer.toString(), isLast);
		}
	}

	@Override
	public void onError(SpeechError speechError) {
		RecognizeCallback recognizeCallback = IflyRecognizer.getCallback(recognizer);
		recognizeCallback.onRecognizeError(speechError.getErrorCode(), speechError.getErrorDescription());
	}

	@Override
	public void onEvent(int eventType, int arg1, int arg2, Bundle arg3) {
	}
}
