// Stand-in for the Youdao translate SDK's TranslateListener: translation result callbacks.
package com.youdao.sdk.ydtranslate;

public interface TranslateListener {
    void onError(TranslateErrorCode code, String requestId);

    void onResult(Translate result, String input, String requestId);
}
