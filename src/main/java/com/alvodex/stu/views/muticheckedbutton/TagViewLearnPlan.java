/*
 * Toggle button for learn-plan tags. Its label text is left to the caller, and its checked state
 * can be locked off through setCheckEnable.
 */
package com.alvodex.stu.views.muticheckedbutton;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ToggleButton;

import com.alvodex.stu.R;

public class TagViewLearnPlan extends ToggleButton {

    /** 该标签按钮是否可以被选中 */
    public boolean checkEnabled = true;

    /** Still false while the super constructor runs, before field initializers */
    private boolean constructed = true;

    public TagViewLearnPlan(Context context) {
        super(context);
        initView();
    }

    public TagViewLearnPlan(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public TagViewLearnPlan(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    private void initView() {
        // 设置toggle按钮样式
        setTextOn(null);
        // Null on/off texts mean a toggle never rewrites the label, which keeps the two-line span
        // that TagListViewLearnPlan sets.
        setTextOff(null);
        setText("");
        setBackgroundResource(R.drawable.tag_bg_learn_plan);
    }

    public void setCheckEnable(boolean checkEnable) {
        this.checkEnabled = checkEnable;
        if (!checkEnabled) {
            // Unchecks through super, bypassing the override, which would now refuse the change.
            super.setChecked(false);
        }
    }

    @Override
    public void setChecked(boolean status) {
        // Once constructed, a disabled button ignores every setChecked call, including the ones
        // clicks make.
        if (checkEnabled || !constructed) {
            super.setChecked(status);
        }
    }
}
