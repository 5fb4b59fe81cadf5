/*
 * DrawCallback that ignores the start of a drawing and, when drawing ends, hands the owning
 * DrawActivity to DrawActivity's static handleDrawEnd.
 */
package app.ui.callback;

import com.alvodex.stu.ui.activity.DrawActivity;

import app.common.widget.draw.DrawCallback;

public class DrawActivityCallback implements DrawCallback {

    private final DrawActivity activity;

    public DrawActivityCallback(DrawActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDrawStart() {

    }

    @Override
    public void onDrawEnd() {
        DrawActivity.handleDrawEnd(activity);
    }
}
