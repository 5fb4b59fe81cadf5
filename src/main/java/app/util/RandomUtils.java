/*
 * Random helpers for strings drawn from fixed alphabets, bounded integers, UUIDs, and sets of
 * distinct integers from a range. The string builders draw from the shared static Random, while
 * randomInt and randomFromOffset each create a fresh Random. pickDistinct relies on randomBetween
 * and swap to do a partial shuffle of the range.
 */
package app.util;

import java.util.Random;
import java.util.UUID;

public class RandomUtils {
    public static Random random = new Random();
    public static String HEX_CHARS = "0123456789ABCDEF";
    public static char[] HEX_ARRAY = HEX_CHARS.toCharArray();
    public static String DIGITS = "0123456789";
    public static char[] DIGIT_ARRAY = DIGITS.toCharArray();
    public static String UPPER_LETTERS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    public static char[] UPPER_ARRAY = UPPER_LETTERS.toCharArray();


    public static String randomUpperString(int count) {
        // A negative count throws NegativeArraySizeException; zero gives an empty string.
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            int t = random.nextInt(UPPER_ARRAY.length);
            // nextInt already returns 0 to 25, so the modulo leaves the index unchanged.
            chars[i] = UPPER_ARRAY[t % UPPER_ARRAY.length];
        }
        return new String(chars);
    }

    public static String randomDigitString(int count) {
        char[] chars = new char[count];
        for (int i = 0; i < chars.length; i++) {
            int t = random.nextInt(DIGIT_ARRAY.length);
            chars[i] = DIGIT_ARRAY[t % DIGIT_ARRAY.length];
        }
        return new String(chars);
    }

    public static String randomHexString(int count) {
        char[] chars = new char[count];
        for (int i = 0; i < count; i++) {
            int t = Math.abs(random.nextInt());
            chars[i] = HEX_ARRAY[t % HEX_ARRAY.length];
        }
        return new String(chars);
    }

    public static int randomInt(int range) {
        Random rand = new Random();
        // range must be positive or nextInt throws IllegalArgumentException; the result lies in 0
        // to range - 1.
        return rand.nextInt(range);
    }

    public static String randomUuid() {
        return String.valueOf(UUID.randomUUID());
    }

    public static int randomFromOffset(int offset, int range) {
        // The result lies in offset to offset + range - 1; for example, offset 5 and range 3 give
        // 5, 6 or 7.
        return new Random().nextInt(range) + offset;
    }

    /**
     * 从区间[lowerBound, upperBound)的连续整数中挑选group个不同的整数.
     *
     * @param lowerBound 区间下界(包含).
     * @param upperBound 区间上界(不包含).
     * @param group      需要挑选的整数的个数. 须满足upperBound - lowerBound >= group.
     * @return 满足条件的int数组.
     */
    public static int[] pickDistinct(int lowerBound, int upperBound, int group) {
        int[] picked = new int[group];
        // The pool holds every value of the range. A group larger than the pool's size drives an
        // index to -1 and throws.
        int[] pool = new int[upperBound - lowerBound];
        for (int i = 0; i < pool.length; ++i) pool[i] = i + lowerBound;
        for (int i = 0; i < group; ++i) {
            // Step i picks an index among the first pool.length - i slots and swaps it into the
            // last unused slot. For 10 to 15 with group 2, the pool is 10..14. If step 0 draws
            // index 1, 11 and 14 swap and 11 is picked; step 1 draws only from the first four
            // slots, so 11 can't repeat.
            int idx = randomBetween(lowerBound, upperBound - i) - lowerBound;
            swap(pool, idx, pool.length - 1 - i);
            picked[i] = pool[pool.length - 1 - i];
        }
        return picked;
    }

    public static void swap(int[] arr, int idx, int anotherIdx) {
        int t = arr[idx];
        arr[idx] = arr[anotherIdx];
        arr[anotherIdx] = t;
    }

    public static int randomBetween(int lowerBound, int upperBound) {
        double t = Math.random();
        t *= (upperBound - lowerBound);
        // Math.random is below 1, so truncation gives lowerBound up to upperBound - 1; equal
        // bounds always return lowerBound.
        return lowerBound + Double.valueOf(t).intValue();
    }
}
