/*
 * Draggable floating icon placed over an activity's content root; tapping it opens a call popup
 * through DragTouchListener. The constructor needs an Activity context, adds the view to
 * android.R.id.content, inflates float_view and anchors the sdv_phone_manager child at the
 * vertical centre of the right edge. lastRawX and lastRawY are shared with DragTouchListener,
 * which writes them on press and reads them on release. The static accessors expose those fields,
 * the host activity and the listener.
 */
package app.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alvodex.stu.R;

public class FloatView extends RelativeLayout {
    public final Activity activity;
    public View dragView;
    public ClickListener listener;

    public FloatView(Context context) {
        super(context);
        activity = (Activity) context;
        initView();
    }

    public static float getLastRawX(FloatView floatView) {
        return floatView.lastRawX;
    }

    public static float getLastRawY(FloatView floatView) {
        return floatView.lastRawY;
    }

    public static View getDragView(FloatView floatView) {
        return floatView.dragView;
    }

    public static Activity getHostActivity(FloatView floatView) {
        return floatView.activity;
    }

    public static ClickListener getListener(FloatView floatView) {
        return floatView.listener;
    }

    public void setFloatClicklistener(ClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the stored value so the call can be used inside an expression.
     */
    public static float setLastRawX(FloatView floatView, float lastRawX) {
        floatView.lastRawX = lastRawX;
        return lastRawX;
    }

    public static float setLastRawY(FloatView floatView, float lastRawY) {
        floatView.lastRawY = lastRawY;
        return lastRawY;
    }

    private void initView() {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The view adds itself to the root before inflating, so each construction adds another
        // copy on screen.
        root.addView(this);
        this.bringToFront();
        LayoutInflater.from(getContext()).inflate(R.layout.float_view, this, true);
        dragView = this.findViewById(R.id.sdv_phone_manager);
        LayoutParams layoutParams = (LayoutParams) dragView.getLayoutParams();
        // These rules only set the first position; once dragged, setX/setY from the touch listener
        // override it.
        layoutParams.addRule(CENTER_VERTICAL);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        dragView.setLayoutParams(layoutParams);
        // The listener writes back into this view's lastRawX/lastRawY and reads its activity and
        // listener.
        dragView.setOnTouchListener(new DragTouchListener(this));
    }

    /**
     * Press point in screen coordinates, compared with the release point to tell a tap from a
     * drag.
     */
    public float lastRawX;
    public float lastRawY;


    public interface ClickListener {
        void onClick(View view);
    }
}
