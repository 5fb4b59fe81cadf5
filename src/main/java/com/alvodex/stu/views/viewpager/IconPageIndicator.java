package com.alvodex.stu.views.viewpager;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 页码指示器：与 CirclePageIndicator 一样，每页一个圆点
 */
public class IconPageIndicator extends CirclePageIndicator {

    public IconPageIndicator(Context context) {
        super(context);
    }

    public IconPageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
