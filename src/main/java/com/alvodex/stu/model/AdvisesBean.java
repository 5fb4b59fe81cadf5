/*
 * Describes one piece of advice on a word: its type, the text it applies to, the replacement, and
 * a supervisor's voice note with its deletion state. No field is marked @Expose and there is no
 * toString, so printing an instance shows only the default object identity.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

/**
 * 建议相关的信息
 * i. advices -- the advices of current word; @see advices
 ii.wrong_type
     wt01 mispronunciation
     wt02 grammar error
 */
public class AdvisesBean  implements Serializable{

    public String advice_type;
    public String original_text;
    /**
     * Holds a single String, not a list.
     */
    public String replacements;
    /**
     "supervisorHasDelete": false,
     "supervisorDeleteReason": null,
     "voiceDuration": 0
     */
    public String superviseVoice;
    /**
     * A primitive long, so it is 0 when absent, matching the sample value above.
     */
    public long voiceDuration;
    /**
     * Defaults to false when absent; the sample pairs false with a null reason below.
     */
    public boolean supervisorHasDelete;
    public String supervisorDeleteReason;
    /**
     * Holds codes such as wt01 or wt02 as raw strings; nothing here checks them.
     */
    public String wrong_type;

    /**
     * Leaves all fields at their defaults: the Strings are null, voiceDuration is 0 and
     * supervisorHasDelete is false.
     */
    public AdvisesBean() {
    }

    public String getAdvice_type() {
        return advice_type;
    }

    public String getOriginal_text() {
        return original_text;
    }

    public String getReplacements() {
        return replacements;
    }

    public String getSuperviseVoice() {
        return superviseVoice;
    }

    public String getSupervisorDeleteReason() {
        return supervisorDeleteReason;
    }

    public long getVoiceDuration() {
        return voiceDuration;
    }

    public String getWrong_type() {
        return wrong_type;
    }

    public boolean isSupervisorHasDelete() {
        return supervisorHasDelete;
    }

    public void setAdvice_type(String advice_type) {
        this.advice_type = advice_type;
    }

    public void setOriginal_text(String original_text) {
        this.original_text = original_text;
    }

    public void setReplacements(String replacements) {
        this.replacements = replacements;
    }

    public void setSuperviseVoice(String superviseVoice) {
        this.superviseVoice = superviseVoice;
    }

    public void setSupervisorDeleteReason(String supervisorDeleteReason) {
        this.supervisorDeleteReason = supervisorDeleteReason;
    }

    public void setSupervisorHasDelete(boolean supervisorHasDelete) {
        this.supervisorHasDelete = supervisorHasDelete;
    }

    public void setVoiceDuration(long voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public void setWrong_type(String wrong_type) {
        this.wrong_type = wrong_type;
    }
}
