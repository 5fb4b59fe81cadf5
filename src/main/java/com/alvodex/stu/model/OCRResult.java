/*
 * Holds a paper's grading result: flags for whether it has writing and parts, a composition title,
 * summary counts, a correct rate, and lists of questions, composition advice and parts. The counts
 * are Strings while the rate is a double. Nothing here checks that correct plus wrong equals all,
 * or derives the rate from them. Setters replace a whole list with the one passed in.
 */
package com.alvodex.stu.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Function: 批改结果
 */

public class OCRResult implements Serializable {

    /**
     * paperHasWriting and paperHasPart are stored independently of compositionAdviceList and
     * partList, so a true flag does not guarantee a non-null list.
     */
    public boolean paperHasWriting;
    public String compositionTitle;
    public boolean paperHasPart;
    /**
     * The amounts are text, so arithmetic such as 8 correct of 10 must parse them first.
     * Integer.parseInt throws on null or non-numeric input.
     */
    public String summaryQuestionAmountCorrect;
    public String summaryCompositionAdviceAmount;
    public String summaryQuestionAmountAll;
    /**
     * A primitive double, so it reads 0 until set, which looks the same as a real zero rate.
     */
    public double summaryQuestionRateCorrect;
    public String summaryQuestionAmountWrong;
    /**
     * Declared as ArrayList rather than List, so the setters accept only ArrayList instances.
     */
    public ArrayList<QuestionsBean> questions;
    public ArrayList<AdvisesBean> compositionAdviceList;
    public ArrayList<WrongsBean> partList;

    public boolean isPaperHasWriting() {
        return paperHasWriting;
    }

    public void setPaperHasWriting(boolean paperHasWriting) {
        this.paperHasWriting = paperHasWriting;
    }

    public String getCompositionTitle() {
        return compositionTitle;
    }

    public void setCompositionTitle(String compositionTitle) {
        this.compositionTitle = compositionTitle;
    }

    public boolean isPaperHasPart() {
        return paperHasPart;
    }

    public void setPaperHasPart(boolean paperHasPart) {
        this.paperHasPart = paperHasPart;
    }

    public String getSummaryQuestionAmountCorrect() {
        return summaryQuestionAmountCorrect;
    }

    public void setSummaryQuestionAmountCorrect(String summaryQuestionAmountCorrect) {
        this.summaryQuestionAmountCorrect = summaryQuestionAmountCorrect;
    }

    public String getSummaryCompositionAdviceAmount() {
        return summaryCompositionAdviceAmount;
    }

    public void setSummaryCompositionAdviceAmount(String summaryCompositionAdviceAmount) {
        this.summaryCompositionAdviceAmount = summaryCompositionAdviceAmount;
    }

    public String getSummaryQuestionAmountAll() {
        return summaryQuestionAmountAll;
    }

    public void setSummaryQuestionAmountAll(String summaryQuestionAmountAll) {
        this.summaryQuestionAmountAll = summaryQuestionAmountAll;
    }

    public double getSummaryQuestionRateCorrect() {
        return summaryQuestionRateCorrect;
    }

    public void setSummaryQuestionRateCorrect(double summaryQuestionRateCorrect) {
        this.summaryQuestionRateCorrect = summaryQuestionRateCorrect;
    }

    public String getSummaryQuestionAmountWrong() {
        return summaryQuestionAmountWrong;
    }

    public void setSummaryQuestionAmountWrong(String summaryQuestionAmountWrong) {
        this.summaryQuestionAmountWrong = summaryQuestionAmountWrong;
    }

    public ArrayList<QuestionsBean> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<QuestionsBean> questions) {
        this.questions = questions;
    }

    public ArrayList<AdvisesBean> getCompositionAdviceList() {
        return compositionAdviceList;
    }

    public void setCompositionAdviceList(ArrayList<AdvisesBean> compositionAdviceList) {
        this.compositionAdviceList = compositionAdviceList;
    }

    public ArrayList<WrongsBean> getPartList() {
        return partList;
    }

    public void setPartList(ArrayList<WrongsBean> partList) {
        this.partList = partList;
    }

}
