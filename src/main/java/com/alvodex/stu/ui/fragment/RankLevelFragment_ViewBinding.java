/*
 * Binds the views of an inflated RankLevelFragment layout into the fragment's public fields, and
 * clears them again. The constructor looks up each id under the source view. Butter Knife's
 * findRequiredViewAsType throws when a view is missing or has another type, and names the quoted
 * field in its message. unbind is meant to run once after construction: it drops the target
 * reference and then nulls every bound field, so a second call fails.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.alvodex.stu.views.progressbar.RoundCornerProgressBar;
import com.facebook.drawee.view.SimpleDraweeView;

public class RankLevelFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind. Null marks the bindings as already cleared.
     */
    public RankLevelFragment target;

    @UiThread
    public RankLevelFragment_ViewBinding(RankLevelFragment target, View source) {
        this.target = target;

        // Each lookup searches only the hierarchy under source, so every id here must exist in the
        // layout that was passed in, or construction fails.
        target.rlContentOnlyOne = Utils.findRequiredViewAsType(source, R.id.rl_content_only_one, "field 'rlContentOnlyOne'", RelativeLayout.class);
        target.vpMoreClass = Utils.findRequiredViewAsType(source, R.id.vp_more_class, "field 'vpMoreClass'", ViewPager.class);
        target.ivPersonAvatar = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar, "field 'ivPersonAvatar'", SimpleDraweeView.class);
        target.ivUserVip = Utils.findRequiredViewAsType(source, R.id.iv_user_vip, "field 'ivUserVip'", ImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        // Fetched with findRequiredView, which checks only that the view exists and does no type
        // check.
        target.vHeaderLine = Utils.findRequiredView(source, R.id.v_header_line, "field 'vHeaderLine'");
        target.tvLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_level_title, "field 'tvLevelTitle'", TextView.class);
        target.tvRanking = Utils.findRequiredViewAsType(source, R.id.tv_ranking, "field 'tvRanking'", TextView.class);
        target.ivPersonAvatarInner = Utils.findRequiredViewAsType(source, R.id.iv_person_avatar_inner, "field 'ivPersonAvatarInner'", SimpleDraweeView.class);
        target.ivUserVipInner = Utils.findRequiredViewAsType(source, R.id.iv_user_vip_inner, "field 'ivUserVipInner'", ImageView.class);
        target.rlAvatar = Utils.findRequiredViewAsType(source, R.id.rl_avatar, "field 'rlAvatar'", RelativeLayout.class);
        target.tvRankStudentName = Utils.findRequiredViewAsType(source, R.id.tv_rank_student_name, "field 'tvRankStudentName'", TextView.class);
        target.tvRankLevel = Utils.findRequiredViewAsType(source, R.id.tv_rank_level, "field 'tvRankLevel'", TextView.class);
        target.pbLevelProgress = Utils.findRequiredViewAsType(source, R.id.pb_level_progress, "field 'pbLevelProgress'", RoundCornerProgressBar.class);
        target.rlItemContent = Utils.findRequiredViewAsType(source, R.id.rl_item_content, "field 'rlItemContent'", RelativeLayout.class);
        target.rlShowDefault = Utils.findRequiredViewAsType(source, R.id.rl_show_default, "field 'rlShowDefault'", RelativeLayout.class);
        target.rlFooterBlank = Utils.findRequiredViewAsType(source, R.id.rl_footer_blank, "field 'rlFooterBlank'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is copied to a local before the field is nulled, so the view fields can still
        // be cleared after the guard has marked this binder as used.
        RankLevelFragment target = this.target;
        // A second unbind, or an unbind after construction failed to set the target, ends here
        // with IllegalStateException.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling each field keeps the fragment from holding views of a destroyed hierarchy.
        target.rlContentOnlyOne = null;
        target.vpMoreClass = null;
        target.ivPersonAvatar = null;
        target.ivUserVip = null;
        target.tvPersonName = null;
        target.tvTips = null;
        target.vHeaderLine = null;
        target.tvLevelTitle = null;
        target.tvRanking = null;
        target.ivPersonAvatarInner = null;
        target.ivUserVipInner = null;
        target.rlAvatar = null;
        target.tvRankStudentName = null;
        target.tvRankLevel = null;
        target.pbLevelProgress = null;
        target.rlItemContent = null;
        target.rlShowDefault = null;
        target.rlFooterBlank = null;
    }
}
