/*
 * Feeds a RecyclerView with the courses of one language item, drawing each row's cover, title,
 * main knowledge, grade badge and micro-lesson markers. Binding decides visibility from the
 * detail's finished flag, grade and review-class fields. It also wires two throttled clicks: the
 * whole row goes to an optional ItemClickListener, while the practice button checks the user's
 * class identity and notification state before opening the course check screen. openCourseCheck
 * packs the course into JSON strings in the intent extras. Rows are replaced through setItems.
 */
package com.alvodex.stu.adapter;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.CourseCheck;
import com.alvodex.stu.model.CourseInfo;
import com.alvodex.stu.model.LanguageSingleItemDetail;
import com.alvodex.stu.ui.activity.CourseCheckActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.config.CourseUpdateManager;
import app.util.ClassTimeUtils;
import app.util.EventTracker;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.MemberUtils;
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

public class LanguageSingleItemCourseListAdapter extends RecyclerView.Adapter<LanguageSingleItemCourseListAdapter.WordCourseViewHolder> {

    public Activity activity;
    public List<LanguageSingleItemDetail> details;
    /**
     * Optional; while it is null, row taps are ignored.
     */
    public ItemClickListener listener;

    public LanguageSingleItemCourseListAdapter(Activity activity) {
        this.activity = activity;
        details = new ArrayList<>();
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public WordCourseViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
        View v = LayoutInflater.from(this.activity).inflate(R.layout.item_language_single_item_course_detail, parent, false);
        return new LanguageSingleItemCourseListAdapter.WordCourseViewHolder(v);
    }

