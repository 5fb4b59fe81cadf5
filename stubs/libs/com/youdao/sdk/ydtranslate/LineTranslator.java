// Stand-in for the Youdao offline SDK's line (sentence) translator over the in-tree TransEngine.
package com.youdao.sdk.ydtranslate;

import com.youdao.localtransengine.LanguageConvert;
import com.youdao.localtransengine.TransEngine;
import com.youdao.sdk.app.YouDaoApplication;

import java.util.Collections;

public class LineTranslator {
    public static void init(String path) {
        TransEngine.setDataPath(path);
    }

    public static Translate translate(String query, LanguageConvert convert) {
        String result = TransEngine.getInstance().translate(YouDaoApplication.getApplicationContext(), query, convert);
        if (result == null) return null;
        Translate translate = new Translate();
        translate.setQuery(query);
        translate.setTranslations(Collections.singletonList(result));
        return translate;
    }
}
