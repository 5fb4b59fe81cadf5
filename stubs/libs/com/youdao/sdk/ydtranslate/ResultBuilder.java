// Stand-in for the Youdao offline SDK's result builder: a Translate from a dictionary word entry.
package com.youdao.sdk.ydtranslate;

import g.r.a.dictionary.WordEntity;

public class ResultBuilder {
    public static Translate build(WordEntity word, TranslateParameters tp) {
        Translate translate = new Translate();
        translate.setQuery(word.word);
        translate.setTranslations(word.translations);
        translate.setExplains(word.translations);
        translate.setUsPhonetic(word.phoneticUS != null ? word.phoneticUS : word.phonetic);
        translate.setUkPhonetic(word.phoneticUK != null ? word.phoneticUK : word.phonetic);
        return translate;
    }
}
