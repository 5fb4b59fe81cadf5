/*
 * When the guide overlay on a VipMemberFragment is dismissed, the guide is removed from the stored
 * view. If the fragment has a first fragment, its guideShowing flag is cleared and showGuide is
 * called on that first fragment, so one guide leads into the next; onShown does nothing.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.VipMemberFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class VipMemberDismissListener implements GuideBuilder.OnVisibilityChangedListener {
    public final VipMemberFragment fragment;
    public final GuideOverlay controller;
    public final View view;

    public VipMemberDismissListener(VipMemberFragment vipMemberFragment, GuideOverlay guideOverlay, View view) {
        this.fragment = vipMemberFragment;
        this.controller = guideOverlay;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        controller.removeGuide(view);
        if (VipMemberFragment.getFirstFragment(fragment) != null) {
            fragment.guideShowing = false;
            VipMemberFragment.getFirstFragment(fragment).showGuide();
        }
    }

    @Override
    public void onShown() {

    }
}
