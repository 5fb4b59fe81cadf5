/*
 * Carries one native lookup row: a headword and its packed interpretation string, which
 * parseFromRaw splits apart into phonetics and translations.
 */
package com.youdao.sdk.ydtranslate;

public class SYDDictResult {
    public String strWord;// 单词
    public String strInterp;// 意思

    public String getStrInterp() {
        return strInterp;
    }

    public String getStrWord() {
        return strWord;
    }

    public void setStrInterp(String newValue) {
        strInterp = newValue;
    }

    public void setStrWord(String newValue) {
        strWord = newValue;
    }

    public SYDDictResult() {}

    public SYDDictResult(String wd, String inter) {
        strWord = wd;
        strInterp = inter;
    }

}
