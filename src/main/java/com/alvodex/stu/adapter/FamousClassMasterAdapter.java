/*
 * Pager adapter whose pages each show one class schedule item. A page is either a course card
 * (cover, title, teacher, up to two tags, start time and a status button) or a placeholder cover
 * when teacher or course info is missing. setItems replaces the list, onCreateViewHolder inflates
 * a page, and onBindViewHolder fills it through ViewHolder.bind and forwards throttled clicks to
 * the listener. Times are judged against a reference time read from the host fragment, not the
 * device clock. The public updateStatus can be called again with a later time to switch the
 * button, and just after a class ends it asks the fragment to reload.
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
import com.alvodex.stu.ui.fragment.MainGuideFamousTeacherFragment;
import com.alvodex.stu.ui.fragment.MainGuideFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;
import app.util.DateUtils2;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FamousClassMasterAdapter extends RecyclePagerAdapter<FamousClassMasterAdapter.ViewHolder> {
    /**
     * Taken once from the fragment at construction; later used for inflation and for the resources
     * read in bind.
     */
    public Activity activity;
    public final Fragment fragment;

    /**
     * Adapter-owned list; setItems copies into it, so later changes to the caller's list do not
     * reach the pages.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * When null, page clicks are ignored.
     */
    public FamousClassForeignAdapter.ClassClickListener listener;

    public FamousClassMasterAdapter(Fragment fragment) {
        activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    public void setOnClassClickListener(FamousClassForeignAdapter.ClassClickListener listener) {
        this.listener = listener;
    }


    /**
     * Clears, then copies every element of newItems and redraws all pages.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> newItems) {
        items.clear();
        items.addAll(newItems);
        notifyDataSetChanged();
    }

    @Override
    public FamousClassMasterAdapter.ViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // attachToRoot is false because the pager adds the page view to the container itself.
        View v = LayoutInflater.from(activity).inflate(R.layout.item_famous_master_class, container, false);
        return new ViewHolder(v, fragment);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder hldr, int position) {
        hldr.bind(items.get(position), activity);
        // throttleFirst passes the first click and drops any others within one second, so taps at
        // 0, 400 and 1200 ms fire at 0 and 1200. The item is looked up at click time, from
        // whatever the list holds then.
        RxView.clicks(hldr.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null) listener.onItemClick(items.get(position));
        });
    }

    /**
     * Holds one page's views plus the item last bound to them.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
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

        /**
         * Host fragment that supplies the reference time and the reload call. It must be a
         * MainGuideFragment or a MainGuideFamousTeacherFragment, because the other branch casts
         * without checking.
         */
        public final Fragment fragment;
        /**
         * Set by bind and read by updateStatus, so bind has to run first.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem item;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem, Activity context) {
            // Ninety percent of the screen width, dividing first: 1080 gives 108 * 9 = 972, and
            // 1089 also gives 972. It is used with the d174 height as the image request size.
            int width = StudentApplication.getScreenWidth() / 10 * 9;
            int height = (int) context.getResources().getDimension(R.dimen.d174);
            item = scheduleItem;
            // A course card needs both teacher and course info; otherwise the placeholder branch
            // runs.
            if (scheduleItem.getTeacherInfo() != null && scheduleItem.getCourseInfo() != null) {
                ivCoverContent.setVisibility(View.GONE);
                ivCourseCover.setVisibility(View.VISIBLE);
                llCourseContent.setVisibility(View.VISIBLE);
                tvClassTittle.setText(scheduleItem.getCourseInfo().getCourseName());
                tvTeacherName.setText("主讲：" + scheduleItem.getTeacherInfo().getRealName());
                // A new hierarchy is built on every bind: 300 ms fade, corners rounded by d12,
                // with an overlay drawable on top.
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
                GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                        .setRoundingParams(RoundingParams
                                .fromCornersRadius(context.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(context.getResources().getDrawable(R.drawable.course_cover_round_corner)).build();
                ivCourseCover.setHierarchy(hierarchy);

                String url = StudentApplication.getServerInfo().getServerHost()
                        + "student/publication/data/data/" + scheduleItem.getCourseInfo().getCover();
                ivCourseCover.setController(FrescoImageLoader.buildSizedController(url, width, height));
                // The view's height follows its width at 1.85:1, so a 972 px wide view is about
                // 525 px tall.
                ivCourseCover.setAspectRatio(1.85f);
                List<String> tagNameList = scheduleItem.getTeacherInfo().getTagSummary();
                // A missing or empty tag is made INVISIBLE rather than GONE, so it keeps its space
                // and the row does not shift.
                if (ListU.notEmpty(tagNameList) && StringUtils.isNotEmpty(tagNameList.get(0))) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(tagNameList.get(0));
                } else {
                    tvTag1.setVisibility(View.INVISIBLE);
                }
                if (ListU.notEmpty(tagNameList) && tagNameList.size() > 1 && StringUtils.isNotEmpty(tagNameList.get(1))) {
                    tvTag2.setVisibility(View.VISIBLE);
                    tvTag2.setText(tagNameList.get(1));
                } else {
                    tvTag2.setVisibility(View.INVISIBLE);
                }
                // Today is the fragment's time field reduced to a yyyy-MM-dd string in the default
                // time zone, so the test below compares calendar days only.
                String currentDate = fragment instanceof MainGuideFragment
                        ? new DateTime(((MainGuideFragment) fragment).serverTime).toString("yyyy-MM-dd")
                        : new DateTime(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime).toString("yyyy-MM-dd");

                org.joda.time.base.AbstractDateTime startDate = new DateTime(scheduleItem.getStartTime());

                String startDateTime = startDate.toString("yyyy-MM-dd");
                // On the same day, tvWeek shows the time formatted by DateUtils2 and the date line
                // is hidden.
                if (StringUtils.equals(currentDate, startDateTime)) {
                    String date = startDate.toString("yyyy-MM-dd HH:mm:ss");
                    tvWeek.setText(DateUtils2.formatTodayTime(date));
                    tvDate.setVisibility(View.GONE);
                } else {
                    org.joda.time.base.AbstractDateTime weekDate = new DateTime(scheduleItem.getStartTime());
                    int dayOfWeek = weekDate.getDayOfWeek();
                    // Joda numbers the days 1 for Monday through 7 for Sunday; any value outside 1
                    // to 6 falls to Sunday's label.
                    String week = dayOfWeek == 1 ? "周一" : dayOfWeek == 2 ? "周二" : dayOfWeek == 3 ? "周三" : dayOfWeek == 4 ? "周四" :
                            dayOfWeek == 5 ? "周五" : dayOfWeek == 6 ? "周六" : "周日";
                    tvWeek.setText(week);
                    tvDate.setVisibility(View.VISIBLE);
                    // Each field under 10 gets a leading zero, so March 5 at 9:07 shows as "03月05日
                    // 09:07".
                    tvDate.setText((startDate.getMonthOfYear() < 10 ? "0" + startDate.getMonthOfYear() : startDate.getMonthOfYear()) + "月"
                            + (startDate.getDayOfMonth() < 10 ? "0" + startDate.getDayOfMonth() : startDate.getDayOfMonth()) + "日" + " "
                            + (startDate.getHourOfDay() < 10 ? "0" + startDate.getHourOfDay() : startDate.getHourOfDay()) + ":"
                            + (startDate.getMinuteOfHour() < 10 ? "0" + startDate.getMinuteOfHour() : startDate.getMinuteOfHour()));
                }
                // Sets the initial button state from the server status string. Any other non-empty
                // value matches no case and changes no visibility here.
                String classStatus = scheduleItem.getClassStatus();
                if (StringUtils.isNotEmpty(classStatus)) {
                    switch (classStatus) {
                        case "CLASS_OVER":
                            flStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.VISIBLE);
                            break;
                        case "CLASS_STARTED":
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.VISIBLE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.btn_course_enter));
                            break;
                        case "CLASS_FINISHED":
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.VISIBLE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.btn_course_played));
                            break;
                    }
                } else {
                    flStartCourse.setVisibility(View.GONE);
                }
            } else {
                // The placeholder cover uses the same fade and rounding but has no overlay.
                GenericDraweeHierarchyBuilder builder = new GenericDraweeHierarchyBuilder(context.getResources());
                GenericDraweeHierarchy hierarchy = builder.setFadeDuration(300)
                        .setRoundingParams(RoundingParams
                                .fromCornersRadius(context.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);
                // When isShowForeshow is true, the supplied cover URL is loaded, and an empty URL
                // leaves the view blank by clearing the controller. When it is false, a bundled
                // default drawable is shown.
                if (scheduleItem.isShowForeshow()) {
                    if (StringUtils.isNotEmpty(scheduleItem.getCoverurl())) {
                        String url = scheduleItem.getCoverurl();
                        ivCoverContent.setController(FrescoImageLoader.buildSizedController(url, width, height));
                    } else {
                        ivCoverContent.setController(null);
                    }
                } else {
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, width, height));
                }
                ivCoverContent.setAspectRatio(1.85f);
                ivCoverContent.setVisibility(View.VISIBLE);
                ivCourseCover.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            }
            // Runs after the status switch with the same reference time, so the time-based checks
            // can override the button state set above.
            if (fragment instanceof MainGuideFragment) {
                updateStatus(((MainGuideFragment) fragment).serverTime);
            } else {
                updateStatus(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime);
            }
        }

        /**
         * currentTime and the item's times are compared as millisecond values. Strictly between
         * start and end, the enter button shows. From end up to end plus 10 s, nothing is redrawn.
         * After that, the status string decides. For example, with end 4600000, 4605000 reloads
         * and 4610000 falls to the status.
         */
        public void updateStatus(long currentTime) {
            if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                if (currentTime > item.getStartTime() && currentTime < item.getEndTime()) {
                    showStartCourse();
                } else if (currentTime >= item.getEndTime() && currentTime < item.getEndTime() + 10 * 1000L) {
                    // Within 10 seconds after the class ends, let the fragment reload the schedule
                    if (fragment instanceof MainGuideFragment) {
                        ((MainGuideFragment) fragment).loadIfReady();
                        // Returning keeps the code from reaching the cast to the other fragment
                        // type below.
                        return;
                    }
                    ((MainGuideFamousTeacherFragment) fragment).loadIfReady();
                } else {
                    // Outside the class window, CLASS_STARTED and any other status not listed hide
                    // both the button frame and the over label.
                    String classStatus = item.getClassStatus();
                    if (StringUtils.isNotEmpty(classStatus)) {
                        switch (classStatus) {
                            case "CLASS_OVER":
                                showCourseOver();
                                break;
                            case "CLASS_FINISHED":
                                showFinishCourse();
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
            } else {
                // Without teacher or course info, only the button frame is hidden.
                flStartCourse.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the enter button and hides the other two states.
         */
        private void showStartCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.btn_course_enter));
        }

        private void showFinishCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            // The package name comes from ivStartCourse's context, which belongs to the same app
            // as ivFinishCourse.
            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.btn_course_played));
        }

        /**
         * Hides the button frame and shows the class-over label.
         */
        private void showCourseOver() {
            flStartCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
        }
    }
}
