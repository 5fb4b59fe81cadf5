// Stand-in for the Youdao translate SDK's Translate: one translation result.
package com.youdao.sdk.ydtranslate;

import java.io.Serializable;
import java.util.List;

public class Translate implements Serializable {
    private int errorCode;
    private String query;
    private List<String> translations;
    private List<String> explains;
    private List<WebExplain> webExplains;
    private String usPhonetic;
    private String ukPhonetic;

    public boolean success() {
        return errorCode == 0;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public String getQuery() {
        return query;
    }

    public void setQuery(String query) {
        this.query = query;
    }

    public List<String> getTranslations() {
        return translations;
    }

    public void setTranslations(List<String> translations) {
        this.translations = translations;
    }

    public List<String> getExplains() {
        return explains;
    }

    public void setExplains(List<String> explains) {
        this.explains = explains;
    }

    public List<WebExplain> getWebExplains() {
        return webExplains;
    }

    public void setWebExplains(List<WebExplain> webExplains) {
        this.webExplains = webExplains;
    }

    public String getUsPhonetic() {
        return usPhonetic;
    }

    public void setUsPhonetic(String usPhonetic) {
        this.usPhonetic = usPhonetic;
    }

    public String getUkPhonetic() {
        return ukPhonetic;
    }

    public void setUkPhonetic(String ukPhonetic) {
        this.ukPhonetic = ukPhonetic;
    }
}
