package com.alvodex.stu.model;

public class KeepLearnDayStatist {
    private int multiwords_count;
    private int phrases_count;
    private int knowledge_count;

    public int getMultiwords_count() {
        return multiwords_count;
    }

    public int getPhrases_count() {
        return phrases_count;
    }

    public int getKnowledge_count() {
        return knowledge_count;
    }
}
