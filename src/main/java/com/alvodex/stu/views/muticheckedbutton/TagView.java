/*
 * A ToggleButton whose checked state can be locked. Disabling forces it unchecked, and the
 * setChecked override then drops every change until it is enabled again.
 */
package com.alvodex.stu.views.muticheckedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.alvodex.stu.R;

public class TagView extends ToggleButton {

    /** 该标签按钮是否可以被选中 */
    public boolean checkEnabled = true;

    /** Stays false while the super constructor applies the XML checked state */
    private boolean constructed = true;

    public TagView(Context context) {
        super(context);
        initView();
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 设置toggle按钮样式
        setTextOn(null);
        // Null on/off texts keep ToggleButton from replacing the label on each toggle. The empty
        // text clears any label set during construction.
        setTextOff(null);
        setText("");
        setBackgroundResource(R.drawable.tag_bg);
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnabled = checkEnable;
        if (!checkEnabled) {
            // This goes to super because the override already rejects calls once checkEnabled is
            // false. Re-enabling leaves the button unchecked.
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean status) {
        // While disabled, every change is ignored, clicks included.
        if (checkEnabled || !constructed) {
            super.setChecked(status);
        }
    }
}
