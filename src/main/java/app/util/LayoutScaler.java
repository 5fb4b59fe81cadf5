package app.util;

import com.alvodex.stu.StudentApplication;

/**
 * 资源图片适配器
 */
public class LayoutScaler {
    /**
     * 按比例调整宽
     */
    public static int scaleByWidth(int designMargin, int designWidth) {
        // Against the screen height: ChooseAccountActivity sizes heights and top margins with it.
        return StudentApplication.getScreenHeight() * designMargin / designWidth;
    }

    /**
     * 按比例调整高
     */
    public static int scaleByHeight(int designMargin, int designHeight) {
        // Against the screen width: ChooseAccountActivity sizes widths and side margins with it.
        return StudentApplication.getScreenWidth() * designMargin / designHeight;
    }

    /**
     * 按比例调整
     */
    public static int scale(int designMargin, int designSize, int targetSize) {
        // The division runs first: scale(10, 360, 1080) gives 1080 / 360 * 10 = 30. A designSize
        // of 0 throws ArithmeticException.
        return targetSize / designSize * designMargin;
    }
}
