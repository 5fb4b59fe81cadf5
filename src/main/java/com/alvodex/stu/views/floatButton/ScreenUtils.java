package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.content.res.Resources;

/**
 * Screen size and the heights of the status bar (top inset) and navigation bar (bottom inset), in px.
 */
public class ScreenUtils {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getTopInset(Context context) {
        return dimen(context, "status_bar_height");
    }

    public static int getBottomInset(Context context) {
        return dimen(context, "navigation_bar_height");
    }

    private static int dimen(Context context, String name) {
        Resources res = context.getResources();
        int id = res.getIdentifier(name, "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
