/*
 * Floating card pinned to the bottom-right of an activity's content root; it can be dragged up and
 * down and it reports taps. The constructor needs an Activity context, adds the box to
 * android.R.id.content, inflates float_box_view into it and shows the given text. A touch listener
 * on the inner card moves it along Y during a drag. On release within 6 pixels vertically of the
 * press, it calls the registered ClickListener. show and hide only change the visibility of the
 * whole box.
 */
package app.common.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.selvonia.commons.tools.DensityU;

import com.alvodex.stu.R;

/**
 * 底部悬浮卡片
 */

public class FloatBox extends RelativeLayout {
    public final Activity activity;
    public View floatView;
    public TextView textView;
    public ClickListener listener;

    public FloatBox(Context context, String name) {
        super(context);
        // A non-Activity context throws ClassCastException here.
        this.activity = (Activity) context;
        initView(name);
    }

    private void initView(String text) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        // The box adds itself to the root before inflating, so creating one puts it on screen;
        // each construction adds another box.
        root.addView(this);
        this.bringToFront();
        LayoutInflater.from(getContext()).inflate(R.layout.float_box_view, this, true);
        floatView = this.findViewById(R.id.rl_float_box);
        textView = floatView.findViewById(R.id.tv_share);
        floatView.findViewById(R.id.rl_image);
        textView.setText(text);
        LayoutParams layoutParams = (LayoutParams) floatView.getLayoutParams();
        // Pins the card to the bottom-right corner of the box, 100 dp above the bottom edge;
        // DensityU turns the dp into pixels.
        layoutParams.addRule(ALIGN_PARENT_BOTTOM);
        layoutParams.addRule(ALIGN_PARENT_RIGHT);
        layoutParams.setMargins(0, 0, 0, DensityU.dip2px(activity, 100));
        floatView.setLayoutParams(layoutParams);
        floatView.setOnTouchListener((view, motionEvent) -> {
            switch (motionEvent.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    touchDownY = motionEvent.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    // Only Y follows the finger, and X stays at the right edge. Raw screen Y minus
                    // half the card's height centres it under the finger, and minus the status bar
                    // height converts it into content coordinates.
                    float top = motionEvent.getRawY() - floatView.getHeight() / 2 - DensityU.getStatusBarHeight(getContext());
                    floatView.setY(top);
                    break;
                case MotionEvent.ACTION_UP:
                    float upY = motionEvent.getRawY();
                    // Only vertical travel decides a tap. Example: press at y=500, release at
                    // y=504 gives dis 4, a tap, however far the finger moved sideways.
                    float dis = Math.abs(upY - touchDownY);
                    if (dis < 6) {
                        if (listener != null) {
                            listener.onClick(floatView);
                        }
                    }
                    break;
            }
            // Consuming every event keeps the move and up events flowing to this listener.
            return true;
        });
    }

    /**
     * Written on ACTION_DOWN and read on ACTION_UP; it is 0 until the first press.
     */
    public float touchDownY;

    public void hide() {
        // INVISIBLE hides the box but keeps its layout space, unlike GONE.
        this.setVisibility(INVISIBLE);
    }

    public void show() {
        this.setVisibility(VISIBLE);
    }

    public void setFloatClicklistener(ClickListener listener) {
        this.listener = listener;
    }

    public void setText(String text) {
        // Calling setText before the view is inflated does nothing instead of failing.
        if (textView != null)
            textView.setText(text);

    }

    public interface ClickListener {
        void onClick(View view);
    }
}
