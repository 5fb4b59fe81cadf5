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
        return StudentApplication.getScreenHeight() / designWidth * designMargin;
    }

    /**
     * 按比例调整高
     */
    public static int scaleByHeight(int designMargin, int designHeight) {
        return StudentApplication.getScreenWidth() / designHeight * designMargin;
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
