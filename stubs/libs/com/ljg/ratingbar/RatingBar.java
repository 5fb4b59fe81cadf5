// Stand-in for com.ljg RatingBar: a star rating view, on the platform RatingBar.
package com.ljg.ratingbar;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.util.AttributeSet;

public class RatingBar extends android.widget.RatingBar {
    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.ratingBarStyleSmall);
        setIsIndicator(true);
    }

    public void setStar(float starCount) {
        setRating(starCount);
    }

    public void setStarEmptyDrawable(Drawable drawable) {
        if (getProgressDrawable() instanceof LayerDrawable) {
            ((LayerDrawable) getProgressDrawable()).setDrawableByLayerId(android.R.id.background, drawable);
        }
    }
}
