package com.alvodex.stu.utils.tools;

import java.util.ArrayList;
import java.util.List;

public class WordCountUtils {

    public static List<String> splitWords(String text) {
        List<String> words = new ArrayList<>();
        if (text == null) return words;
        for (String word : text.split("[^A-Za-z0-9']+")) {
            if (!word.isEmpty()) words.add(word);
        }
        return words;
    }
}
