/*
 * Holds five integer ratings for a piece of writing: grammar, clarity, spelling, concision and
 * logic.
 */
package com.alvodex.stu.model;

import java.io.Serializable;

public class OCRResultWritingAssessments implements Serializable{

    /**
     * Each rating defaults to 0 until set and has no range check, so 0 cannot be told apart from a
     * value that was never set.
     */
    public int grammar;
    public int clarity;
    public int spelling;
    public int concision;
    public int logic;

    public int getGrammar() {
        return grammar;
    }

    public void setGrammar(int grammar) {
        this.grammar = grammar;
    }

    public int getClarity() {
        return clarity;
    }

    public void setClarity(int clarity) {
        this.clarity = clarity;
    }

    public int getSpelling() {
        return spelling;
    }

    public void setSpelling(int spelling) {
        this.spelling = spelling;
    }

    public int getConcision() {
        return concision;
    }

    public void setConcision(int concision) {
        this.concision = concision;
    }

    public int getLogic() {
        return logic;
    }

    public void setLogic(int logic) {
        this.logic = logic;
    }
}
