/*
 * Carries counts of finished and unfinished stage items, per-stage and overall knowledge counts, a
 * more flag and a list of knowledge strings as public fields with plain accessors. Being
 * Serializable, it can be written out whole.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

public class UnfinishedIntensifyExercise implements Serializable {

    /**
     * Both stage counts are plain ints that default to 0. Nothing here adds them or checks them
     * against each other.
     */
    public int stage_finished;
    public int stage_unfinished;
    public int user_stage_knowledge_count;
    public int user_knowledge_count;
    public boolean more;
    /**
     * The list's size is not tied to either count field, and the list may be null until it is set.
     */
    public List<String> knowledge;

    public int getStage_finished() {
        return stage_finished;
    }

    public void setStage_finished(int stage_finished) {
        this.stage_finished = stage_finished;
    }

    public int getStage_unfinished() {
        return stage_unfinished;
    }

    public void setStage_unfinished(int stage_unfinished) {
        this.stage_unfinished = stage_unfinished;
    }

    public int getUser_stage_knowledge_count() {
        return user_stage_knowledge_count;
    }

    public void setUser_stage_knowledge_count(int user_stage_knowledge_count) {
        this.user_stage_knowledge_count = user_stage_knowledge_count;
    }

    public int getUser_knowledge_count() {
        return user_knowledge_count;
    }

    public void setUser_knowledge_count(int user_knowledge_count) {
        this.user_knowledge_count = user_knowledge_count;
    }

    public boolean isMore() {
        return more;
    }

    public void setMore(boolean more) {
        this.more = more;
    }

    public List<String> getKnowledge() {
        return knowledge;
    }

    public void setKnowledge(List<String> knowledge) {
        this.knowledge = knowledge;
    }
}
