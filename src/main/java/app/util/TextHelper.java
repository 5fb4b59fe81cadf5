/*
 * String helpers for choosing a separator, removing Chinese characters and normalizing space
 * characters.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class TextHelper {

    /**
     * Checks in priority order "//", then "\n\n", defaulting to "\n"; e.g. "a//b\n\nc" gives "//",
     * and null gives "\n" because StringUtils.indexOf returns -1 for null.
     */
    public static String detectLineBreak(String text){
        String lineBreak = "\n";
        if (StringUtils.indexOf(text, "//") != -1)
        {
             return "//";
        }else if (StringUtils.indexOf(text, "\n\n") != -1)
        {
            return "\n\n";
        }
        return lineBreak;
    }

    /**
     * Strips each character in U+4E00 to U+9FA5; unlike normalizeSpaces, an empty string returns
     * null, not "".
     */
    public static String removeChinese(String source) {
        if (StringUtils.isEmpty(source)) {
            return null;
        }
        String regEx = "[\u4e00-\u9fa5]";
        Pattern pattern = Pattern.compile(regEx);
        Matcher matcher = pattern.matcher(source);
        return matcher.replaceAll("");
    }

    /**
     * Maps non-breaking, ASCII and full-width spaces to one ASCII space each, so the output length
     * always equals the input length.
     */
    public static String normalizeSpaces(String s) {
        if (s == null) {
            return null;
        }

        char[] arr = s.toCharArray();
        StringBuilder sb = new StringBuilder();
        for (char c : arr) {
            if (c == '\u00A0' || c == ' ' || c == '　') {
                sb.append(" ");
            } else {
                sb.append(String.valueOf(c));
            }
        }
        return sb.toString();
    }
}
