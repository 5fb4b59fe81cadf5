/*
 * A visibility listener for the guide overlay on the first VIP member page. When the guide is
 * dismissed, it removes the guide attached to the highlighted view and scrolls the fragment's list
 * back to the top; showing needs no action.
 */
package app.ui.listener;

import android.view.View;

import com.alvodex.stu.ui.fragment.VipMemberFirstFragment;

import app.util.GuideOverlay;
import com.binioter.guideview.GuideBuilder;

public class VipMemberDismissCallback implements GuideBuilder.OnVisibilityChangedListener {

    public final GuideOverlay helper;
    public final View view;
    public final VipMemberFirstFragment fragment;

    public VipMemberDismissCallback(VipMemberFirstFragment fragment, GuideOverlay helper, View view) {
        this.fragment = fragment;
        this.helper = helper;
        this.view = view;
    }

    @Override
    public void onDismiss() {
        helper.removeGuide(view);
        fragment.recyclerView.getRecyclerView().scrollToPosition(0);
    }

    @Override
    public void onShown() {

    }
}
