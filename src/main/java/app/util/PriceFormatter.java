package app.util;

import org.apache.commons.lang3.math.NumberUtils;

import java.text.DecimalFormat;

public class PriceFormatter {

    private static final DecimalFormat PRICE = new DecimalFormat("0.00");

    public static String formatPrice(double price) { return PRICE.format(price); }
    public static String formatOriginPrice(double price) { return PRICE.format(price); }
    public static String format(double price) { return PRICE.format(price); }
    public static String format(String value) { return value == null ? "0" : value; }
    public static String formatText(String s) { return s == null ? "" : s.trim(); }
    public static String formatRate(int rate) { return String.valueOf(rate); }

    public static float formatDifficulty(String diff) { return NumberUtils.toFloat(diff); }
    public static float formatDiff(String diff) { return NumberUtils.toFloat(diff); }
    public static float toFloat(String diff) { return NumberUtils.toFloat(diff); }
    public static float parseFloat(String s) { return NumberUtils.toFloat(s); }
    public static int toDifficultyLevel(String diff) { return (int) NumberUtils.toFloat(diff); }
    public static int difficultyLevel(String diff) { return (int) NumberUtils.toFloat(diff); }

    public static int parseInt(String s) { return NumberUtils.toInt(s == null ? null : s.trim()); }
    public static int parseCount(String s) { return parseInt(s); }
    public static long parseNumber(String s) { return NumberUtils.toLong(s == null ? null : s.trim()); }
    public static long parse(String s) { return parseNumber(s); }
    public static long toNumber(String s) { return parseNumber(s); }
    public static long parseAmount(String s) { return parseNumber(s); }
    public static long parseId(String s) { return parseNumber(s); }
    public static long formatDuration(String s) { return parseNumber(s); }

    public static float gradeToStar(float grade) { return grade / 20f; }
    public static float toStars(float grade) { return grade / 20f; }
}
