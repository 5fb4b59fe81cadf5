package com.alvodex.stu.views.swip;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * One button of a swipe menu: background, icon, title and width in px.
 */
public class SwipeMenuItem {

    public final Context context;
    public Drawable background;
    public Drawable icon;
    public String title;
    public int width;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setIcon(int resId) {
        this.icon = context.getResources().getDrawable(resId);
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
