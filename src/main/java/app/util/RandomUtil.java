/*
 * Static helpers for random strings, integers and samples without repeats, drawing on one shared
 * Random, on new Random objects or on Math.random. The string helpers pick each character on its
 * own from a fixed alphabet. The sampling helpers fill a pool with the integers of a range and run
 * a partial Fisher-Yates shuffle from the pool's end, so each picked value is distinct and size
 * must not exceed the pool length.
 */
package app.util;

import java.util.Random;
import java.util.UUID;

/**
 * 随机数助手
 */
public class RandomUtil {
    public static Random random = new Random();
    public static String hexDigitString = "0123456789ABCDEF";
    public static char[] hexDigits = hexDigitString.toCharArray();
    public static String decimalDigitString = "0123456789";
    public static char[] decimalDigits = decimalDigitString.toCharArray();
    public static String upperLetterString = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static char[] upperLetters = upperLetterString.toCharArray();

    /**
     * Each of the length positions is drawn uniformly from the 26 upper-case letters; length 0
     * gives an empty string, and a negative length throws NegativeArraySizeException.
     */
    public static String randomLetters(int length) {
        char[] randomLetters = new char[length];
        for (int a = 0; a < length; a++) {
            randomLetters[a] = upperLetters[random.nextInt(upperLetters.length)];
        }
        return new String(randomLetters);
    }

    public static String randomDigits(int length) {
        char[] randomDigits = new char[length];
        for (int a = 0; a < length; a++) {
            randomDigits[a] = decimalDigits[random.nextInt(decimalDigits.length)];
        }
        return new String(randomDigits);
    }

    public static String randomHex(int length) {
        char[] randomHexDigits = new char[length];
        for (int a = 0; a < length; a++) {
            randomHexDigits[a] = hexDigits[Math.abs(random.nextInt()) % hexDigits.length];
        }
        return new String(randomHexDigits);
    }

    /**
     * Returns 0 to maxInt - 1; nextInt throws IllegalArgumentException when maxInt is not
     * positive.
     */
    public static int randomBelow(int maxInt) {
        return new Random().nextInt(maxInt);
    }

    public static String randomUuid() {
        return String.valueOf(UUID.randomUUID());
    }

    /**
     * @param maxInt 不能小于等于0
     */
    public static int randomIntOffset(int min, int maxInt) {
        // The range is min to min + maxInt - 1; for example, min 5 and maxInt 3 give 5, 6 or 7.
        return new Random().nextInt(maxInt) + min;
    }

    /**
     * Picks size distinct values from min to max - 1. Step i draws an index below max - min - i
     * and swaps it into slot max - min - 1 - i, which then leaves the live pool. For min 10, max
     * 14 and size 2, the pool is 10..13: step 0 moves a random entry to slot 3, then step 1 moves
     * one of the first three to slot 2.
     */
    public static int[] sampleInts(int min, int max, int size) {
        final int[] result = new int[size];
        int[] rand = new int[max - min];
        int numbersLeft = rand.length;

        for (int i = 0; i < rand.length; i++) {
            rand[i] = i + min;
        }
        for (int i = 0; i < result.length; i++) {
            int rrand = randomIntBetween(min, max - i) - min;
            swap(rand, rrand, numbersLeft - 1 - i);
            result[i] = rand[numbersLeft - 1 - i];
        }

        return result;
    }

    /**
     * Same as sampleInts, but the index comes from nextInt(max - min - i), which stays inside the
     * pool. Should it point past the pool, the array is returned with the remaining slots left 0.
     */
    public static int[] sampleIntsBounded(int min, int max, int size) {
        final int[] result = new int[size];
        int[] rand = new int[max - min];
        int numbersLeft = rand.length;

        for (int i = 0; i < rand.length; i++) {
            rand[i] = i + min;
        }
        for (int i = 0; i < result.length; i++) {
            int rrand = randomIntOffset(min, max - min - i) - min;
            if (rrand >= rand.length) {
                return result;
            }
            swap(rand, rrand, numbersLeft - 1 - i);
            result[i] = rand[numbersLeft - 1 - i];
        }
        return result;
    }

    public static void swap(int[] rand, int a, int b) {
        int tmp = rand[a];
        rand[a] = rand[b];
        rand[b] = tmp;
    }

    /**
     * Truncates a uniform draw in [0, max - min), so results run from min to max - 1; min 2 and
     * max 5 give 2, 3 or 4.
     */
    public static int randomIntBetween(final int min, final int max) {
        return min + new Double(Math.random() * (max - min)).intValue();
    }


    /**
     * The result lies in [min, max) because Math.random never returns 1.
     */
    public static Double randomDoubleBetween(final double min, final double max) {
        return min + Math.random() * (max - min);
    }

    /**
     * Picks size distinct indices from min to str.length() - 1, the same way as sampleInts; only
     * the string's length is used.
     */
    public static int[] sampleStringIndices(int min, String str, int size) {
        final int[] result = new int[size];
        int[] rand = new int[str.length() - min];
        int numbersLeft = rand.length;

        for (int i = 0; i < rand.length; i++) {
            rand[i] = i + min;
        }

        for (int i = 0; i < result.length; i++) {
            int rrand = randomIntBetween(min, str.length() - i) - min;
            swap(rand, rrand, numbersLeft - 1 - i);
            result[i] = rand[numbersLeft - 1 - i];
        }

        return result;
    }
}
