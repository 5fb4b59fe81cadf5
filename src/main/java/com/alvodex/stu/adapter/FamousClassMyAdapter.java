/*
 * Fills the pages of a RecyclePagerAdapter with one card per class schedule item. setItems
 * replaces the list. onCreateViewHolder inflates a card, and onBindViewHolder calls
 * ViewHolder.bind and then attaches throttled click streams that report to the listener. bind
 * chooses one of two layouts. The first is a plain cover image, used when the teacher or course
 * info is missing. The second is a full card with title, teacher, avatar, knowledge points, tag,
 * day and date labels, and status controls. bind ends with updateByTime, which uses a reference
 * time taken from the hosting fragment. That fragment is either a MainGuideFragment or is cast to
 * MainGuideFamousTeacherFragment.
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
import cn.selvonia.commons.tools.PreferenceU;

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
import app.util.StudentIdentityChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * des:名师课-课表 适配器
 */

public class FamousClassMyAdapter extends RecyclePagerAdapter<FamousClassMyAdapter.ViewHolder> {
    /**
     * Taken from the fragment at construction; used for inflating, resources and preferences.
     */
    public Activity activity;
    /**
     * Owned by the adapter; setItems copies entries into it, so later changes to the caller's list
     * do not reach the pager.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * May stay null; both click handlers check it before calling.
     */
    public FamousClassForeignAdapter.ClassClickListener listener;
    /**
     * Handed to every holder, which casts it to one of two fragment types to read times and
     * request reloads.
     */
    public final Fragment fragment;

    public FamousClassMyAdapter(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        this.items = new ArrayList<>();
    }

    public void setListener(FamousClassForeignAdapter.ClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clearing and refilling keeps the same list instance. Passing null makes addAll throw after
     * the old entries are already cleared.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false, so the view takes layout params from parent but is attached by
        // the pager, not here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_famous_my_class, parent, false);
        return new ViewHolder(view, fragment);
    }


