/*
 * Null-or-empty test for any CharSequence, used by lookup retries and cache eviction.
 */
package app.dict;

public class StringUtils2 {

    public static boolean isNullOrEmpty(final CharSequence str) {
        return str == null || str.length() == 0;
    }
}
