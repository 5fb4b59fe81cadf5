package com.alvodex.stu.views.floatButton;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The draggable "receive textbook" button; it drags like DragFloatingViewActionButton.
 */
public class ReceivingLecticeActionButton extends DragFloatingViewActionButton {

    public ReceivingLecticeActionButton(Context context) {
        super(context);
    }

    public ReceivingLecticeActionButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
