// Stand-in for the Youdao translate SDK's WebExplain: a web phrase and its meanings.
package com.youdao.sdk.ydtranslate;

import java.io.Serializable;
import java.util.List;

public class WebExplain implements Serializable {
    private String key;
    private List<String> means;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public List<String> getMeans() {
        return means;
    }

    public void setMeans(List<String> means) {
        this.means = means;
    }
}
