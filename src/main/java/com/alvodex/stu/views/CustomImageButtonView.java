/*
 * Wraps an inflated icon-and-caption layout as one clickable frame whose clicks reach a single
 * ClickListener. Clicks pass through RxView with throttleFirst, and the listener is looked up on
 * each click, so it can be set or replaced at any time.
 */
package com.alvodex.stu.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import android.support.annotation.Nullable;

import com.alvodex.stu.R;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import java.util.concurrent.TimeUnit;

public class CustomImageButtonView extends FrameLayout {

    public ImageButton icon;
    public TextView tips;
    public ClickListener listener;

    public CustomImageButtonView(Context context) {
        super(context);
        initView();
    }

    public CustomImageButtonView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public CustomImageButtonView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.imageview_layout, this, true);
        this.setClickable(true);
        icon = (ImageButton) findViewById(R.id.ib_icon);
        tips = (TextView) findViewById(R.id.tv_tips);

        // listener is read at click time, so setListener may come after construction. Until it
        // does, listener is null and a click is ignored.
        RxView.clicks(this).throttleFirst(500,TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (listener == null) return;
            try {
                listener.onClick();
            } catch (RuntimeException e) {
                Logger.reportThrowable(e);
            }
        },Logger::reportThrowable);

    }

    public void setTextColor(int color) {
        tips.setTextColor(color);
    }

    public void setListener(ClickListener listener) {
        this.listener = listener;
    }

    public void setImageView(int resource) {
        icon.setImageResource(resource);
    }

    public void setText(String text) {
        tips.setText(text);
    }

    public String getText(){
        return tips.getText().toString();
    }

    public interface ClickListener{
        void onClick();
    }

}
