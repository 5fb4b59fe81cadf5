/*
 * Carries one comparison result: integer complex, subtype and type codes, a code, a word, a
 * checksum, and a map from string keys to WordContrastList2 entries with a separate array of keys.
 * Every field is public, and each has a plain getter and setter declared just before it.
 */
package com.alvodex.stu.model;

import app.content.model.WordContrastList2;

import java.io.Serializable;
import java.util.Map;

public class RemoteCompareInfo implements Serializable{

    public int getComplex() {
        return complex;
    }

    public void setComplex(int complex) {
        this.complex = complex;
    }

    public int complex;
    public int getSubtype() {
        return subtype;
    }

    public void setSubtype(int subtype) {
        this.subtype = subtype;
    }

    public int subtype;


    /**
     * The map and the key array are set separately, and nothing here keeps the array in step with
     * the map's keys, so a lookup with a key from the array may return null.
     */
    public Map<String, WordContrastList2> getContrastInfo() {
        return contrastInfo;
    }

    public void setContrastInfo(Map<String, WordContrastList2> contrastInfo) {
        this.contrastInfo = contrastInfo;
    }

    public String[] getContrastInfoKey() {
        return contrastInfoKey;
    }

    /**
     * Stores the caller's array itself, so later writes to that array show through
     * getContrastInfoKey.
     */
    public void setContrastInfoKey(String[] contrastInfoKey) {
        this.contrastInfoKey = contrastInfoKey;
    }

    public Map<String ,WordContrastList2> contrastInfo;
    public String[] contrastInfoKey;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String code;
    public String getWord() {
        return word;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public String word;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int type;

    public String getChecksum() {
        return checksum;
    }

    public void setChecksum(String checksum) {
        this.checksum = checksum;
    }

    public String checksum;
}
