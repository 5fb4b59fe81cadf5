/*
 * Groups reading targets by category: a source string plus separate string lists for words,
 * phrases, sentences, grammar, grade, key words, expressions and new concept english items. Each
 * list is set on its own and starts as null, so a category that was never filled reads as null
 * rather than as an empty list, and readers should check before iterating.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ReadTargetBean implements Serializable {

    public String source;
    public List<String> words;
    public List<String> phrases;
    public List<String> sentences;
    public List<String> grammar;
    public List<String> grade;
    /**
     * The underscored name is kept as is in its accessors, getKey_words and setKey_words, rather
     * than turned into camel case; the same holds for new_concept_english.
     */
    public List<String> key_words;
    public List<String> expression;
    public List<String> new_concept_english;

    public List<String> getExpression() {
        return expression;
    }

    public List<String> getGrade() {
        return grade;
    }

    public List<String> getGrammar() {
        return grammar;
    }

    public List<String> getKey_words() {
        return key_words;
    }

    public List<String> getNew_concept_english() {
        return new_concept_english;
    }

    public List<String> getPhrases() {
        return phrases;
    }

    public List<String> getSentences() {
        return sentences;
    }

    public String getSource() {
        return source;
    }

    public List<String> getWords() {
        return words;
    }

    public void setExpression(List<String> expression) {
        this.expression = expression;
    }

    public void setGrade(List<String> grade) {
        this.grade = grade;
    }

    public void setGrammar(List<String> grammar) {
        this.grammar = grammar;
    }

    public void setKey_words(List<String> key_words) {
        this.key_words = key_words;
    }

    public void setNew_concept_english(List<String> new_concept_english) {
        this.new_concept_english = new_concept_english;
    }

    public void setPhrases(List<String> phrases) {
        this.phrases = phrases;
    }

    public void setSentences(List<String> sentences) {
        this.sentences = sentences;
    }

    public void setSource(String source) {
        this.source = source;
    }

    /**
     * Stores the given list reference without copying, like every list setter in this class.
     */
    public void setWords(List<String> words) {
        this.words = words;
    }
}
