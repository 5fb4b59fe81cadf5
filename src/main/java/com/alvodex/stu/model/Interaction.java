/*
 * Serializable node for an interactive step: an action, text, audio references, a name, an index,
 * a video segment given by start and end ints, nested InteractionTree and InteractionQuestion
 * lists, a wrong-answer audio reference and a tree index. Accessors only pass values through, and
 * toString prints the nested lists through their elements' own toString.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class Interaction implements Serializable {
    public String action;
    public String text;
    public String audio;
    public String name;
    public int index;
    /**
     * video_start and video_end are plain ints with no unit and no ordering check here, so
     * video_end can be less than video_start. Both default to 0 when never set.
     */
    public int video_start;
    public int video_end;
    public List<InteractionTree> trees;
    public List<InteractionQuestion> questions;
    public String wrong_audio;
    /**
     * tree_index is stored independently of trees and is not bounds-checked against that list, so
     * indexing trees with it fails when the value is out of range.
     */
    public int tree_index;


    public String getAction() {
        return action;
    }

    public String getAudio() {
        return audio;
    }

    public int getIndex() {
        return index;
    }

    public String getName() {
        return name;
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

    public List<InteractionTree> getTrees() {
        return trees;
    }

    public int getVideo_end() {
        return video_end;
    }

    public int getVideo_start() {
        return video_start;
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

    public void setIndex(int index) {
        this.index = index;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setQuestions(List<InteractionQuestion> questions) {
        this.questions = questions;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTree_index(int tree_index) {
        this.tree_index = tree_index;
    }

    public void setTrees(List<InteractionTree> trees) {
        this.trees = trees;
    }

    public void setVideo_end(int video_end) {
        this.video_end = video_end;
    }

    public void setVideo_start(int video_start) {
        this.video_start = video_start;
    }

    public void setWrong_audio(String wrong_audio) {
        this.wrong_audio = wrong_audio;
    }

    /**
     * wrong_audio is the only field left out of this text.
     */
    @Override
    public String toString() {
        return "Interaction{" +
                "action='" + action + '\'' +
                ", text='" + text + '\'' +
                ", audio='" + audio + '\'' +
                ", name='" + name + '\'' +
                ", index=" + index +
                ", video_start=" + video_start +
                ", video_end=" + video_end +
                ", trees=" + trees +
                ", questions=" + questions +
                ", tree_index=" + tree_index +
                '}';
    }
}
