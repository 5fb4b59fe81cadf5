package com.alvodex.stu.model.teachingmaterial;

import com.alvodex.stu.model.Knowledge;
import com.alvodex.stu.model.Phrase;
import com.alvodex.stu.model.Word;

public class TeachingMaterialKnowledge {
    private Knowledge knowledge;
    private Phrase phrase;
    private Word word;

    public Knowledge getKnowledge() {
        return knowledge;
    }

    public Phrase getPhrase() {
        return phrase;
    }

    public Word getWord() {
        return word;
    }
}
