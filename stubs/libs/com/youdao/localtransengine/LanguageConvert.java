// Stand-in for the Youdao offline engine's LanguageConvert: the direction of a sentence translation.
package com.youdao.localtransengine;

public enum LanguageConvert {
    AUTO, EN2CH, CH2EN
}
