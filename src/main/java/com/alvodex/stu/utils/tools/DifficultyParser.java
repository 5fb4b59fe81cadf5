package com.alvodex.stu.utils.tools;

import org.apache.commons.lang3.math.NumberUtils;

public class DifficultyParser {

    public static float parse(String difficulty) { return NumberUtils.toFloat(difficulty); }
}
