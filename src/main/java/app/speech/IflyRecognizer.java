/*
 * Speech-to-text recognizer built on the SDK's SpeechRecognizer, exposed through the Recognizer
 * interface as a lazily created singleton. start stores the callback, applies one of two English
 * dictation configurations, clears the shared result buffer and begins listening with a fresh
 * IflyListener. That listener reads the callback and buffer back through the static accessors. The
 * microphone configuration saves the captured audio to the raw PCM path. The file configuration
 * reads from that same path, so a file run recognizes what an earlier microphone run recorded,
 * which is also the file SpeechEvaluator records to when fromAudio is false.
 */
package app.speech;

import android.content.Context;

import com.alvodex.stu.CommApplication;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechRecognizer;

import app.net.AudioPaths;

public class IflyRecognizer implements Recognizer {

	public static IflyRecognizer instance;

	/**
	 * The first caller's context is passed on, but the constructor does not read it, and later
	 * calls return the existing instance.
	 */
	public static synchronized IflyRecognizer getInstance(Context context) {
		if (null == instance) {
			instance = new IflyRecognizer(context);
		}
		return instance;
	}

	public SpeechRecognizer recognizer;
	public RecognizeCallback callback;
	public StringBuilder resultBuffer = new StringBuilder();

	public IflyRecognizer(Context context) {
		// The recognizer is created from the application-wide context, whatever context was passed
		// in.
		recognizer = SpeechRecognizer.createRecognizer(CommApplication.getAppContext(), null);
	}

	private void configureCloud() {
		// Clearing PARAMS first drops parameters from the other configuration, so switching
		// between the microphone and file setups starts from a clean slate.
		recognizer.setParameter(SpeechConstant.PARAMS, null);
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		recognizer.setParameter(SpeechConstant.DOMAIN, "iat");
		recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		// VAD_BOS and VAD_EOS are the SDK's leading and trailing silence limits in milliseconds: 4
		// s before speech starts, 2 s after it ends.
		recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		recognizer.setParameter(SpeechConstant.VAD_EOS, "2000");
		recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
		recognizer.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
		recognizer.setParameter(SpeechConstant.ASR_AUDIO_PATH, AudioPaths.getRawPcmPath());
	}

	private void configureFile() {
		recognizer.setParameter(SpeechConstant.PARAMS, null);
		recognizer.setParameter(SpeechConstant.ENGINE_TYPE, SpeechConstant.TYPE_CLOUD);
		recognizer.setParameter(SpeechConstant.RESULT_TYPE, "json");
		recognizer.setParameter(SpeechConstant.DOMAIN, "iat");
		recognizer.setParameter(SpeechConstant.LANGUAGE, "en_us");
		recognizer.setParameter(SpeechConstant.VAD_BOS, "4000");
		recognizer.setParameter(SpeechConstant.VAD_EOS, "2000");
		recognizer.setParameter(SpeechConstant.ASR_PTT, "1");
		recognizer.setParameter(SpeechConstant.AUDIO_FORMAT, "pcm");
		recognizer.setParameter(SpeechConstant.SAMPLE_RATE, "16000");
		// Together with ASR_SOURCE_PATH below, this makes the recognizer read audio from that file
		// instead of the microphone; the 16 kHz PCM format must match how the file was written.
		recognizer.setParameter(SpeechConstant.AUDIO_SOURCE, "-2");
		recognizer.setParameter(SpeechConstant.ASR_SOURCE_PATH, AudioPaths.getRawPcmPath());
	}

	public static RecognizeCallback getCallback(IflyRecognizer owner) {
		return owner.callback;
	}

	public static StringBuilder getResultBuffer(IflyRecognizer owner) {
		return owner.resultBuffer;
	}

	@Override
	public boolean isListening() {
		return recognizer.isListening();
	}

	@Override
	public void cancel() {
		recognizer.cancel();
	}

	@Override
	public void start(String referenceText, RecognizeCallback callback, boolean soundCorrect, boolean fromAudio) {
		this.callback = callback;
		if (soundCorrect) {
			configureFile();
		} else {
			configureCloud();
		}

		// Emptied before listening begins, because the listener only appends and the buffer object
		// is reused across sessions.
		resultBuffer.delete(0, resultBuffer.length());
		recognizer.startListening(new IflyListener(this, soundCorrect));
	}

	@Override
	public void stop() {
		recognizer.stopListening();
	}

}
