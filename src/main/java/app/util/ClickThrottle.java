/*
 * Treats a click as too fast when under 500 ms have passed since the last accepted one; rejected
 * clicks leave lastClickTime unchanged.
 */
package app.util;

/**
 * 连续点击限制工具类。
 *
 */
public class ClickThrottle {
    public static long lastClickTime; // 上次有效点击的时间戳

    public synchronized static boolean isFastClick() {
        long current = System.currentTimeMillis();
        if (current - lastClickTime < 500L) {
            return true;
        } else {
            lastClickTime = current;
            return false;
        }
    }
}
