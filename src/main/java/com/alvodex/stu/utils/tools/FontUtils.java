package com.alvodex.stu.utils.tools;

import android.graphics.Typeface;

import app.util.FontLoader;

public class FontUtils {

    public static Typeface getTypeface() { return FontLoader.getArialFont(); }
}
