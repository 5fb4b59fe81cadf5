/*
 * Groups five text lists (word, sentence, dialogue, conversation and passage) as public fields
 * with plain accessors. Only dialogue is nested one level deeper. toString prints each list in its
 * own format.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class ThroughProblemsReview implements Serializable {

    public List<String> word;
    public List<String> sentence;
    /**
     * A list of string lists, so each inner list is one group. toString renders it as, for
     * example, [[a, b], [c]].
     */
    public List<List<String>> dialogue;
    public List<String> conversation;
    public List<String> passage;

    public List<String> getConversation() {
        return conversation;
    }

    public List<List<String>> getDialogue() {
        return dialogue;
    }

    public List<String> getPassage() {
        return passage;
    }

    public List<String> getSentence() {
        return sentence;
    }

    public List<String> getWord() {
        return word;
    }

    public void setConversation(List<String> conversation) {
        this.conversation = conversation;
    }

    public void setDialogue(List<List<String>> dialogue) {
        this.dialogue = dialogue;
    }

    public void setPassage(List<String> passage) {
        this.passage = passage;
    }

    public void setSentence(List<String> sentence) {
        this.sentence = sentence;
    }

    public void setWord(List<String> word) {
        this.word = word;
    }

    @Override
    public String toString() {
        // Any of the lists may be null, and toString then prints, for example, passage=null
        // instead of brackets.
        return "ThroughProblemsReview{" +
                "word=" + word +
                ", sentence=" + sentence +
                ", dialogue=" + dialogue +
                ", conversation=" + conversation +
                ", passage=" + passage +
                '}';
    }
}
