// Stand-in for iFlytek MSC's SpeechRecognizer: no cloud engine is reachable here, so listening ends in an error.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class SpeechRecognizer {
    public static final int ERROR_ENGINE_NOT_AVAILABLE = 20021;

    public static SpeechRecognizer createRecognizer(Context context, InitListener listener) {
        return new SpeechRecognizer();
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startListening(RecognizerListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new SpeechError(ERROR_ENGINE_NOT_AVAILABLE, "speech engine not available")));
        return 0;
    }

    public void stopListening() {
    }

    public void cancel() {
    }

    public boolean isListening() {
        return false;
    }
}
