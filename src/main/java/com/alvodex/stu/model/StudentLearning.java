/*
 * Holds a phrase and a word and defines value equality on that pair, so two instances with the
 * same phrase and word count as one element in hash-based sets and maps. equals and hashCode read
 * exactly the same two fields, which keeps them consistent.
 */
package com.alvodex.stu.model;

import org.apache.commons.lang3.StringUtils;

import java.io.Serializable;
import java.util.Objects;

public class StudentLearning implements Serializable {
    public String phrase;
    public String word;

    /**
     * Compares this object's fields with the other object's getters using StringUtils.equals,
     * which treats two nulls as equal. For example, phrase "go on" and word null on both sides
     * gives true. A null argument or any non-StudentLearning gives false.
     */
    @Override
    public boolean equals(Object object) {
        if (object instanceof StudentLearning) {
            StudentLearning o = (StudentLearning) object;

            if (StringUtils.equals(o.getPhrase(), phrase)
                    && StringUtils.equals(o.getWord(), word)) {
                return true;
            }
        }

        return false;
    }

    /**
     * Objects.hash accepts null fields and covers the same pair that equals compares.
     */
    @Override
    public int hashCode() {
        return Objects.hash(phrase, word);
    }

    public String getPhrase() {
        return phrase;
    }

    public String getWord() {
        return word;
    }

    /**
     * Changing phrase or word while the object sits in a hash-based collection changes its hash
     * code, and lookups for it can then fail.
     */
    public void setPhrase(String phrase) {
        this.phrase = phrase;
    }

    public void setWord(String word) {
        this.word = word;
    }

    @Override
    public String toString() {
        return "StudentLearning{" +
                "phrase='" + phrase + '\'' +
                ", word='" + word + '\'' +
                '}';
    }
}
