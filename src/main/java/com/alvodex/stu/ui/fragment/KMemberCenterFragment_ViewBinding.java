/*
 * Looks up the seventeen views of KMemberCenterFragment in an inflated layout and stores them in
 * its public fields, then clears them in unbind under the Butter Knife Unbinder contract. The
 * constructor needs the layout root and runs on the UI thread. Once unbind has run, target is null
 * and a second call throws.
 */
package com.alvodex.stu.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class KMemberCenterFragment_ViewBinding implements Unbinder {
    /**
     * Null after unbind; unbind uses that to detect a repeated call.
     */
    public KMemberCenterFragment target;

    @UiThread
    public KMemberCenterFragment_ViewBinding(KMemberCenterFragment target,
                                             View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has another class, so the layout
        // must contain all of these ids with matching types. The quoted text names the field in
        // that error.
        target.ivBg = Utils.findRequiredViewAsType(source,
                R.id.iv_bg, "field 'ivBg'", SimpleDraweeView.class);
        target.tvLearnMore = Utils.findRequiredViewAsType(source,
                R.id.rl_learn_more , "field 'tvLearnMore'", RelativeLayout.class);
        target.ivPersonAvatar = Utils.findRequiredViewAsType(source,
                R.id.iv_person_avatar , "field 'ivPersonAvatar'", SimpleDraweeView.class);
        target.ivMemberStars = Utils.findRequiredViewAsType(source,
                R.id.iv_member_stars , "field 'ivMemberStars'", ImageView.class);
        target.tvPersonName = Utils.findRequiredViewAsType(source,
                R.id.tv_person_name , "field 'tvPersonName'", TextView.class);
        target.rlPersonInfo = Utils.findRequiredViewAsType(source,
                R.id.rl_person_info , "field 'rlPersonInfo'", RelativeLayout.class);
        target.tvExpireDate = Utils.findRequiredViewAsType(source,
                R.id.tv_free_or_expire_data , "field 'tvExpireDate'", TextView.class);
        target.tvOneMonthCount = Utils.findRequiredViewAsType(source,
                R.id.tv_one_month_count , "field 'tvOneMonthCount'", TextView.class);
        target.btnBuy = Utils.findRequiredViewAsType(source,
                R.id.btn_buy , "field 'btnBuy'", Button.class);
        target.tvMonthPrice = Utils.findRequiredViewAsType(source,
                R.id.tv_month_price, "field 'tvMonthPrice'", TextView.class);
        target.tvMore = Utils.findRequiredViewAsType(source,
                R.id.tv_more, "field 'tvMore'", TextView.class);
        // The item fields map to ids ll_itme_1, 2, 3 and 5; no fourth item is bound.
        target.llItem1 = Utils.findRequiredViewAsType(source,
                R.id.ll_itme_1, "field 'llItem1'", RelativeLayout.class);
        target.llItem2 = Utils.findRequiredViewAsType(source,
                R.id.ll_itme_2, "field 'llItem2'", RelativeLayout.class);
        target.llItem3 = Utils.findRequiredViewAsType(source,
                R.id.ll_itme_3, "field 'llItem3'", RelativeLayout.class);
        target.llItem5 = Utils.findRequiredViewAsType(source,
                R.id.ll_itme_5, "field 'llItem5'", RelativeLayout.class);
        target.tvAlvodexMember = Utils.findRequiredViewAsType(source,
                R.id.tv_alvodex_member, "field 'tvAlvodexMember'", TextView.class);
        target.tvNotes = Utils.findRequiredViewAsType(source,
                R.id.tv_notes, "field 'tvNotes'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copies the field to a local, so the view fields can still be cleared after this.target
        // is set to null.
        KMemberCenterFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        // Clearing every field drops the fragment's references to the view tree; any later use of
        // these fields sees null.
        target.ivBg = null;
        target.tvLearnMore = null;
        target.ivPersonAvatar = null;
        target.ivMemberStars = null;
        target.tvPersonName = null;
        target.rlPersonInfo = null;
        target.tvExpireDate = null;
        target.tvOneMonthCount = null;
        target.btnBuy = null;
        target.tvMonthPrice = null;
        target.tvMore = null;
        target.llItem1 = null;
        target.llItem2 = null;
        target.llItem3 = null;
        target.llItem5 = null;
        target.tvAlvodexMember = null;
        target.tvNotes = null;
    }
}
