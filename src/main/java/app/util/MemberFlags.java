/*
 * Stores per-student boolean flags in preferences. Each key is the current student id followed by
 * a fixed suffix, so different students never share a key. Setters write true, getters default to
 * false when a key is absent, and two clear methods remove groups of membership keys. The id is
 * read on every call, so a flag set for one student is not seen after switching to another.
 */
package app.util;

import cn.selvonia.commons.tools.PreferenceU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.StudentApplication;

public class MemberFlags {
    /**
     * Removes the three membership keys of this group, including the AI question sentence key.
     * With student id 42, the first key is 42student_listen_and_read_become_member.
     */
    public static void clearListenAndReadFlags() {
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "student_listen_and_read_become_member");
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "student_listen_and_read_sentence_become_member");
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "student_ai_question_sentence_become_member");
    }

    /**
     * Removes only the two spell membership keys ending in _new_ style suffixes. The separate
     * student_spell_word_new and student_spell_sentence_new flags are kept.
     */
    public static void clearSpellFlags() {
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "student_spell_word_become_member_new");
        PreferenceU.getInstance(CommApplication.getAppContext()).clear(StudentApplication.getStudentId() + "student_spell_sentence_become_member_new");
    }

    /**
     * Membership setters only ever write true. A membership flag goes back to unset only through
     * its matching clear method.
     */
    public static void setAiQuestionSentenceMember() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_ai_question_sentence_become_member", true);
    }

    public static void setListenAndReadMember() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_listen_and_read_become_member", true);
    }

    public static void setListenAndReadSentenceMember() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_listen_and_read_sentence_become_member", true);
    }

    public static void setSpellSentenceMember() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_spell_sentence_become_member_new", true);
    }

    public static void setSpellWordMember() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_spell_word_become_member_new", true);
    }

    /**
     * The three _new flags have setters and getters only; no method in this class clears them.
     */
    public static void setReadAndListenNew() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_read_and_listen_new", true);
    }

    public static void setSpellSentenceNew() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_spell_sentence_new", true);
    }

    public static void setSpellWordNew() {
        PreferenceU.getInstance(CommApplication.getAppContext()).saveBoolean(StudentApplication.getStudentId() + "student_spell_word_new", true);
    }

    /**
     * Getters return false for a missing key, so a student who never became a member reads false.
     */
    public static boolean isAiQuestionSentenceMember() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_ai_question_sentence_become_member", false);
    }

    public static boolean isListenAndReadMember() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_listen_and_read_become_member", false);
    }

    public static boolean isListenAndReadSentenceMember() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_listen_and_read_sentence_become_member", false);
    }

    public static boolean isSpellSentenceMember() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_spell_sentence_become_member_new", false);
    }

    public static boolean isSpellWordMember() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_spell_word_become_member_new", false);
    }

    /**
     * The _new flags also default to false when their key is absent.
     */
    public static boolean isReadAndListenNew() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_read_and_listen_new", false);
    }

    public static boolean isSpellSentenceNew() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_spell_sentence_new", false);
    }

    public static boolean isSpellWordNew() {
        return PreferenceU.getInstance(CommApplication.getAppContext()).getBoolean(StudentApplication.getStudentId() + "student_spell_word_new", false);
    }
}
