package com.alvodex.stu.views.progressbar;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 下载进度条，画法同 PageProgressBar
 */
public class NumberProgressBar extends PageProgressBar {

    public NumberProgressBar(Context context) {
        super(context);
    }

    public NumberProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setProgressMax(int max) {
        setMax(max);
    }
}
