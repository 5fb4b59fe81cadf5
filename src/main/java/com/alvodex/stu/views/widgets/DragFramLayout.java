package com.alvodex.stu.views.widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * 可拖动的视频容器；拖动由调用方的 OnTouchListener 移动
 */
public class DragFramLayout extends FrameLayout {

    public DragFramLayout(Context context) {
        super(context);
    }

    public DragFramLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
