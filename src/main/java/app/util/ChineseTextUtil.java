/*
 * Finds the index of the first Chinese character and cuts the name prefix before it;
 * extractNamePrefix relies on findFirstChineseIndex, then trims at a space.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

public class ChineseTextUtil {

    /**
     *  找到字符串中首个汉字所在index，没有汉字时返回0
     *
     * @param value
     * @return
     */
    public static int findFirstChineseIndex(String value) {
        int index = 0;
        for (int i = 0; i < value.length(); i++) {
            int cc = i+1;
            String chString = value.substring(i, cc);
            // Each one-char substring is compared against the two bounding characters, inclusive;
            // with no match the index stays 0, just as for a Chinese first character.
            if (chString.compareTo("一") >= 0 && chString.compareTo("龥") <= 0) {
                index = i;
                break;
            }
        }
        return index;
    }

    /**
     * 获取首个汉字之前的前缀，并去掉最后一个空格及其后的内容
     *
     * @param value
     * @return
     */
    public static String extractNamePrefix(String value) {
        if (StringUtils.isEmpty(value)) {
            return "";
        }

        // Example: "Mr Lee 张三" gives index 7 and prefix "Mr Lee ", which the space branch trims to
        // "Mr Lee".
        String namePrefix = value.substring(0, findFirstChineseIndex(value));

        // With a dot, the cut falls at the last space before the last dot; if no space precedes it
        // the prefix is kept whole.
        if (namePrefix.contains(".")) {
            String beforeDot = namePrefix.substring(0, namePrefix.lastIndexOf("."));

            if (beforeDot.contains(" ")) {
                namePrefix = beforeDot.substring(0, beforeDot.lastIndexOf(" "));
            }
        } else if (namePrefix.contains(" ")) {
            namePrefix = namePrefix.substring(0, namePrefix.lastIndexOf(" "));
        }

        return namePrefix;
    }
}
