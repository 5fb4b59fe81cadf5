/*
 * Holds five feature descriptions, each a MemberFunctionIntroDetail, in public fields whose
 * snake_case names the getters and setters repeat unchanged. Callers may use either the fields or
 * the accessors, and nothing here checks or fills in values, so any slot left unset stays null.
 * toString prints all five slots.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class MemberFunctionIntro implements Serializable {
    /**
     * Declaration order here sets the order toString prints, which differs from the alphabetical
     * order of the accessors below.
     */
    public MemberFunctionIntroDetail speech_limit;
    public MemberFunctionIntroDetail speech_correction;
    public MemberFunctionIntroDetail chinese_teacher_tutor;
    public MemberFunctionIntroDetail intelligent_conversation;
    public MemberFunctionIntroDetail foreign_teacher_tutor;

    public MemberFunctionIntroDetail getChinese_teacher_tutor() {
        return chinese_teacher_tutor;
    }

    public MemberFunctionIntroDetail getForeign_teacher_tutor() {
        return foreign_teacher_tutor;
    }

    public MemberFunctionIntroDetail getIntelligent_conversation() {
        return intelligent_conversation;
    }

    public MemberFunctionIntroDetail getSpeech_correction() {
        return speech_correction;
    }

    public MemberFunctionIntroDetail getSpeech_limit() {
        return speech_limit;
    }

    public void setChinese_teacher_tutor(MemberFunctionIntroDetail chinese_teacher_tutor) {
        this.chinese_teacher_tutor = chinese_teacher_tutor;
    }

    public void setForeign_teacher_tutor(MemberFunctionIntroDetail foreign_teacher_tutor) {
        this.foreign_teacher_tutor = foreign_teacher_tutor;
    }

    public void setIntelligent_conversation(MemberFunctionIntroDetail intelligent_conversation) {
        this.intelligent_conversation = intelligent_conversation;
    }

    public void setSpeech_correction(MemberFunctionIntroDetail speech_correction) {
        this.speech_correction = speech_correction;
    }

    public void setSpeech_limit(MemberFunctionIntroDetail speech_limit) {
        this.speech_limit = speech_limit;
    }

    /**
     * String concatenation turns a null detail into the text "null" rather than throwing, so this
     * works on a partly filled object; a set detail prints whatever its own toString gives.
     */
    @Override
    public String toString() {
        return "MemberFunctionIntro{" +
                "speech_limit=" + speech_limit +
                ", speech_correction=" + speech_correction +
                ", chinese_teacher_tutor=" + chinese_teacher_tutor +
                ", intelligent_conversation=" + intelligent_conversation +
                ", foreign_teacher_tutor=" + foreign_teacher_tutor +
                '}';
    }
}
