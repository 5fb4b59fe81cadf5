package com.alvodex.stu.views.imageview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * A header image view; callers size it and set its bitmap.
 */
public class ParallaxImageView extends ImageView {

    public ParallaxImageView(Context context) {
        super(context);
    }

    public ParallaxImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setParallaxIntensity(float intensity) {
        setScaleX(intensity);
        setScaleY(intensity);
    }
}
