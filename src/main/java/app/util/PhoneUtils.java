package app.util;

/**
 * 手机号校验
 */
public class PhoneUtils {

    /**
     * Mainland mobile numbers: 11 digits starting with 1.
     */
    public static boolean isMobile(String phone) {
        return phone != null && phone.matches("1\\d{10}");
    }
}
