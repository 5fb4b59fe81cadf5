/*
 * Holds the summary of one finished lesson for a user. It contains phrase statistics, per-activity
 * result lists for reading, listening, words, questions, multi-word and phrase entries, oral test
 * records and a class exercise, plus totals, scores, grade strings and a set of boolean flags. It
 * is a plain container: each field is public with a pass-through getter and setter, and no method
 * computes or checks anything, so every value is exactly what was last assigned. Its toString
 * builds a readable dump by string concatenation and relies on the toString of each nested bean
 * and list.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.List;

/**
 * 课程详情结算model
 *
 */
public class CountAllBean implements Serializable {
    /**
     * A single nested object rather than a list. CountPhraseBean defines no toString, so the dump
     * below prints it in the default class-name-and-hash form.
     */
    public CountPhraseBean phrase;
    public List<CountRecordBean> record;
    /**
     * The counts are long and start at 0, so an unset count reads as zero rather than as missing.
     */
    public long wordCount;
    public long newWord;
    public long userId;
    public String lessonId;
    public List<CountReadBean> read;
    public List<CountListenBean> listening;
    public List<CountWordsBean> words;
    public List<CountQuestionBean> questions;
    public List<AcceptationMultiDetail> multiwordList;
    public List<AcceptationPhrasesDetail> phraseList;
    /**
     * Snake_case names such as cr_list and real_exercise keep that form in their accessors,
     * getCr_list and getReal_exercise.
     */
    public List<OralTestRecordBean> cr_list;
    public CountClazzExerciseBean real_exercise;
    /**
     * star is long but gold is int, so arithmetic that mixes them widens to long.
     */
    public long star;
    public int gold;
    public String channel;
    /**
     * grading and completionGrade are separate String fields, and setting one does not change the
     * other. clientCompletionGrade is a flag stored beside them, and nothing here links it to
     * either string.
     */
    public String grading;
    public long examScore;
    /**
     * Every boolean flag from here on defaults to false, so a flag that is never assigned reads as
     * off.
     */
    public boolean onlyReviewClass;
    public ReviewClass reviewClass;
    public String completionGrade;
    public boolean clientCompletionGrade;
    public boolean chineseComment;
    public boolean foreignComment;
    public boolean firstFastMode;
    public OpenQuestionSubjectBean open_question;
    public boolean userIsMembership;

    public String getGrading() {
        return grading;
    }

    public void setGrading(String grading) {
        this.grading = grading;
    }

    public CountClazzExerciseBean getReal_exercise() {
        return real_exercise;
    }

    /**
     * The parameter is named exercise, but it fills real_exercise, the same field that
     * getReal_exercise returns.
     */
    public void setReal_exercise(CountClazzExerciseBean exercise) {
        this.real_exercise = exercise;
    }

    public int getGold() {
        return gold;
    }

    public void setGold(int gold) {
        this.gold = gold;
    }

    public long getStar() {
        return star;
    }

    public void setStar(long star) {
        this.star = star;
    }

    public List<AcceptationPhrasesDetail> getPhraseList() {
        return phraseList;
    }

    public void setPhraseList(List<AcceptationPhrasesDetail> phraseList) {
        this.phraseList = phraseList;
    }

    public List<CountWordsBean> getWords() {
        return words;
    }

    public void setWords(List<CountWordsBean> words) {
        this.words = words;
    }

