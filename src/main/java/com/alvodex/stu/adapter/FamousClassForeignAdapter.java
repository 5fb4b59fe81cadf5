/*
 * A paging adapter that shows scheduled class items, one card per page, and reports taps through
 * ClassClickListener. setItems replaces the contents of the adapter's own list and triggers a
 * rebind. onBindViewHolder hands each item to ViewHolder.bind and subscribes throttled tap
 * handlers. bind draws either a plain cover picture or a full course card, then calls updateStatus
 * with a time taken from the owning fragment. updateStatus weighs that time against the item's
 * start and end to show the in-class state, ask the fragment to reload shortly after the end, or
 * fall back to the status sent with the item. The fragment must be a MainGuideFragment or a
 * MainGuideFamousTeacherFragment, because both methods cast to one or the other.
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

import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FamousClassForeignAdapter extends RecyclePagerAdapter<FamousClassForeignAdapter.ViewHolder> {

    /**
     * Taken from the fragment once, at construction, so the fragment needs to be attached by then.
     * It supplies the context for inflating pages and reading resources in bind.
     */
    public Activity activity;
    public ClassClickListener listener;
    /**
     * The adapter owns this list and never replaces it; setItems only changes its contents.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    public final Fragment fragment;

    public FamousClassForeignAdapter(final Fragment fragment) {
        activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    public void setListener(ClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * The list is cleared before copying. Passing the adapter's own items list would therefore
     * leave it empty, and a null argument makes addAll throw.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters and the view is not attached here; the
        // pager adds it itself.
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.item_famous_foreign_class, parent, false);
        return new ViewHolder(view, fragment);
    }

    @Override
    public int getItemCount() {
        // items is created in the constructor and never reassigned, so an empty list gives 0, the
        // same as its size.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The item is captured as final so both tap handlers below report the item bound at this
        // position.
        final FamousClassBean.ClassSchedule.ClassScheduleItem item = items.get(position);
        holder.bind(item, activity);
        // 点击事件
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (null != listener) {
                        listener.onItemClick(item);
                    }
                }, Logger::reportThrowable);
        // throttleFirst lets the first tap in each 1000 ms window through and drops the rest; taps
        // at 0, 400 and 1200 ms deliver those at 0 and 1200. Errors in a handler go to
        // Logger.reportThrowable.
        RxView.clicks(holder.tvPrepareCourse).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // bind may hide the prepare view, so taps on it are forwarded only while it is
                    // visible.
                    if (null != listener && holder.tvPrepareCourse.getVisibility() == View.VISIBLE) {
                        listener.onPrepareCourseClick(item);
                    }
                }, Logger::reportThrowable);
    }

    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.tv_class_title)
        public TextView tvClassTittle;
        @BindView(R.id.tv_national)
        public TextView tvNational;
        @BindView(R.id.tv_international)
        public TextView tvInternational;
        @BindView(R.id.tv_tag_1)
        public TextView tvTag1;
        @BindView(R.id.tv_week)
        public TextView tvWeek;
        @BindView(R.id.tv_date)
        public TextView tvDate;
        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_teacher_name)
        public TextView tvTeacherName;
        @BindView(R.id.tv_prepare_course)
        public TextView tvPrepareCourse;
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
         * The item from the last bind, read by updateStatus, so bind has to run before
         * updateStatus.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem item;
        /**
         * Source of the reference time used for dates and status, and the target of the reload
         * request after a class ends.
         */
        public final Fragment fragment;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(FamousClassBean.ClassSchedule.ClassScheduleItem item, Activity activity) {
            // The division runs first, so the width is 90% of the screen rounded down by tenths:
            // 1080 gives 108 × 9 = 972, and 1085 also gives 972.
            int width = (StudentApplication.getScreenWidth() / 10) * 9;
            // The width and height are passed to the sized image controllers below as the target
            // decode size.
            int height = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
            this.item = item;

            // With either the teacher or the course info missing, only a cover picture is shown
            // and the course card is hidden.
            if (null == item.getTeacherInfo() || null == item.getCourseInfo()) {
                // Each bind builds a new hierarchy, with corners rounded by the d12 dimension and
                // a 300 ms fade.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);
                // 未开课
                if (item.isShowForeshow()) {
                    // With an empty cover URL the controller is cleared here.
                    if (StringUtils.isNotEmpty(item.getCoverurl())) {
                        ivCoverContent.setController(FrescoImageLoader.buildSizedController(item.getCoverurl(), width, height));
                    } else {
                        ivCoverContent.setController(null);
                    }
                } else {
                    // When no preview is to be shown, a bundled default drawable is loaded at the
                    // same size.
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, width, height));
                }
                // The height follows the width at 1.85 to 1, so a width of 972 px gives a height
                // of about 525 px.
                ivCoverContent.setAspectRatio(1.85f);
                ivCoverContent.setVisibility(View.VISIBLE);
                // Hiding the full-card views keeps a recycled page from showing a previous item's
                // course data.
                ivCourseCover.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            } else {
                ivCoverContent.setVisibility(View.GONE);
                ivCourseCover.setVisibility(View.VISIBLE);
                llCourseContent.setVisibility(View.VISIBLE);

                // Full card: the placeholder cover is hidden and the course cover and content
                // block are shown.
                tvClassTittle.setText(item.getCourseInfo().getCourseName());
                tvTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                String avatar = item.getTeacherInfo().getAvatars();
                sdvAvatar.setImageURI(Uri.parse(StringUtils.isNotEmpty(avatar)
                        ? avatar : "res://" + ivStartCourse.getContext().getPackageName() +
                        "/2131231660"));

                // 设置圆角课程封面
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                        .build();
                // On top of the rounded corners, this hierarchy adds an overlay drawable drawn
                // over the course cover.
                ivCourseCover.setHierarchy(hierarchy);
                // The cover URL is the server host, a fixed path and the cover name joined with no
                // separator added, so the host has to end with a slash.
                ivCourseCover.setController(FrescoImageLoader.buildSizedController(StudentApplication.getServerConfig().getServerHost() +
                        "student/publication/data/data/" + item.getCourseInfo().getCover(), width, height));

                ivCourseCover.setAspectRatio(1.85f);
                // Only the first knowledge point is shown. When notEmpty is false the label is
                // hidden, so a recycled page keeps no old text.
                List<String> nationalKnowledge = item.getCourseInfo().getNationalKnowledge();
                if (ListU.notEmpty(nationalKnowledge)) {
                    tvNational.setVisibility(View.VISIBLE);
                    tvNational.setText("核心知识点：" + nationalKnowledge.get(0));
                } else {
                    tvNational.setVisibility(View.GONE);
                }
                List<String> internationalKnowledge = item.getCourseInfo().getInternationalKnowledge();
                if (ListU.notEmpty(internationalKnowledge)) {
                    tvInternational.setVisibility(View.VISIBLE);
                    tvInternational.setText("国际知识点：" + internationalKnowledge.get(0));
                } else {
                    tvInternational.setVisibility(View.GONE);
                }
                // The tag is shown only when the list has entries and its first entry is
                // non-empty; any other entries are ignored.
                if (ListU.notEmpty(item.getTeacherInfo().getTagSummary())
                        && StringUtils.isNotEmpty(item.getTeacherInfo().getTagSummary().get(0))) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(item.getTeacherInfo().getTagSummary().get(0));
                } else {
                    tvTag1.setVisibility(View.GONE);
                }

                String serverTime;
                // The reference day comes from MainGuideFragment.serverTime, or otherwise from the
                // other fragment's nextRefreshTime. It is formatted as yyyy-MM-dd in the default
                // time zone, the same way as the class day below.
                if (fragment instanceof MainGuideFragment) {

                    serverTime = new DateTime(((MainGuideFragment) fragment).serverTime).toString("yyyy-MM-dd");
                }else {
                    serverTime = new DateTime(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime).toString("yyyy-MM-dd");
                }
                // ①日期与时间栏：服务器当前时间与课程开课时间是否是同一天
                org.joda.time.base.AbstractDateTime time = new DateTime(item.getStartTime());
                String classDate = time.toString("yyyy-MM-dd");
                // Comparing the two day strings decides the layout. On the same day, the week view
                // gets a same-day time text and the date view is hidden.
                if (StringUtils.equals(serverTime, classDate)) {
                    String format = time.toString("yyyy-MM-dd HH:mm:ss");
                    tvWeek.setText(DateUtils2.formatSameDayTime(format));
                    tvDate.setVisibility(View.GONE);
                } else {
                    org.joda.time.base.AbstractDateTime startTime = new DateTime(item.getStartTime());
                    // Joda numbers the days from 1 (Monday) to 7 (Sunday), so default handles 7.
                    int dayOfWeek = startTime.getDayOfWeek();
                    String weekDay = "";
                    switch (dayOfWeek) {
                        case 1:
                            weekDay = "周一";
                            break;
                        case 2:
                            weekDay = "周二";
                            break;
                        case 3:
                            weekDay = "周三";
                            break;
                        case 4:
                            weekDay = "周四";
                            break;
                        case 5:
                            weekDay = "周五";
                            break;
                        case 6:
                            weekDay = "周六";
                            break;
                        default:
                            weekDay = "周日";
                            break;
                    }
                    tvWeek.setText(weekDay);
                    tvDate.setVisibility(View.VISIBLE);
                    // Each part is padded to two digits, so 5 March at 9:07 becomes 03月05日 09:07.
                    tvDate.setText((startTime.getMonthOfYear() < 10 ? "0" + startTime.getMonthOfYear() : startTime.getMonthOfYear()) + "月"
                            + (startTime.getDayOfMonth() < 10 ? "0" + startTime.getDayOfMonth() : startTime.getDayOfMonth()) + "日"
                            + " " + (startTime.getHourOfDay() < 10 ? "0" + startTime.getHourOfDay() : startTime.getHourOfDay())
                            + ":" + (startTime.getMinuteOfHour() < 10 ? "0" + startTime.getMinuteOfHour() : startTime.getMinuteOfHour()));
                }

                // The status sent with the item picks the status block first; updateStatus may
                // change it afterwards based on the time.
                String status = item.getClassStatus();
                if (StringUtils.isNotEmpty(status)) {
                    switch (status) {
                        case "CLASS_STARTED":    // 已上课
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.VISIBLE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() +
                                    "/2131231568"));
                            break;
                        case "CLASS_FINISHED":   // 上课完成
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.VISIBLE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() +
                                    "/2131231576"));
                            break;
                        // A finished course shows only the course-over text.
                        case "CLASS_OVER":       // 课程结束
                            flStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.GONE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.VISIBLE);
                            break;
                        // For any other status, the prepare view is shown only when
                        // CourseHelper.getTypeCode returns -1; otherwise both text views are
                        // hidden.
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            // 根据备课状态显示备课按钮
                            int courseStatus = CourseHelper.getTypeCode(item.getCourseInfo());
                            if (courseStatus == -1) {
                                tvPrepareCourse.setVisibility(View.VISIBLE);
                                tvCourseOver.setVisibility(View.GONE);
                            } else {
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvCourseOver.setVisibility(View.GONE);
                            }
                    }
                } else {
                    // With no status the start or finish block and the prepare view are hidden;
                    // the course-over view is left to updateStatus below.
                    flStartCourse.setVisibility(View.GONE);
                    tvPrepareCourse.setVisibility(View.GONE);
                }
            }
            // updateStatus runs after either branch, so its time check can replace the status
            // block chosen above.
            if (fragment instanceof MainGuideFragment) {
                updateStatus(((MainGuideFragment) fragment).serverTime);
            } else {
                updateStatus(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime);
            }
        }

        /**
         * 课程上课状态
         */
        public void updateStatus(long localTime) {
            // A placeholder card has no status block, so only the start or finish container is
            // hidden.
            if (null == item.getTeacherInfo() || null == item.getCourseInfo()) {
                flStartCourse.setVisibility(View.GONE);
                return;
            }

            // 开课 上课
            if (localTime > item.getStartTime() &&
                    localTime < item.getEndTime()) {
                // Strictly between start and end the class is shown as started, whatever the
                // status says. With start 1000 and end 5000, a time of 3000 qualifies but exactly
                // 1000 does not.
                showStartCourse();
                return;
            }
            // The times are epoch milliseconds, so this window covers the first 10 seconds after
            // the end. With end 5000, times from 5000 to 14999 ask the fragment to reload and
            // leave the views unchanged.
            if (localTime >= item.getEndTime() &&
                    localTime < item.getEndTime() + 10000) {
                // 课程结束后刷新
                if (fragment instanceof MainGuideFragment) {
                    ((MainGuideFragment) fragment).loadIfReady();
                } else {
                    ((MainGuideFamousTeacherFragment) fragment).loadIfReady();
                }
                return;
            }
            // 上课状态，显示哪个按钮
            String status = item.getClassStatus();
            if (StringUtils.isNotEmpty(status)) {
                // 刷新课程状态时如果已经上完课，按钮状态为上课完成
                // 或者上完课时的接口刷新了课程状态
                switch (status) {
                    case "CLASS_FINISHED":  // 上课完成
                        showFinishCourse();
                        break;
                    case "CLASS_OVER":      // 课程结束
                        showCourseOver();
                        flStartCourse.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.VISIBLE);
                        break;
                    // CLASS_STARTED and unknown statuses land here, so outside the class window
                    // the started icon is hidden. The prepare view keeps whatever bind set.
                    default:
                        flStartCourse.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.GONE);
                }
            } else {
                flStartCourse.setVisibility(View.GONE);
                tvCourseOver.setVisibility(View.GONE);
            }
        }

        private void showStartCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() +
                    "/2131231807"));
        }

        private void showFinishCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() +
                    "/2131231576"));
        }

        /**
         * Leaves the start and finish icons as they are, but they stay out of sight because their
         * container is hidden.
         */
        private void showCourseOver() {
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.VISIBLE);
        }

    }

    /**
     * onItemClick fires for a tap anywhere on the page, and onPrepareCourseClick only for taps on
     * the visible prepare view, both at most once per second.
     */
    public interface ClassClickListener {
        void onPrepareCourseClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);

        void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);
    }


}
