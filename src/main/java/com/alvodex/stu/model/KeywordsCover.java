/*
 * Wraps the keyword list handed to the constructor, keeping that exact reference, and prints it
 * through toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class KeywordsCover implements Serializable{

    public List<String> keywordList;

    public KeywordsCover(List<String> keywordList) {
        this.keywordList = keywordList;
    }

    @Override
    public String toString() {
        return "KeywordsCover{" +
                "keywordList=" + keywordList +
                '}';
    }
}
