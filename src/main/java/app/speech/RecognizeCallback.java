/*
 * Receives speech-end, result, error and volume events from any Recognizer.
 */
package app.speech;

public interface RecognizeCallback
{
    void onSpeechEnd();

    void onRecognizeResult(String result, boolean evaluated);

    void onRecognizeError(int code, String desc);

    void onVolume(int progress);
}
