// Stand-in for the Youdao translate SDK's Language: the languages and their codes.
package com.youdao.sdk.app;

public enum Language {
    AUTO("auto", "auto"),
    CHINESE("zh-CHS", "zh"),
    ENGLISH("en", "eng"),
    JAPANESE("ja", "jap"),
    KOREAN("ko", "ko"),
    FRENCH("fr", "fr"),
    SPANISH("es", "es"),
    RUSSIAN("ru", "ru"),
    PORTUGUESE("pt", "pt");

    private final String code;
    private final String voiceCode;

    Language(String code, String voiceCode) {
        this.code = code;
        this.voiceCode = voiceCode;
    }

    public String getCode() {
        return code;
    }

    public String getVoiceCode() {
        return voiceCode;
    }
}
