package com.alvodex.stu.views;

import android.content.Context;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ImageView;

import app.common.widget.FocusHideTask;
import app.common.widget.FocusHideTask2;
import app.common.widget.FocusHideTask3;

/**
 * 相机对焦框
 */
public class FocusImageView extends ImageView {

    public FocusImageView(Context context) {
        super(context);
    }

    public FocusImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 在触点处显示对焦框，3.5 秒后自动隐藏
     */
    public void startFocus(Point point) {
        ViewGroup.LayoutParams params = getLayoutParams();
        if (params instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) params).leftMargin = point.x - params.width / 2;
            ((ViewGroup.MarginLayoutParams) params).topMargin = point.y - params.height / 2;
            setLayoutParams(params);
        }
        setVisibility(VISIBLE);
        setScaleX(1.5f);
        setScaleY(1.5f);
        animate().scaleX(1f).scaleY(1f).setDuration(300).start();
        postDelayed(new FocusHideTask(this), 3500);
    }

    public void onFocusSuccess() {
        postDelayed(new FocusHideTask2(this), 1000);
    }

    public void onFocusFailed() {
        postDelayed(new FocusHideTask3(this), 1000);
    }
}
