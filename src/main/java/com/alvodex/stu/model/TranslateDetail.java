/*
 * Wraps one Youdao SDK Translate result and turns its lists into newline joined text for display.
 * translate must be set before any of the accessor methods run, since each one calls into it
 * directly and would throw NullPointerException on null.
 */
package com.alvodex.stu.model;

import com.youdao.sdk.ydtranslate.Translate;
import com.youdao.sdk.ydtranslate.WebExplain;

import java.io.Serializable;
import java.util.List;

public class TranslateDetail implements Serializable {
    public Translate translate;

    /**
     * Appends each entry and then a newline, so the result always ends with one; for example a, b
     * gives a newline b newline, and a null or empty list gives an empty string.
     */
    private String listStr(List<String> list){
        StringBuilder builder = new StringBuilder();
        if(list != null){
            for (String s : list) {
                builder.append(s);
                builder.append("\n");
            }
        }
        return builder.toString();
    }
    /**
     * Reads straight from translate, so it throws if translate is null.
     */
    public String getQuery() {
        return this.translate.getQuery();
    }

    public Translate getTranslate() {
        return translate;
    }

    public String means(){
        return listStr(translate.getExplains());
    }

    public void setTranslate(Translate translate) {
        this.translate = translate;
    }

    public String translates(){
        return listStr(translate.getTranslations());
    }

    /**
     * Writes each web explanation as key, colon, its joined means, then one more newline; key k
     * with means x, y gives k:x newline y newline newline. A null webExplains list returns an
     * empty string.
     */
    public String webMeans(){
        StringBuilder builder = new StringBuilder();
        List<WebExplain> webExplains = translate.getWebExplains();
        if(webExplains != null){
            for (WebExplain webExplain : webExplains) {
                builder.append(webExplain.getKey());
                builder.append(":");
                builder.append(listStr(webExplain.getMeans()));
                builder.append("\n");
            }
        }
        return builder.toString();
    }
}
