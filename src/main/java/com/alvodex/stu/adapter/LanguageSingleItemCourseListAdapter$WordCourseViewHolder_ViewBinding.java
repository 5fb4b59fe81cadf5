/*
 * Binds the eleven views of a course row to the fields of
 * LanguageSingleItemCourseListAdapter.WordCourseViewHolder and releases them again. The
 * constructor fills every field from the row's root view. unbind nulls the holder reference and
 * all fields, and allows only one call per binding.
 */
package com.alvodex.stu.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.alvodex.stu.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class LanguageSingleItemCourseListAdapter$WordCourseViewHolder_ViewBinding implements Unbinder {
    public LanguageSingleItemCourseListAdapter.WordCourseViewHolder target;

    @UiThread
    public LanguageSingleItemCourseListAdapter$WordCourseViewHolder_ViewBinding(LanguageSingleItemCourseListAdapter.WordCourseViewHolder target, View source) {
        this.target = target;

        // Every lookup throws when its id is missing from source, so the row layout must define
        // all of these ids, even for views the adapter only hides.
        target.sdvCover = Utils.findRequiredViewAsType(source, R.id.sdv_cover, "field 'sdvCover'", SimpleDraweeView.class);
        // vShape and vCatalog are fetched as plain View with no type check, since their fields are
        // declared as View.
        target.vShape = Utils.findRequiredView(source, R.id.v_shape, "field 'vShape'");
        target.tvCompletion = Utils.findRequiredViewAsType(source, R.id.tv_completion, "field 'tvCompletion'", TextView.class);
        target.ivMicro = Utils.findRequiredViewAsType(source, R.id.iv_micro, "field 'ivMicro'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTodayTaskKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_knowledge, "field 'tvTodayTaskKnowledge'", TextView.class);
        target.tvTodayTaskInternationalKnowledge = Utils.findRequiredViewAsType(source, R.id.tv_today_task_international_knowledge, "field 'tvTodayTaskInternationalKnowledge'", TextView.class);
        target.tvLevel = Utils.findRequiredViewAsType(source, R.id.tv_level, "field 'tvLevel'", TextView.class);
        target.vCatalog = Utils.findRequiredView(source, R.id.v_catalog, "field 'vCatalog'");
        target.tvGoToPractice = Utils.findRequiredViewAsType(source, R.id.tv_go_to_practice, "field 'tvGoToPractice'", TextView.class);
        target.rlItem = Utils.findRequiredViewAsType(source, R.id.rl_item, "field 'rlItem'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LanguageSingleItemCourseListAdapter.WordCourseViewHolder target = this.target;
        // Calling unbind twice throws here, because the first call already set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is cleared before the fields, but the local copy keeps the holder
        // reachable for the nulling below.
        this.target = null;

        target.sdvCover = null;
        target.vShape = null;
        target.tvCompletion = null;
        target.ivMicro = null;
        target.tvTitle = null;
        target.tvTodayTaskKnowledge = null;
        target.tvTodayTaskInternationalKnowledge = null;
        target.tvLevel = null;
        target.vCatalog = null;
        target.tvGoToPractice = null;
        target.rlItem = null;
    }
}
