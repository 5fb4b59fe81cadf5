/*
 * Classifies a product type string: true only for an exact, case-sensitive match of one of the
 * seven listed codes; null or any other value gives false.
 */
package app.util;

import org.apache.commons.lang3.StringUtils;

public class ProductTypes {

    public static boolean isSpecialProductType(String type) {
        return StringUtils.equals(type, "SMALLCLASS")
                || StringUtils.equals(type, "MULTI")
                || StringUtils.equals(type, "PRIZE")
                || StringUtils.equals(type, "AWARD")
                || StringUtils.equals(type, "MULTI_FRN")
                || StringUtils.equals(type, "SAMPLE")
                || StringUtils.equals(type, "O2F");
    }
}
