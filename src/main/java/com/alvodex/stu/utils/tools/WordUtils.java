package com.alvodex.stu.utils.tools;

public class WordUtils {

    public static String normalize(String word) {
        return word == null ? "" : word.replaceAll("[^A-Za-z']", "").toLowerCase();
    }
}
