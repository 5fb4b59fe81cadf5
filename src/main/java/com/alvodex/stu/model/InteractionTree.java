/*
 * Serializable branch of an interaction: action, text, audio, two indexes, a video segment, a
 * boolean display flag and its own list of InteractionQuestion entries. It mirrors several
 * Interaction fields but shares no state with Interaction. An Interaction holds a list of these
 * trees, and each tree holds its own questions.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class InteractionTree implements Serializable {
    public String action;
    public String text;
    public String audio;
    /**
     * tree_index and tree_section_index are separate ints, both 0 by default. Nothing here checks
     * them against list sizes or ties them to Interaction's tree_index.
     */
    public int tree_index;
    public int tree_section_index;
    public int video_start;
    public int video_end;
    /**
     * A boolean that defaults to false. Its accessor is isShort_dialog_show, following the
     * is-prefix getter form for booleans.
     */
    public boolean short_dialog_show;
    public List<InteractionQuestion> questions;


    public String getAction() {
        return action;
    }

    public String getAudio() {
        return audio;
    }

    public List<InteractionQuestion> getQuestions() {
        return questions;
    }

    public String getText() {
        return text;
    }

    public int getTree_index() {
        return tree_index;
    }

    public int getTree_section_index() {
        return tree_section_index;
    }

    public int getVideo_end() {
        return video_end;
    }

    public int getVideo_start() {
        return video_start;
    }

    public boolean isShort_dialog_show() {
        return short_dialog_show;
    }

    public void setAction(String action) {
        this.action = action;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setQuestions(List<InteractionQuestion> questions) {
        this.questions = questions;
    }

    public void setShort_dialog_show(boolean short_dialog_show) {
        this.short_dialog_show = short_dialog_show;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTree_index(int tree_index) {
        this.tree_index = tree_index;
    }

    public void setTree_section_index(int tree_section_index) {
        this.tree_section_index = tree_section_index;
    }

    public void setVideo_end(int video_end) {
        this.video_end = video_end;
    }

    public void setVideo_start(int video_start) {
        this.video_start = video_start;
    }

    /**
     * short_dialog_show is left out of this text, so two trees that differ only in that flag print
     * the same.
     */
    @Override
    public String toString() {
        return "InteractionTree{" +
                "action='" + action + '\'' +
                ", text='" + text + '\'' +
                ", audio='" + audio + '\'' +
                ", tree_index=" + tree_index +
                ", tree_section_index=" + tree_section_index +
                ", video_start=" + video_start +
                ", video_end=" + video_end +
                ", questions=" + questions +
                '}';
    }
}
