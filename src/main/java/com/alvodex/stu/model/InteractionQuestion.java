/*
 * Serializable question held in the question lists of Interaction and InteractionTree. It has an
 * action, text, a name, prompt audio, wrong-answer audio, an index and a list of per-option audio
 * references, all plain fields with pass-through accessors.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class InteractionQuestion implements Serializable {
    public String action;
    public String text;
    public String name;
    public String audio;
    public String wrong_audio;
    public int question_index;
    /**
     * option_audio is not tied to any option count here. A caller indexing it by option position
     * must check its size first, and the list may be null when never set.
     */
    public List<String> option_audio;

    public String getAction() {
        return action;
    }

    public String getAudio() {
        return audio;
    }

    public String getName() {
        return name;
    }

    public List<String> getOption_audio() {
        return option_audio;
    }

    public int getQuestion_index() {
        return question_index;
    }

    public String getText() {
        return text;
    }

    public String getWrong_audio() {
        return wrong_audio;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOption_audio(List<String> option_audio) {
        this.option_audio = option_audio;
    }

    public void setQuestion_index(int question_index) {
        this.question_index = question_index;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setWrong_audio(String wrong_audio) {
        this.wrong_audio = wrong_audio;
    }

    /**
     * option_audio is not printed, so two questions that differ only in their option audio log the
     * same text.
     */
    @Override
    public String toString() {
        return "InteractionQuestion{" +
                "action='" + action + '\'' +
                ", text='" + text + '\'' +
                ", name='" + name + '\'' +
                ", audio='" + audio + '\'' +
                ", wrong_audio='" + wrong_audio + '\'' +
                ", question_index=" + question_index +
                '}';
    }
}
