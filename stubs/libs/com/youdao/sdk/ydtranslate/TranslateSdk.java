// Stand-in for the Youdao translate SDK's native TranslateSdk: the native signing key is not here.
package com.youdao.sdk.ydtranslate;

public class TranslateSdk {
    public String signKey() {
        throw new UnsupportedOperationException("native translate library not available");
    }
}
