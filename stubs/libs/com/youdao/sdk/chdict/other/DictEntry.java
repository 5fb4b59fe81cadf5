// Stand-in for the Youdao Chinese dictionary SDK's DictEntry: one key/value row of an offline dictionary.
package com.youdao.sdk.chdict.other;

public class DictEntry {
    private final String key;
    private final String val;

    public DictEntry(String key, String val) {
        this.key = key;
        this.val = val;
    }

    public String getVal() {
        return val;
    }
}