    public List<CountQuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CountQuestionBean> questions) {
        this.questions = questions;
    }

    public List<CountListenBean> getListening() {
        return listening;
    }

    public void setListening(List<CountListenBean> listening) {
        this.listening = listening;
    }

    public CountPhraseBean getPhrase() {
        return phrase;
    }

    public void setPhrase(CountPhraseBean phrase) {
        this.phrase = phrase;
    }

    public List<CountRecordBean> getRecord() {
        return record;
    }

    public void setRecord(List<CountRecordBean> record) {
        this.record = record;
    }

    public long getWordCount() {
        return wordCount;
    }

    public void setWordCount(long wordCount) {
        this.wordCount = wordCount;
    }

    public long getNewWord() {
        return newWord;
    }

    public void setNewWord(long newWord) {
        this.newWord = newWord;
    }

    public long getUserId() {
        return userId;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }

    public String getLessonId() {
        return lessonId;
    }

    public void setLessonId(String lessonId) {
        this.lessonId = lessonId;
    }

    public List<CountReadBean> getRead() {
        return read;
    }

    public void setRead(List<CountReadBean> read) {
        this.read = read;
    }

    public String getChannel() {
        return channel;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public List<AcceptationMultiDetail> getMultiwordList() {
        return multiwordList;
    }

    public void setMultiwordList(List<AcceptationMultiDetail> multiwordList) {
        this.multiwordList = multiwordList;
    }

    public List<OralTestRecordBean> getCr_list() {
        return cr_list;
    }

    public void setCr_list(List<OralTestRecordBean> cr_list) {
        this.cr_list = cr_list;
    }


    public long getExamScore() {
        return examScore;
    }

    public void setExamScore(long examScore) {
        this.examScore = examScore;
    }

    public boolean isOnlyReviewClass() {
        return onlyReviewClass;
    }

    public void setOnlyReviewClass(boolean onlyReviewClass) {
        this.onlyReviewClass = onlyReviewClass;
    }

    public ReviewClass getReviewClass() {
        return reviewClass;
    }

    public void setReviewClass(ReviewClass reviewClass) {
        this.reviewClass = reviewClass;
    }

    public String getCompletionGrade() {
        return completionGrade;
    }

    public void setCompletionGrade(String completionGrade) {
        this.completionGrade = completionGrade;
    }

    public boolean isClientCompletionGrade() {
        return clientCompletionGrade;
    }


    public void setClientCompletionGrade(boolean clientCompletionGrade) {
        this.clientCompletionGrade = clientCompletionGrade;
    }
    public boolean isChineseComment() {
        return chineseComment;
    }

    /**
     * Follows bean naming: the parameter is called isChineseComment but the setter writes
     * chineseComment, which is read back through isChineseComment().
     */
    public void setChineseComment(boolean isChineseComment) {
        this.chineseComment = isChineseComment;
    }

    public boolean isForeignComment() {
        return foreignComment;
    }

    public void setForeignComment(boolean isForeignComment) {
        this.foreignComment = isForeignComment;
    }

    public boolean isFirstFastMode() {
        return firstFastMode;
    }

    public void setFirstFastMode(boolean firstFastMode) {
        this.firstFastMode = firstFastMode;
    }

    public OpenQuestionSubjectBean getOpen_question() {
        return open_question;
    }

    public void setOpen_question(OpenQuestionSubjectBean open_question) {
        this.open_question = open_question;
    }

    public boolean isUserIsMembership() {
        return userIsMembership;
    }

    public void setUserIsMembership(boolean userIsMembership) {
        this.userIsMembership = userIsMembership;
    }

    /**
     * Covers only the fields from phrase through star; gold, channel, grading, examScore, the
     * review and open-question objects and all the boolean flags are left out of this text. Lists
     * print through List.toString, so each element appears through its own toString. A null field
     * prints as the text null, and lessonId is wrapped in single quotes.
     */
    @Override
    public String toString() {
        return "CountAllBean{" +
                "phrase=" + phrase +
                ", record=" + record +
                ", wordCount=" + wordCount +
                ", newWord=" + newWord +
                ", userId=" + userId +
                ", lessonId='" + lessonId + '\'' +
                ", read=" + read +
                ", listening=" + listening +
                ", words=" + words +
                ", questions=" + questions +
                ", multiwordList=" + multiwordList +
                ", phraseList=" + phraseList +
                ", cr_list=" + cr_list +
                ", star=" + star +
                '}';
    }
}
