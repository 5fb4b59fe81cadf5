package com.alvodex.stu.utils.tools;

import android.support.v4.app.Fragment;

public class LayoutUtils {

    public static void notifyLayoutChanged(Fragment fragment) {
        if (fragment.getView() != null) fragment.getView().requestLayout();
    }
}
