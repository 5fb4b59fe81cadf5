/*
 * Common start/cancel/stop/status contract shared by both speech engines.
 */
package app.speech;

public interface Recognizer {
	void start(String referenceText, RecognizeCallback callback, boolean soundCorrect, boolean fromAudio);
	
	void cancel();
	
	void stop();

	boolean isListening();
}
