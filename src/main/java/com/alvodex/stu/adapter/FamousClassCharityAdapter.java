/*
 * Feeds a pager of class-schedule cards. setItems copies a new list into the adapter and redraws,
 * onCreateViewHolder inflates one card, and onBindViewHolder fills it through ViewHolder.bind and
 * wires a throttled click to the listener. bind shows either a full course card, when both teacher
 * and course info exist, or a cover-only card. It labels the start time relative to the host
 * fragment's current time and sets a status badge, then calls updateStatus with that same time,
 * which may replace the badge or ask the fragment to reload. The host fragment, shared by the
 * adapter and every holder, is both the time source and the refresh target.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.AdvanceIntelligentCourseFragment;
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment;
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;
import com.alvodex.stu.ui.fragment.MainGuideFragment;
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment;
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.DateUtils2;
import app.util.FrescoImageLoader;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FamousClassCharityAdapter extends RecyclePagerAdapter<FamousClassCharityAdapter.ViewHolder> {
    /**
     * Owned by the adapter and never replaced, only cleared and refilled by setItems, so it is
     * never null.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * May stay null; clicks are then ignored.
     */
    public FamousClassForeignAdapter.ClassClickListener listener;
    public Activity activity;
    /**
     * Passed to every holder, which reads the current time from it and calls it to refresh. It
     * must be one of the fragment types checked in bind, since any other type is cast to
     * MainGuideFamousTeacherFragment and fails with ClassCastException.
     */
    public final Fragment fragment;

    public void setListener(FamousClassForeignAdapter.ClassClickListener listener) {
        this.listener = listener;
    }

    public FamousClassCharityAdapter(Fragment fragment) {
        // The activity is taken once here, so the fragment must already be attached when the
        // adapter is built, or inflation later has no context.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list are
     * not seen until setItems is called again. A null argument makes addAll throw after the old
     * items are already cleared.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> classScheduleItems) {
        items.clear();
        items.addAll(classScheduleItems);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters, and attachToRoot is false because the
        // pager adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_famous_charity_class, parent, false);
        return new ViewHolder(view, fragment);
    }


    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so the pager shows no pages.
        return ListU.isEmpty(items) ? 0 : items.size();
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, final int position) {
        holder.bind(items.get(position), activity);

        // A new click subscription is made on every bind. throttleFirst lets only the first click
        // in each one-second window through, so a quick double tap opens the class once. Errors in
        // the chain go to Logger.reportThrowable instead of crashing.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // Reading the field once means the null check and the call see the same
                    // listener, even if setListener runs between them.
                    FamousClassForeignAdapter.ClassClickListener listener = this.listener;
                    if (listener != null) {
                        listener.onItemClick(items.get(position));
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Holds one card's views and the item last bound to it. updateStatus relies on that item, so
     * bind must run before it.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {

        public FamousClassBean.ClassSchedule.ClassScheduleItem item;
        public final Fragment fragment;

        @BindView(R.id.tv_class_title)
        public TextView tvClassTittle;
        @BindView(R.id.tv_tag_1)
        public TextView tvTag1;
        @BindView(R.id.tv_tag_2)
        public TextView tvTag2;
        @BindView(R.id.tv_week)
        public TextView tvWeek;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.tv_course_over)
        public TextView tvCourseOver;

        @BindView(R.id.iv_course_cover)
        public SimpleDraweeView ivCourseCover;
        @BindView(R.id.fl_start_course)
        public FrameLayout flStartCourse;
        @BindView(R.id.iv_start_course)
        public SimpleDraweeView ivStartCourse;
        @BindView(R.id.iv_finish_course)
        public SimpleDraweeView ivFinishCourse;
        @BindView(R.id.iv_cover_content)
        public SimpleDraweeView ivCoverContent;
        @BindView(R.id.ll_course_content)
        public ViewGroup llCourseContent;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            // Binding happens after the fragment field is set, and every annotated view must exist
            // in the layout, or the binding fails.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(FamousClassBean.ClassSchedule.ClassScheduleItem item, Activity activity) {
            // Stored first because updateStatus, called at the end of bind, reads the item from
            // this field.
            this.item = item;
            // Integer division happens first, so the width is rounded down to a tenth before
            // scaling: a 1085 px screen gives 108 * 9 = 972. Width and height are passed as the
            // requested size for the loaded images.
            int width = StudentApplication.getScreenWidth() / 10 * 9;
            int height = activity.getResources().getDimensionPixelOffset(R.dimen.d182);

            // Both infos are needed for the full course card; if either is missing, the card shows
            // only a cover image, with no title, tags, time or badge.
            if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                ivCoverContent.setVisibility(View.GONE);
                ivCourseCover.setVisibility(View.VISIBLE);
                llCourseContent.setVisibility(View.VISIBLE);
                tvClassTittle.setText(item.getCourseInfo().getCourseName());
                tvTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                // The overlay drawable is drawn over the rounded image; the cover-only branch
                // builds the same hierarchy but without an overlay.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                        .build();
                ivCourseCover.setHierarchy(hierarchy);
                // The cover path is appended to the server host and fixed path with no separator
                // added.
                ivCourseCover.setController(FrescoImageLoader.buildSizedController(StudentApplication
                        .getServerInfo().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover(), width, height));
                // Sets the view's height from its width, about 16:9, so a card 972 px wide is
                // about 546 px tall.
                ivCourseCover.setAspectRatio(1.78f);
                List<String> tagSummary = item.getTeacherInfo().getTagSummary();
                // A tag is shown only when it exists and is non-empty; otherwise it is INVISIBLE
                // rather than GONE, so the row keeps its layout space.
                if (ListU.notEmpty(tagSummary) && StringUtils.isNotEmpty(tagSummary.get(0))) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(tagSummary.get(0));
                } else {
                    tvTag1.setVisibility(View.INVISIBLE);
                }
                // The size check keeps get(1) from running on a one-element list; a list like
                // ["a", ""] shows the first tag and hides the second.
                if (ListU.notEmpty(tagSummary) && tagSummary.size() > 1 && StringUtils.isNotEmpty(tagSummary.get(1))) {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(tagSummary.get(1));
                } else {
                    tvTag2.setVisibility(View.INVISIBLE);
                }
                // The date is taken from the host fragment's clock, not the device's, so "today"
                // follows the time that fragment holds.
                String currentDate = "";
                if (fragment instanceof MainGuideFragment) {
                    currentDate = new DateTime(((MainGuideFragment) fragment).serverTime).toString("yyyy-MM-dd");
                } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                    currentDate = new DateTime(((MainIntelligentCourseNoThreeGroupFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                } else if (fragment instanceof MainIntelligentCourseFragment) {
                    currentDate = new DateTime(((MainIntelligentCourseFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                } else if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                    currentDate = new DateTime(((MainGuideFamousCourseSchoolFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                    currentDate = new DateTime(((AdvanceIntelligentCourseFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                } else {
                    // Any fragment not matched above reaches this cast.
                    currentDate = new DateTime(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime).toString("yyyy-MM-dd");
                }
                DateTime startTime = new DateTime(item.getStartTime());
                // Dates are compared as yyyy-MM-dd strings, so only the calendar day counts. A
                // same-day start gets a relative label and no date line; any other day gets a
                // weekday and a date line.
                if (StringUtils.equals(currentDate, startTime.toString("yyyy-MM-dd"))) {
                    String timeStr = startTime.toString("yyyy-MM-dd HH:mm:ss");
                    tvWeek.setText(DateUtils2.formatRelativeDay(timeStr));
                    tvDate.setVisibility(View.GONE);
                } else {
                    DateTime dateTime = new DateTime(item.getStartTime());
                    int dayOfWeek = dateTime.getDayOfWeek();
                    // Joda numbers days 1 for Monday to 7 for Sunday, so 1 to 6 map to Monday to
                    // Saturday labels and everything else falls to the Sunday label.
                    tvWeek.setText(dayOfWeek == 1 ? "周一" : dayOfWeek == 2 ? "周二" : dayOfWeek == 3 ? "周三" : dayOfWeek == 4 ? "周四" : dayOfWeek == 5 ? "周五" : dayOfWeek == 6 ? "周六" : "周日");
                    tvDate.setVisibility(View.VISIBLE);

                    // Month, day, hour and minute are each padded to two digits, so a start at 5
                    // March 09:07 reads "03月05日 09:07".
                    tvDate.setText((
                            (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear() : dateTime.getMonthOfYear()) + "月"
                                    + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth() : dateTime.getDayOfMonth()) + "日"
                    ) + " " +
                            ((dateTime.getHourOfDay() < 10 ? "0" + dateTime.getHourOfDay() : dateTime.getHourOfDay()) + ":"
                                    + (dateTime.getMinuteOfHour() < 10 ? "0" + dateTime.getMinuteOfHour() : dateTime.getMinuteOfHour())));
                }
                // This first pass sets the badge from the server status. updateStatus, run after
                // it, may replace it based on the current time. A non-empty status other than the
                // three cases changes no badge views here.
                String status = item.getClassStatus();
                if (StringUtils.isNotEmpty(status)) {
                    switch (status) {
                        case "CLASS_STARTED":
                            flStartCourse.setVisibility(View.VISIBLE);

                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.VISIBLE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_going_live_button));
                            break;
                        case "CLASS_OVER":
                            flStartCourse.setVisibility(View.GONE);

                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.VISIBLE);
                            break;
                        case "CLASS_FINISHED":
                            flStartCourse.setVisibility(View.VISIBLE);

                            ivStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.VISIBLE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_course_over_home));
                            break;
                    }
                } else {
                    flStartCourse.setVisibility(View.GONE);
                }
            } else {
                // The cover-only card rounds the corners with the same radius but adds no overlay.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);

                // A false isShowForeshow shows a bundled default drawable instead of a remote
                // cover.
                if (item.isShowForeshow()) {
                    // When the cover URL is empty, the view's controller is cleared.
                    if (StringUtils.isNotEmpty(item.getCoverurl())) {
                        ivCoverContent.setController(FrescoImageLoader.buildSizedController(item.getCoverurl(), width, height));
                    } else {
                        ivCoverContent.setController(null);
                    }
                } else {
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, width, height));
                }
                ivCoverContent.setAspectRatio(1.78f);
                ivCoverContent.setVisibility(View.VISIBLE);
                ivCourseCover.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            }
            // Uses the same fragment clock as the date label above, so the label and badge agree
            // on the current time.
            if (fragment instanceof MainGuideFragment) {
                updateStatus(((MainGuideFragment) fragment).serverTime);
            } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                updateStatus(((MainIntelligentCourseNoThreeGroupFragment) fragment).getSystemTime());
            } else if (fragment instanceof MainIntelligentCourseFragment) {
                updateStatus(((MainIntelligentCourseFragment) fragment).getSystemTime());
            } else if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                updateStatus(((MainGuideFamousCourseSchoolFragment) fragment).getSystemTime());
            } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                updateStatus(((AdvanceIntelligentCourseFragment) fragment).getSystemTime());
            } else {
                updateStatus(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime);
            }
        }

        /**
         * Decides the badge from the current time in milliseconds. Strictly between start and end,
         * the live badge shows. From end up to 10 seconds later, only the fragment is asked to
         * reload and no view changes. At any other time, including exactly at start, the server
         * status decides. With a class running 10:00 to 11:00, 11:00:05 triggers a reload and
         * 11:00:10 falls back to the status.
         */
        public void updateStatus(long currentTime) {
            // Cards without both infos never show a badge.
            if (item.getTeacherInfo() == null || item.getCourseInfo() == null) {
                flStartCourse.setVisibility(View.GONE);
            } else if (currentTime > item.getStartTime()
                    && currentTime < item.getEndTime()) {
                showStart();
            } else if (currentTime >= item.getEndTime()
                    && currentTime < (item.getEndTime() + 10 * 1000)) {
                // Within 10 seconds after the class ends, let the hosting fragment reload its data
                if (fragment instanceof MainGuideFragment) {
                    ((MainGuideFragment) fragment).loadIfReady();
                } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                    ((MainIntelligentCourseNoThreeGroupFragment) fragment).refreshCourseList();
                } else if (fragment instanceof MainIntelligentCourseFragment) {
                    ((MainIntelligentCourseFragment) fragment).getFamousClassData();
                } else if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                    ((MainGuideFamousCourseSchoolFragment) fragment).refreshCourseList();
                } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                    ((AdvanceIntelligentCourseFragment) fragment).getFamousClassData();
                } else {
                    ((MainGuideFamousTeacherFragment) fragment).loadIfReady();
                }
            } else {
                // An empty or unrecognised status hides both the badge frame and the "course over"
                // text.
                String status = item.getClassStatus();
                if (StringUtils.isNotEmpty(status)) {
                    switch (status) {
                        case "CLASS_FINISHED":
                            showFinish();
                            break;
                        case "CLASS_OVER":
                            showOver();
                            break;
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                    }
                } else {
                    flStartCourse.setVisibility(View.GONE);
                    tvCourseOver.setVisibility(View.GONE);
                }
            }

        }


        //显示开课开门票
        private void showStart() {
            // Shows the frame with only the live image, hiding the finished image and the "course
            // over" text.
            flStartCourse.setVisibility(View.VISIBLE);

            ivFinishCourse.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_going_live_button));
        }

        //显示结课门票
        private void showFinish() {
            // Shows the frame with only the finished image.
            flStartCourse.setVisibility(View.VISIBLE);

            ivFinishCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            // CLASS_OPEN_PROMOTION classes get the home icon; every other type, including a null
            // type, gets the replay icon.
            if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_PROMOTION")) {
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_course_over_home));
            } else {
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_course_over_replay));
            }
        }

        //显示完结门票
        private void showOver() {
            // Hides the whole badge frame instead of its images and shows only the "course over"
            // text.
            flStartCourse.setVisibility(View.GONE);

            tvCourseOver.setVisibility(View.VISIBLE);
        }

    }

}
