package com.alvodex.stu.utils.tools;

import com.alvodex.stu.StudentApplication;

import app.util.LayoutScaler;

public class SizeUtils {

    public static int scaleWidth(int design, int designWidth) { return LayoutScaler.scale(design, designWidth, StudentApplication.getScreenWidth()); }
    public static int scaleHeight(int design, int designHeight, int height) { return LayoutScaler.scale(design, designHeight, height); }
}
