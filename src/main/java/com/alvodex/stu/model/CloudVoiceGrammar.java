/*
 * Carries one grammar entry for the voice service as four strings, and only the weight is turned
 * into an object on read. setGrammarWeight stores raw text while getGrammarWeight returns a
 * converted CloudVoiceWeightKey, so the two are not a matching pair.
 */
package com.alvodex.stu.model;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;

import java.io.Serializable;

public class CloudVoiceGrammar implements Serializable {
    public String Version;
    public String DisplayText;
    public String GrammarWeight;/*JSON 字符串，由 getGrammarWeight 解析*/
    public String Grammar;

    @Override
    public String toString() {
        return "CloudVoiceGrammar{" +
                "Version='" + Version + '\'' +
                ", DisplayText='" + DisplayText + '\'' +
                ", GrammarWeight=" + GrammarWeight +
                ", Grammar='" + Grammar + '\'' +
                '}';
    }


    public String getDisplayText() {
        return DisplayText;
    }

    public String getGrammar() {
        return Grammar;
    }

    /**
     * Returns null when GrammarWeight is null or "", but a blank value such as " " passes
     * StringUtils.isEmpty and goes on to GsonU.convert. Nothing is cached, so the conversion runs
     * again on every call.
     */
    public CloudVoiceWeightKey getGrammarWeight() {
        if (StringUtils.isEmpty(GrammarWeight)) return null;
        return GsonU.convert(GrammarWeight, CloudVoiceWeightKey.class);
    }

    public String getVersion() {
        return Version;
    }

    public void setDisplayText(String displayText) {
        this.DisplayText = displayText;
    }

    public void setGrammar(String grammar) {
        Grammar = grammar;
    }

    public void setGrammarWeight(String grammarWeight) {
        this.GrammarWeight = grammarWeight;
    }

    public void setVersion(String version) {
        Version = version;
    }
}
