/*
 * Pairs a phrase with a word and defines equality on both, so instances can serve as map keys or
 * set members.
 */
package com.alvodex.stu.model;

import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;

/**
 * 成就统计
 */
public class Achievements implements Serializable {
    public String phrase;
    public String word;

    public Achievements() {

    }

    /**
     * Compares both fields null-safely through StringUtils.equals. Two instances with both fields
     * null are equal, and because the check is instanceof, a subclass instance can equal a plain
     * one.
     */
    @Override
    public boolean equals(Object o) {
        if (o instanceof Achievements) {
            Achievements achievements = (Achievements) o;
            if (StringUtils.equals(achievements.getPhrase(), phrase)
                    && StringUtils.equals(achievements.getWord(), word)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Matches equals: phrase null and word "a" give 31 * 0 + 97 = 97. Both fields are mutable and
     * feed the hash, so changing one while the object sits in a HashSet strands it there.
     */
    @Override
    public int hashCode() {
        int result = phrase != null ? phrase.hashCode() : 0;
        return 31 * result + (word != null ? word.hashCode() : 0);
    }

    public String getPhrase() {
        return phrase;
    }

    public String getWord() {
        return word;
    }

    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "Achievements{" +
                "phrase='" + phrase + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
