/*
 * Connects a TestReadingFragment to its layout: the constructor looks up seven required views
 * under source and writes them into the fragment's fields, and unbind nulls them. No listeners are
 * attached here, because that fragment sets up its own clicks. unbind may run only once after
 * construction; a second call throws IllegalStateException.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;

public class TestReadingFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which makes a repeated unbind detectable.
     */
    public TestReadingFragment target;

    @UiThread
    public TestReadingFragment_ViewBinding(TestReadingFragment target, View source) {
        this.target = target;

        // Each lookup fails immediately if the layout lacks the id or the view has a different
        // type.
        target.viewpagerQuestion = Utils.findRequiredViewAsType(source, R.id.viewpager_question, "field 'viewpagerQuestion'", ViewPager.class);
        target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
        target.scrollviewContent = Utils.findRequiredViewAsType(source, R.id.scrollview_content, "field 'scrollviewContent'", ScrollView.class);
        target.llImageGroup = Utils.findRequiredViewAsType(source, R.id.ll_image_group, "field 'llImageGroup'", LinearLayout.class);
        target.tvReadingSubmit = Utils.findRequiredViewAsType(source, R.id.tv_reading_submit, "field 'tvReadingSubmit'", TextView.class);
        target.ibNextPage = Utils.findRequiredViewAsType(source, R.id.ib_next_page, "field 'ibNextPage'", ImageButton.class);
        target.rlRoot = Utils.findRequiredViewAsType(source, R.id.rl_root, "field 'rlRoot'", RelativeLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        TestReadingFragment target = this.target;
        // Rejects a second unbind, since target was nulled by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.viewpagerQuestion = null;
        target.tvContent = null;
        target.scrollviewContent = null;
        target.llImageGroup = null;
        target.tvReadingSubmit = null;
        target.ibNextPage = null;
        target.rlRoot = null;

    }
}
