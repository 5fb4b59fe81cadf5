/*
 * Returns the speech Recognizer for the application context: getCache picks the SpeechEvaluator
 * instance when the recognition switch is on and the IflyRecognizer instance otherwise, checking
 * the switch on every call.
 */
package app.util;

import com.alvodex.stu.CommApplication;

import app.speech.IflyRecognizer;
import app.speech.Recognizer;
import app.speech.SpeechEvaluator;

/**
 * 提供口语评测引擎对象。
 *
 */
public class CacheProvider {
    public static Recognizer getDefaultCache() {
        return IflyRecognizer.getInstance(CommApplication.getAppContext());
    }

    public static Recognizer getCache() {
        if (VoiceEngineHelper.isRecognitionSwitchOn()) {
            return getSecureCache();
        } else {
            return getDefaultCache();
        }
    }

    public static Recognizer getSecureCache() {
        return SpeechEvaluator.getInstance(CommApplication.getAppContext());
    }
}
