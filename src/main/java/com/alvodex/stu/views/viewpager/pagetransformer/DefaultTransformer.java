/*
 * Makes horizontal paging look vertical. translationX cancels the sideways slide, translationY
 * moves each page by position times its height, and alpha fades from 1 at position 0 to 0 at ±1.
 */
package com.alvodex.stu.views.viewpager.pagetransformer;

import android.support.v4.view.ViewPager;
import android.view.View;

public class DefaultTransformer implements ViewPager.PageTransformer {
    @Override
    public void transformPage(View view, float position) {
        float alpha = 0;
        if (0 <= position && position <= 1) {
            alpha = 1 - position;
        } else if (-1 < position && position < 0) {
            alpha = 1 + position;
        }
        view.setAlpha(alpha);
        view.setTranslationX(view.getWidth() * -position);
        view.setTranslationY(view.getHeight() * position);
    }
}
