/*
 * Holds one word comparison result: identifying strings, a complex flag, integer type and subtype,
 * the word itself, and a map from string keys to WordContrastList. contrastInfoKey is an array of
 * strings held apart from the map, and nothing in this class checks that its entries match the
 * map's keys. Code that looks up contrastInfo with those entries therefore gets null from Map.get
 * for any key the map lacks, and the array and map must be updated together by the caller.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.Map;

public class CompareInfo implements Serializable {

    public String checksum;
    public String code;
    public boolean complex;
    public int subtype;
    public int type;
    public String word;
    public String[] contrastInfoKey;
    public Map<String, WordContrastList> contrastInfo;

    public Map<String, WordContrastList> getContrastInfo() {
        return contrastInfo;
    }

    public void setContrastInfo(Map<String, WordContrastList> contrastInfo) {
        this.contrastInfo = contrastInfo;
    }

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public boolean isComplex() {
        return complex;
    }

    public void setComplex(boolean complex) {
        this.complex = complex;
    }

    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String[] getContrastInfoKey() {
        return contrastInfoKey;
    }

    public void setContrastInfoKey(String[] contrastInfoKey) {
        this.contrastInfoKey = contrastInfoKey;
    }
}