    @Override
    public int getItemCount() {
        // An empty list gives 0 either way.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    /**
     * bind runs before the click streams are attached. Items are looked up at click time by the
     * captured position, so the listener receives whatever entry is at that index in the current
     * list. throttleFirst passes a tap and drops further taps for the next 1000 ms. Errors in a
     * subscriber go to Logger.reportThrowable.
     */
    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        holder.bind(items.get(position), position, activity);
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (listener != null) {
                        listener.onItemClick(items.get(position));
                    }
                }, Logger::reportThrowable);

        RxView.clicks(holder.tvPrepareCourse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The visibility check means a prepare click is delivered only when bind
                    // showed the prepare label, which happens for a non-matching status whose
                    // course type code is -1.
                    if (listener != null && holder.tvPrepareCourse.getVisibility() == View.VISIBLE) {
                        listener.onPrepareCourseClick(items.get(position));
                    }
                }, Logger::reportThrowable);
    }


    /**
     * View fields are filled by the generated binding on construction and nulled by its unbind.
     */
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
        @BindView(R.id.tv_task_course_today)
        public TextView tvTaskCourseToday;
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
        @BindView(R.id.ll_course_content)
        public ViewGroup llCourseContent;
        @BindView(R.id.fl_start_course)
        public FrameLayout flStartCourse;
        @BindView(R.id.iv_start_course)
        public SimpleDraweeView ivStartCourse;
        @BindView(R.id.iv_finish_course)
        public SimpleDraweeView ivFinishCourse;
        @BindView(R.id.iv_cover_content)
        public SimpleDraweeView ivCoverContent;

        /**
         * The item from the most recent bind; updateByTime reads it, so bind must run before any
         * updateByTime call.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem;
        public final Fragment fragment;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            ButterKnife.bind(this, itemView);
        }

        /**
         * Rebuilds the whole card from scheduleItem, because a holder can be reused for a
         * different item.
         */
        @SuppressLint("SetTextI18n")
        public void bind(FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem, int position, Activity activity) {
            // Dividing first gives about nine tenths of the screen width: 1080 becomes 108, then
            // 972, and 1085 also gives 972.
            int displayWidth = StudentApplication.getScreenWidth() / 10 * 9;
            int displayHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
            this.scheduleItem = scheduleItem;
            // If either info object is null, the card shows only the cover image and hides the
            // course content.
            if (scheduleItem.getTeacherInfo() == null || scheduleItem.getCourseInfo() == null) {
                // A fresh hierarchy is built on each bind, with a 300 ms fade and corners rounded
                // by the d12 dimension.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);
                // With foreshow on but an empty coverurl, the controller is cleared on this bind.
                if (scheduleItem.isShowForeshow()) {
                    // With foreshow on, the item's own cover URL is loaded at the computed size.
                    if (StringUtils.isNotEmpty(scheduleItem.getCoverurl())) {
                        ivCoverContent.setController(FrescoImageLoader.buildSizedController(scheduleItem.getCoverurl(), displayWidth, displayHeight));
                    } else {
                        ivCoverContent.setController(null);
                    }
                } else {
                    // With foreshow off, a bundled default drawable is shown instead of a remote
                    // image.
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, displayWidth, displayHeight));
                }
                //比例和封面比例一致
                ivCoverContent.setAspectRatio((float) 1.85);
                // Only the plain cover stays visible; the course cover and content block are
                // hidden.
                ivCoverContent.setVisibility(View.VISIBLE);
                ivCourseCover.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            } else {
                ivCoverContent.setVisibility(View.GONE);
                ivCourseCover.setVisibility(View.VISIBLE);
                llCourseContent.setVisibility(View.VISIBLE);
                tvClassTittle.setText(scheduleItem.getCourseInfo().getCourseName());
                tvTeacherName.setText("主讲：" + scheduleItem.getTeacherInfo().getRealName());
                String avatar = scheduleItem.getTeacherInfo().getAvatars();
                sdvAvatar.setImageURI(Uri.parse(StringUtils.isNotEmpty(avatar) ? avatar :
                        "res://" + ivStartCourse.getContext().getPackageName() + "/2131231660"));

                // Unlike the plain cover, this hierarchy also draws an overlay drawable on top of
                // the rounded image.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                        .build();
                ivCourseCover.setHierarchy(hierarchy);
                // The image URL is the server host, then a fixed path, then the course's cover
                // value.
                ivCourseCover.setController(FrescoImageLoader.buildSizedController(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + scheduleItem.getCourseInfo().getCover(), displayWidth, displayHeight));
                //比例和封面比例一致
                ivCourseCover.setAspectRatio((float) 1.85);
                //知识点
                List<String> national = scheduleItem.getCourseInfo().getNationalKnowledge();
                // Only the first national knowledge point is shown, after a prefix; an empty list
                // hides the label.
                if (ListU.notEmpty(national)) {
                    tvNational.setVisibility(View.VISIBLE);
                    tvNational.setText("核心知识点：" + national.get(0));
                } else {
                    tvNational.setVisibility(View.GONE);
                }
                List<String> international = scheduleItem.getCourseInfo().getInternationalKnowledge();
                if (ListU.notEmpty(international)) {
                    tvInternational.setVisibility(View.VISIBLE);
                    tvInternational.setText("国际知识点：" + international.get(0));
                } else {
                    tvInternational.setVisibility(View.GONE);
                }
                List<String> tag = scheduleItem.getTeacherInfo().getTagSummary();
                // The tag label needs a non-empty list and a non-empty first entry.
                if (ListU.notEmpty(tag)&&StringUtils.isNotEmpty(tag.get(0))) {
                    tvTag1.setVisibility(View.VISIBLE);
                    tvTag1.setText(tag.get(0));
                } else {
                    tvTag1.setVisibility(View.GONE);
                }
                DateTime today = null;
                // The reference time comes from MainGuideFragment.serverTime, or otherwise from
                // nextRefreshTime. Any other fragment type fails the cast with ClassCastException.
                if (fragment instanceof MainGuideFragment) {//按home页的刷新时间&&按主页自己的定时器时间
                    today = new DateTime(((MainGuideFragment) fragment).serverTime);
                } else {
                    today = new DateTime(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime);
                }
                org.joda.time.base.AbstractDateTime start = new DateTime(scheduleItem.getStartTime());
                // Same-day check compares the yyyy-MM-dd strings of both times in the default time
                // zone. A match shows the weekday name and hides the date label.
                if (StringUtils.equals(today.toString("yyyy-MM-dd"), start.toString("yyyy-MM-dd"))) {
                    String time = start.toString("yyyy-MM-dd HH:mm:ss");
                    tvWeek.setText(DateUtils2.getWeekdayName(time));
                    tvDate.setVisibility(View.GONE);
                    // The task label appears only when the identity checker allows it and a
                    // non-zero count is stored.
                    if (!StudentIdentityChecker.INSTANCE.shouldShowPgdzsDialog(null)) {
                        tvTaskCourseToday.setVisibility(View.GONE);
                    } else {
                        // The preference key is the student id followed by a fixed suffix; a
                        // missing key reads as 0.
                        int finishedTaskFa = PreferenceU.getInstance(activity).getInt(StudentApplication.getStudentId() + "today_task_famous_my_teacher", 0);
                        if (finishedTaskFa == 0) {
                            tvTaskCourseToday.setVisibility(View.GONE);
                        } else {
                            tvTaskCourseToday.setVisibility(View.VISIBLE);
                            // Example: position 1 with a stored count of 2 shows "任务4".
                            tvTaskCourseToday.setText(String.valueOf("任务" + (position + finishedTaskFa + 1)));
                        }
                    }
                } else {
                    // On other days the task label is hidden. getDayOfWeek uses ISO numbering, 1
                    // for Monday through 7 for Sunday, so any value not in 1 to 6 shows 周日.
                    tvTaskCourseToday.setVisibility(View.GONE);
                    org.joda.time.base.AbstractDateTime de = new DateTime(scheduleItem.getStartTime());
                    int dayOfWeek = de.getDayOfWeek();
                    String week = dayOfWeek == 1 ? "周一" : dayOfWeek == 2 ? "周二" :
                            dayOfWeek == 3 ? "周三" : dayOfWeek == 4 ? "周四"
                                    : dayOfWeek == 5 ? "周五" : dayOfWeek == 6 ? "周六" : "周日";
                    tvWeek.setText(week);
                    // Each part is padded to two digits by hand: month 3 becomes "03" and minute 5
                    // becomes "05", giving MM月dd日 HH:mm.
                    tvDate.setText((de.getMonthOfYear() < 10 ? "0" + de.getMonthOfYear() : de.getMonthOfYear()) + "月" +
                            (de.getDayOfMonth() < 10 ? "0" + de.getDayOfMonth() : de.getDayOfMonth()) + "日 " +
                            (de.getHourOfDay() < 10 ? "0" + de.getHourOfDay() : de.getHourOfDay()) + ":" +
                            (de.getMinuteOfHour() < 10 ? "0" + de.getMinuteOfHour() : de.getMinuteOfHour()));
                }
                // The status string sets the initial state of the start and finish images and of
                // the prepare and over labels. Any unlisted status hides the start frame and may
                // show the prepare label.
                String classStatus = scheduleItem.getClassStatus();
                if (StringUtils.isNotEmpty(classStatus)) {
                    switch (classStatus) {
                        case "CLASS_STARTED":
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.VISIBLE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231568"));
                            break;
                        case "CLASS_FINISHED":
                            flStartCourse.setVisibility(View.VISIBLE);
                            ivStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.VISIBLE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.button_finished_replay));
                            break;
                        case "CLASS_OVER":
                            flStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.GONE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.VISIBLE);
                            break;
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            // A type code other than -1 hides both labels; -1 shows the prepare
                            // label with its text.
                            if (CourseHelper.getTypeCode(scheduleItem.getCourseInfo()) != -1) {//不是预习状态
                                tvCourseOver.setVisibility(View.GONE);
                                tvPrepareCourse.setVisibility(View.GONE);
                            } else {//预习状态
                                tvCourseOver.setVisibility(View.GONE);
                                tvPrepareCourse.setVisibility(View.VISIBLE);
                                tvPrepareCourse.setText("预习本课 >");
                            }
                            break;
                    }
                } else {
                    // An empty status hides the start frame and the prepare label.
                    flStartCourse.setVisibility(View.GONE);
                    tvPrepareCourse.setVisibility(View.GONE);
                }
            }
            // This runs after both layouts, so a time-based state can replace the status shown
            // above. For example, a reference time between start and end shows the play button
            // even when the status is CLASS_OVER.
            if (fragment instanceof MainGuideFragment) {//按home页的刷新时间&&按主页自己的定时器时间
                updateByTime(((MainGuideFragment) fragment).serverTime);
            } else {
                updateByTime(((MainGuideFamousTeacherFragment) fragment).nextRefreshTime);
            }
        }

        /**
         * server is compared in milliseconds with the item's start and end times. Strictly between
         * them, the start state is shown. From the end up to 10 seconds after it, the fragment is
         * asked to reload and the views are left unchanged. Otherwise the status decides. Example:
         * with an end of 1,000,000, a time of 1,005,000 triggers a reload, while 1,010,000 falls
         * through to the status. A time exactly equal to start also falls through to the status.
         */
        public void updateByTime(long server) {
            if (scheduleItem.getTeacherInfo() == null || scheduleItem.getCourseInfo() == null) {
                // The plain-cover card never shows the start frame.
                flStartCourse.setVisibility(View.GONE);
            } else if (server > (scheduleItem.getStartTime()) && server < (scheduleItem.getEndTime())) {
                showStartCourse();
            } else if (server >= (scheduleItem.getEndTime()) && server < (scheduleItem.getEndTime() + 10 * 1000)) {
                if (fragment instanceof MainGuideFragment) {
                    ((MainGuideFragment) fragment).loadIfReady();
                } else {
                    ((MainGuideFamousTeacherFragment) fragment).loadIfReady();
                }
            } else {
                // Outside the time windows, CLASS_STARTED reaches the default case, so its start
                // frame is hidden.
                String classStatus = scheduleItem.getClassStatus();
                if (StringUtils.isNotEmpty(classStatus)) {
                    switch (classStatus) {
                        case "CLASS_FINISHED":
                            showFinishCourse();
                            break;
                        case "CLASS_OVER":
                            showCourseOver();
                            break;
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            break;
                    }
                } else {
                    flStartCourse.setVisibility(View.GONE);
                    tvCourseOver.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Leaves the start and finish images untouched, because their frame is hidden.
         */
        private void showCourseOver() {
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.VISIBLE);
        }

        private void showFinishCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.button_finished_replay));
        }

        /**
         * Loads the play_video drawable the same way and hides every other status control.
         */
        private void showStartCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.play_video));
        }
    }
}
