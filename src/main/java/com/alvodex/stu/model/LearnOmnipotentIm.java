/*
 * Holds an action, text and audio string plus a LearnOmnipotentImInterpreter, reached through
 * plain getters and setters. LearnAIQuestion, LearnAudioBean, LearnShortDialog, LearnVideoBean and
 * LearnVideoDialog each keep a list of these.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class LearnOmnipotentIm implements Serializable {
    public String action;

    public String text;

    public String audio;

    /**
     * Java serialization writes this reference too, so when it is non-null its runtime type must
     * be Serializable for writeObject to succeed.
     */
    public LearnOmnipotentImInterpreter interpreter;

    public String getAction() {
        return action;
    }

    public String getAudio() {
        return audio;
    }

    public LearnOmnipotentImInterpreter getInterpreter() {
        return interpreter;
    }

    public String getText() {
        return text;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setInterpreter(LearnOmnipotentImInterpreter interpreter) {
        this.interpreter = interpreter;
    }

    public void setText(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        // interpreter is appended through its own toString, or as null when unset.
        return "LearnOmnipotentIm{" +
                "action='" + action + '\'' +
                ", text='" + text + '\'' +
                ", audio='" + audio + '\'' +
                ", interpreter=" + interpreter +
                '}';
    }
}
