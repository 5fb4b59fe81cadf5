// Stand-in for the Youdao Chinese dictionary SDK's DictListener: lookup result callbacks.
package com.youdao.sdk.chdict;

import java.util.List;

public interface DictListener {
    void onError(String input, String message);

    void onResult(List<ChDictTranslate> result);
}
