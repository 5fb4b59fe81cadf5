package com.alvodex.stu.model;

import java.util.List;

public class BrivoVioResultModel {
    private List<String> international_knowledge;
    private List<String> national_knowledge;
    private List<String> phrases;
    private List<String> words;

    public List<String> getInternational_knowledge() {
        return international_knowledge;
    }

    public List<String> getNational_knowledge() {
        return national_knowledge;
    }

    public List<String> getPhrases() {
        return phrases;
    }

    public List<String> getWords() {
        return words;
    }
}
