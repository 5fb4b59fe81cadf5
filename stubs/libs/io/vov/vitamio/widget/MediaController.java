// Stand-in for Vitamio's MediaController: a frame that holds the controller view its subclass makes.
package io.vov.vitamio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaController extends FrameLayout {
    public MediaController(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    protected View makeControllerView() {
        return this;
    }
}