    @Override
    public void onBindViewHolder(LanguageSingleItemCourseListAdapter.WordCourseViewHolder holder, int position) {
        final LanguageSingleItemDetail detail = details.get(position);
        // Width and height read the same dimension, so the cover request is square.
        int width = activity.getResources().getDimensionPixelOffset(R.dimen.d85);
        int height = activity.getResources().getDimensionPixelOffset(R.dimen.d85);
        String cover = detail.getCover();
        if (StringUtils.isNotEmpty(cover)) {
            // A stored name such as "a.jpg" becomes the server host followed by
            // "picture/small/data/a.jpg". An empty name falls back to the bundled default image
            // below.
            cover = StudentApplication.getServerInfo().getServerHost() + "picture/small/data/" + cover;
            holder.sdvCover.setController(FrescoImageLoader.buildSizedController(cover, width, height));
        } else {
            holder.sdvCover.setController(FrescoImageLoader.buildResourceController(R.drawable.course_default_no_course, width, height));
        }

        String name = detail.getName();
        if (StringUtils.isNotEmpty(name)) {
            holder.tvTitle.setVisibility(View.VISIBLE);
            holder.tvTitle.setText(name);
        } else {
            // INVISIBLE rather than GONE keeps the title's space, so the row layout does not
            // shift.
            holder.tvTitle.setVisibility(View.INVISIBLE);
        }
        String nationalKnowledge = detail.getNationalKnowledge();
        holder.tvTodayTaskKnowledge.setVisibility(StringUtils.isEmpty(nationalKnowledge) ? View.GONE : View.VISIBLE);
        // The text is set even when the view is hidden; a null knowledge value would read "null"
        // after the prefix, but the view is then GONE.
        holder.tvTodayTaskKnowledge.setText(activity.getString(R.string.main_knowledge) + nationalKnowledge);

        // These two views get no content from this adapter and are hidden on every bind.
        holder.tvTodayTaskInternationalKnowledge.setVisibility(View.GONE);
        holder.tvLevel.setVisibility(View.INVISIBLE);
        // Only finished courses show the overlay, grade badge and practice button. The else branch
        // hides all three so recycled rows do not keep them.
        if (detail.isFinished()) {
            holder.vShape.setVisibility(View.VISIBLE);
            String grade = detail.getCompletion_grade();
            if (StringUtils.isNotEmpty(grade)) {
                // A_PLUS shows a localized label, while any other grade shows its raw text, for
                // example "B".
                if (grade.equals("A_PLUS")) {
                    holder.tvCompletion.setText(activity.getString(R.string.result_a_plus_desc));
                } else {
                    holder.tvCompletion.setText(grade);
                }
                holder.tvCompletion.setVisibility(View.VISIBLE);
                // Grades outside these five cases leave the badge background as it already was.
                switch (grade) {
                    case "A_PLUS":
                        holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_a_plus));
                        break;
                    case "A":
                        holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_a));
                        break;
                    case "B":
                        holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_b));
                        break;
                    case "C":
                        holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_c));
                        break;
                    case "D":
                        holder.tvCompletion.setBackground(activity.getResources().getDrawable(R.drawable.bg_complation_d));
                        break;
                }
            } else {
                holder.tvCompletion.setVisibility(View.GONE);
            }
                // The button appears only for a course that has a micro-lesson and no recorded
                // user micro-lesson result.
                if (detail.getUser_review_class() == null && detail.isReview_class()) {//有微课且用户没有做过微课  就显示  去练习
                    holder.tvGoToPractice.setVisibility(View.VISIBLE);
                    // Clicks are throttled to one per 500 ms, and errors in the handler go to
                    // Logger instead of ending the stream.
                    RxView.clicks(holder.tvGoToPractice).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
                        @Override
                        public void call(Void aVoid) {

                            EventTracker.reportCriticalPath("homecourse_5mcourse", "international_course_page");
                            // Users without a valid class identity get the purchase dialog. With
                            // one, the course check opens only if ClassTimeUtils reports
                            // notifications enabled; otherwise the tap does nothing beyond the
                            // reported event.
                            if (!StudentIdentityChecker.instance.hasValidClassSv(null)) {
                                MemberUtils.showBuyDialog(activity
                                        , activity.getString(R.string.go_bug_new_identity_title)
                                        , activity.getString(R.string.go_bug_new_identity_content)
                                        , activity.getString(R.string.cancel)
                                        , activity.getString(R.string.member_open_go_soon)
                                );
                            } else if (ClassTimeUtils.isNotificationEnabled(activity)) {
                                openCourseCheck(detail);
                            }
                        }
                    }, Logger::reportThrowable);
                }else {
                    holder.tvGoToPractice.setVisibility(View.GONE);
                }
        } else {
            holder.vShape.setVisibility(View.GONE);
            holder.tvCompletion.setVisibility(View.GONE);
            holder.tvGoToPractice.setVisibility(View.GONE);
        }
        // The micro-lesson icon depends only on isReview_class, so it also shows for unfinished
        // courses.
        if (detail.isReview_class()) {
            holder.ivMicro.setVisibility(View.VISIBLE);
        } else {
            holder.ivMicro.setVisibility(View.GONE);
        }
        // Row taps are throttled to one per second and handed to the listener with this row's
        // detail.
        RxView.clicks(holder.rlItem).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(new Action1<Void>() {
            @Override
            public void call(Void aVoid) {
                if (listener != null) {
                    listener.onItemClick(detail);
                }
            }
        }, Logger::reportThrowable);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(details) ? 0 : details.size();
    }

    /**
     * Copies the elements into the adapter's own list and redraws all rows. A null argument throws
     * from addAll after the list is already cleared.
     */
    public void setItems(List<LanguageSingleItemDetail> lisDetail) {
        details.clear();
        details.addAll(lisDetail);
        notifyDataSetChanged();
    }


    static class WordCourseViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.sdv_cover)
        public SimpleDraweeView sdvCover;
        @BindView(R.id.v_shape)
        public View vShape;
        @BindView(R.id.tv_completion)
        public TextView tvCompletion;
        @BindView(R.id.iv_micro)
        public ImageView ivMicro;
        @BindView(R.id.tv_title)
        public TextView tvTitle;
        @BindView(R.id.tv_today_task_knowledge)
        public TextView tvTodayTaskKnowledge;
        @BindView(R.id.tv_today_task_international_knowledge)
        public TextView tvTodayTaskInternationalKnowledge;
        @BindView(R.id.tv_level)
        public TextView tvLevel;
        @BindView(R.id.v_catalog)
        public View vCatalog;
        @BindView(R.id.tv_go_to_practice)
        public TextView tvGoToPractice;
        @BindView(R.id.rl_item)
        public RelativeLayout rlItem;

        public WordCourseViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Builds the CourseCheck and CourseInfo that the check screen receives, passing both as JSON
     * under CHECK and INFO, alongside three boolean flags under the course_go_to_practice keys.
     */
    private void openCourseCheck(LanguageSingleItemDetail detail) {
        CourseCheck check = new CourseCheck();
        check.setCourseID(detail.getId());
        // A last-modified value of 0 is what needsUpdate receives, and its answer is stored in
        // isUpdated.
        check.setLastModified(0L);
        check.setIsUpdated(CourseUpdateManager.getInstance().needsUpdate(check));

        CourseInfo info = new CourseInfo();
        info.setCourseID(detail.getId());
        info.setName(detail.getName());
        info.setCover(detail.getCover());
        info.setPrice(detail.getPrice());
        info.setFinish(detail.isFinished());
        // Tags the origin the course was opened from.
        info.setFrom("COURSE_LANGUAGE_CATEGORY");

        Bundle bundle = new Bundle();
        EventTracker.reportDebug("自主学习 语言单项击封面去练习按钮");
        bundle.putBoolean("course_go_to_practice", true);
        bundle.putBoolean("course_go_to_practice_to_connect", false);
        bundle.putBoolean("course_go_to_practice_still_no_study", true);
        bundle.putString("CHECK", GsonU.string(check));
        bundle.putString("INFO", GsonU.string(info));
        Intent intent = new Intent(activity, CourseCheckActivity.class);
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    /**
     * Receives the detail of a tapped row; set it through setListener.
     */
    public interface ItemClickListener {
        void onItemClick(LanguageSingleItemDetail detail);
    }
}
