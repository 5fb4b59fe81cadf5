/*
 * Final class holding one static helper that takes a ShareView and an image URL.
 */
package app.ui.contract;

public final class ViewUtils {
    public static void bindShareView(ShareView shareView, String imageUrl) {
        // 空实现
    }
}
