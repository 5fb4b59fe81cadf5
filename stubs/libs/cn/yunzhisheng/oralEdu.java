// Stand-in for Unisound's native offline evaluation engine (JNI): the native engine is not here, so start fails.
package cn.yunzhisheng;

public class oralEdu {
    public static final int ENGINE_NOT_AVAILABLE = -1;

    public static int start(String mode, String text, String options) {
        return ENGINE_NOT_AVAILABLE;
    }

    public static int recognize(byte[] data, int length) {
        return ENGINE_NOT_AVAILABLE;
    }

    public static int stop() {
        return 0;
    }

    public static String getResult() {
        return "";
    }
}
