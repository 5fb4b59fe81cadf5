package com.alvodex.stu.views.guide;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * The text of a guide popup; the mode sets which side the text leans to (a Gravity value, 0 for centred).
 */
public class GuideTextView extends TextView {

    public GuideTextView(Context context) {
        super(context);
    }

    public GuideTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMode(int mode) {
        setGravity(mode == 0 ? Gravity.CENTER : mode);
    }
}
