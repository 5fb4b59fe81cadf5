/*
 * Feeds a paged view with class schedule items and draws each one as a card. The card's layout
 * depends on the item's class type, and its overlay depends on the item's status and the current
 * time. setItems replaces the list and refreshes the pager. onCreateViewHolder inflates one card
 * per page, and onBindViewHolder calls ViewHolder.bind and then wires throttled click streams to
 * the listener. bind takes one of three layout paths, then sets the status overlay, and then calls
 * updateStatus with the fragment's clock. Once an item with teacher and course info is bound, the
 * holder casts its Fragment to MainIntelligentCourseFragment, so any other Fragment type fails
 * with a ClassCastException.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.TeacherInfoEntity;
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.Logger;
import app.util.FrescoImageLoader;
import app.util.SpanTextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;
import org.joda.time.base.AbstractDateTime;

import rx.functions.Action1;

/**
 * Pager adapter whose page count and page contents all come from items. Each page's views live in
 * one ViewHolder, which the base class reuses across positions.
 */
public class FamousClassAllCNFNAdapter extends RecyclePagerAdapter<FamousClassAllCNFNAdapter.ViewHolder> {
    /**
     * Read once in the constructor from fragment.getActivity(). It is used to inflate pages and to
     * read resources, so the adapter needs a fragment that is already attached to an activity.
     */
    public Activity activity;
    /**
     * Owned by the adapter. setItems copies the given elements into this list, so later changes to
     * the caller's list do not reach the pager until setItems is called again.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * May be null. Both click handlers check it, and they read it when the click happens rather
     * than when the page is bound.
     */
    public OnCourseClickListener listener;
    public final Fragment fragment;

    /**
     * Because the handlers read the field at click time, a listener set after pages are bound
     * still receives their clicks.
     */
    public void setListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    /**
     * onItemClick fires only for items that have both teacher and course info. onPrepareClick
     * fires only while the prepare label is visible.
     */
    public interface OnCourseClickListener {
        void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);

        void onPrepareClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);
    }

    public FamousClassAllCNFNAdapter(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    /**
     * Clears the list first and then copies, so duplicates inside the new list are kept as
     * separate pages. An empty list leaves zero pages. A null list makes ArrayList.addAll throw
     * after the old contents are already gone.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed only so the layout parameters resolve correctly. attachToRoot is
        // false because the pager attaches the page view itself.
        View view = LayoutInflater.from(activity).
                inflate(R.layout.item_famous_all_cn_fn_class, parent, false);
        return new ViewHolder(view, fragment);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, so the pager shows no pages.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder viewHolder, int position) {
        // The position comes from the pager, so it must lie between 0 and getItemCount minus 1.
        final FamousClassBean.ClassSchedule.ClassScheduleItem item = items.get(position);
        viewHolder.bind(item, position, activity);
        // throttleFirst lets the first tap through and ignores further taps for the next 1000 ms,
        // so a quick double tap triggers one callback. Errors in the stream go to
        // Logger.reportThrowable instead of crashing.
        RxView.clicks(viewHolder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            // Items without teacher or course info show only the default picture, and taps on them
            // are ignored.
            if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                if (listener != null)
                    listener.onItemClick(item);
            }
        }, (Action1<Throwable>) Logger::reportThrowable);
        // Within the shown code the label becomes visible only in bind's default-status branch,
        // and only when CourseHelper.getTypeCode returns -1. showStart, showFinished and
        // showCourseOver hide it again.
        RxView.clicks(viewHolder.tvPrepareCourse).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(o -> {
            if (listener != null && viewHolder.tvPrepareCourse.getVisibility() == View.VISIBLE)
                listener.onPrepareClick(item);
        }, (Action1<Throwable>) Logger::reportThrowable);
    }

    /**
     * Holds the views that ButterKnife binds, the last bound item, and the owning fragment, which
     * supplies the clock and the data reload.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        /**
         * Set by bind and read by updateStatus and the show methods, so bind must run before any
         * of them.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem item;
        @BindView(R.id.tv_class_title)
        public TextView tvClassTittle;
        @BindView(R.id.tv_not_today_small)
        public TextView tvNotTodaySmall;
        @BindView(R.id.tv_week)
        public TextView tvWeek;
        @BindView(R.id.tv_not_today)
        public TextView tvNotToday;
        @BindView(R.id.sdv_avatar)
        public SimpleDraweeView sdvAvatar;
        @BindView(R.id.tv_tag_1)
        public TextView tvTag1;
        @BindView(R.id.tv_tag_2)
        public TextView tvTag2;
        @BindView(R.id.tv_date)
        public TextView tvDate;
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
        @BindView(R.id.mTvAiKnowledge)
        public TextView mTvAiKnowledge;
        @BindView(R.id.iv_finish_course)
        public SimpleDraweeView ivFinishCourse;
        @BindView(R.id.rl_content)
        public RelativeLayout rlContent;
        @BindView(R.id.mRlOneOrMore)
        public RelativeLayout mRlOneOrMore;
        @BindView(R.id.sdvOneToMore)
        public SimpleDraweeView sdvOneToMore;
        @BindView(R.id.rlToMore)
        public RelativeLayout rlToMore;
        @BindView(R.id.tvToMoreClassTitle)
        public TextView tvToMoreClassTitle;
        @BindView(R.id.tvToMoreCourseOver)
        public TextView tvToMoreCourseOver;
        @BindView(R.id.tvToMoreCourseTeacher)
        public TextView tvToMoreCourseTeacher;
        @BindView(R.id.rlToUp)
        public RelativeLayout rlToUp;
        @BindView(R.id.sdvOneToImage)
        public SimpleDraweeView sdvOneToImage;
        @BindView(R.id.tvToUpClassTitle)
        public TextView tvToUpClassTitle;
        @BindView(R.id.tvToUpKnowledge)
        public TextView tvToUpKnowledge;
        @BindView(R.id.tvToUpTeacherName)
        public TextView tvToUpTeacherName;
        @BindView(R.id.tvToUpCourseOver)
        public TextView tvToUpCourseOver;
        @BindView(R.id.tvOneOrMoreTime)
        public TextView tvOneOrMoreTime;
        @BindView(R.id.tvTagOneOrMore)
        public TextView tvTagOneOrMore;
        /**
         * Cast to MainIntelligentCourseFragment in bind and in updateStatus to read the system
         * time and to request a reload.
         */
        public final Fragment fragment;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            // Fills every field marked with @BindView from itemView. This must happen before bind
            // touches any of those views.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(final FamousClassBean.ClassSchedule.ClassScheduleItem item, int position, Activity activity) {
            this.item = item;
            // Missing teacher or course info shows a default picture instead of course details.
            // This hides the status overlay and prepare label and returns before any time view is set.
            if (item.getTeacherInfo() == null || item.getCourseInfo() == null) {
                // Dividing before multiplying drops the remainder. A 1080 px screen gives 108 * 9
                // = 972, and a 1085 px screen also gives 972. Width and height are passed as the
                // size for decoding the default image.
                int width = (StudentApplication.getScreenWidth() / 10) * 9;
                int height = activity.getResources().getDimensionPixelOffset(R.dimen.d182);
                rlContent.setVisibility(View.VISIBLE);
                mRlOneOrMore.setVisibility(View.GONE);
                // Fades in over 300 ms with corners rounded to the d12 dimension. Unlike the cover
                // in bindSingle, this one has no overlay drawable.
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(
                                activity.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCourseCover.setHierarchy(hierarchy);
                ivCourseCover.setController(FrescoImageLoader.buildResourceController(
                        R.drawable.image_course_on_the_way_default, width, height));
                // Fresco's aspect ratio is width over height, so a 972 px wide view is drawn about
                // 972 / 1.78 ≈ 546 px tall.
                ivCourseCover.setAspectRatio(1.78f);
                ivCourseCover.setVisibility(View.VISIBLE);
                llCourseContent.setVisibility(View.GONE);
                flStartCourse.setVisibility(View.GONE);
                tvPrepareCourse.setVisibility(View.GONE);
                return;
            }
            // The fragment's clock is used instead of the device clock, both for the today check
            // and for updateStatus.
            long currentTime = ((MainIntelligentCourseFragment) fragment).getSystemTime();
            // Comparing yyyy-MM-dd strings in the default time zone treats any start on the same
            // calendar day as today, whether it is hours away or already passed.
            String nowDate = new DateTime(currentTime).toString("yyyy-MM-dd");
            DateTime startTime = new DateTime(item.getStartTime());
            String startDate = startTime.toString("yyyy-MM-dd");
            // Both small-class types use the single-teacher card and show their time in
            // tvNotTodaySmall. tvWeek and tvNotToday are hidden on this path.
            if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN") ||
                    StringUtils.equals(item.getClassType(), "CLASS_SMALL_US")) {
                bindSingle(item, activity);
                // A fixed tag text with the tag2 background replaces any teacher tag. bindSingle
                // has already hidden tvTag2.
                tvTag1.setVisibility(View.VISIBLE);
                tvTag1.setText("语言点中外教小班课");
                tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag2));
                tvNotToday.setVisibility(View.GONE);
                tvWeek.setVisibility(View.GONE);
                tvNotTodaySmall.setVisibility(View.VISIBLE);
                // On the same day the start is shown through DateUtils2.formatTime. On another day
                // the weekday and the padded month, day and time are combined into one styled
                // text.
                if (StringUtils.equals(nowDate, startDate)) {
                    String limit = startTime.toString("yyyy-MM-dd HH:mm:ss");
                    tvNotTodaySmall.setText(DateUtils2.formatTime(limit));
                } else {
                    AbstractDateTime dateTime = new DateTime(item.getStartTime());
                    int dayOfWeek = dateTime.getDayOfWeek();
                    String week = "";
                    // Joda's ISO day-of-week runs from 1 for Monday to 7 for Sunday, so every
                    // value matches a case and the empty initial label is always replaced.
                    switch (dayOfWeek) {
                        case 1:
                            week = "周一";
                            break;
                        case 2:
                            week = "周二";
                            break;
                        case 3:
                            week = "周三";
                            break;
                        case 4:
                            week = "周四";
                            break;
                        case 5:
                            week = "周五";
                            break;
                        case 6:
                            week = "周六";
                            break;
                        case 7:
                            week = "周日";
                            break;
                    }
                    // Each part below 10 gets a leading zero, so month 3 becomes 03 and minute 5
                    // becomes 05. Month and day are followed by fixed unit characters, and hour
                    // and minute are joined by a colon.
                    String time = (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear()
                            : dateTime.getMonthOfYear()) + "月"
                            + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth()
                            : dateTime.getDayOfMonth()) + "日" + " "
                            + (dateTime.getHourOfDay() < 10 ? "0" + dateTime.getHourOfDay()
                            : dateTime.getHourOfDay()) + ":"
                            + (dateTime.getMinuteOfHour() < 10 ? "0" + dateTime.getMinuteOfHour()
                            : dateTime.getMinuteOfHour());
                    // SpanTextFormatter joins the weekday and the time into one CharSequence,
                    // using the flags and factor given here.
                    CharSequence string = SpanTextFormatter.INSTANCE.spanPair(week, true, time, false, 0.39f);
                    tvNotTodaySmall.setText(string);
                }
                // CLASS_SMALL_CN reads the national knowledge list and CLASS_SMALL_US the
                // international one. Only the first entry is shown, after a fixed prefix. An empty
                // list hides the label.
                if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN")) {
                    List<String> knowledgeList = item.getCourseInfo().getNationalKnowledge();
                    if (ListU.notEmpty(knowledgeList)) {
                        mTvAiKnowledge.setVisibility(View.VISIBLE);
                        mTvAiKnowledge.setText("语言点：" + knowledgeList.get(0));
                    } else {
                        mTvAiKnowledge.setVisibility(View.GONE);
                    }
                } else {
                    List<String> knowledgeList = item.getCourseInfo().getInternationalKnowledge();
                    if (ListU.notEmpty(knowledgeList)) {
                        mTvAiKnowledge.setVisibility(View.VISIBLE);
                        mTvAiKnowledge.setText("语言点：" + knowledgeList.get(0));
                    } else {
                        mTvAiKnowledge.setVisibility(View.GONE);
                    }
                }
            } else if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101")) {
                // CLASS_ONLINE_US_0101 passes isUp true and CLASS_ONLINE_US_010N passes false,
                // which selects the rlToUp or rlToMore card inside mRlOneOrMore.
                bindOneOrMore(item, activity, true, startTime);
            } else if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_010N")) {
                bindOneOrMore(item, activity, false, startTime);
            } else {
                // Covers every other class type, including the CLASS_OPEN types and a null type,
                // because StringUtils.equals is null-safe.
                bindSingle(item, activity);
                // On the same day the formatted start goes into tvWeek and tvNotToday is hidden.
                // On another day tvWeek shows only the weekday and tvNotToday shows the padded
                // date and time.
                tvWeek.setVisibility(View.VISIBLE);
                tvNotTodaySmall.setVisibility(View.GONE);
                if (StringUtils.equals(nowDate, startDate)) {
                    String limit = startTime.toString("yyyy-MM-dd HH:mm:ss");
                    tvWeek.setText(DateUtils2.formatTime(limit));
                    tvNotToday.setVisibility(View.GONE);
                } else {
                    AbstractDateTime dateTime = new DateTime(item.getStartTime());
                    int dayOfWeek = dateTime.getDayOfWeek();
                    String week = "";
                    switch (dayOfWeek) {
                        case 1:
                            week = "周一";
                            break;
                        case 2:
                            week = "周二";
                            break;
                        case 3:
                            week = "周三";
                            break;
                        case 4:
                            week = "周四";
                            break;
                        case 5:
                            week = "周五";
                            break;
                        case 6:
                            week = "周六";
                            break;
                        case 7:
                            week = "周日";
                            break;
                    }
                    tvWeek.setText(week);
                    tvNotToday.setVisibility(View.VISIBLE);
                    String time = (dateTime.getMonthOfYear() < 10 ? "0" + dateTime.getMonthOfYear()
                            : dateTime.getMonthOfYear()) + "月"
                            + (dateTime.getDayOfMonth() < 10 ? "0" + dateTime.getDayOfMonth()
                            : dateTime.getDayOfMonth()) + "日" + " "
                            + (dateTime.getHourOfDay() < 10 ? "0" + dateTime.getHourOfDay()
                            : dateTime.getHourOfDay()) + ":"
                            + (dateTime.getMinuteOfHour() < 10 ? "0" + dateTime.getMinuteOfHour()
                            : dateTime.getMinuteOfHour());
                    tvNotToday.setText(time);
                }
                tvDate.setVisibility(View.VISIBLE);
                // These two types show a fixed label in tvDate and hide the avatar that bindSingle
                // made visible. The first teacher tag goes to tvTag2 and the second to tvTag1.
                if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_MASTER") || StringUtils.equals(item.getClassType(), "CLASS_OPEN_PROMOTION")) {
                    tvDate.setText("大师公益课");
                    sdvAvatar.setVisibility(View.GONE);
                    tvTag2.setVisibility(View.VISIBLE);
                    List<String> tag = item.getTeacherInfo().getTagSummary();
                    if (ListU.notEmpty(tag) && StringUtils.isNotEmpty(tag.get(0))) {
                        tvTag2.setVisibility(View.VISIBLE);
                        tvTag2.setText(tag.get(0));
                    } else {
                        tvTag2.setVisibility(View.GONE);
                    }
                    // The size check keeps get(1) within bounds. A list with one entry, or an
                    // empty second entry, hides tvTag1.
                    if (ListU.notEmpty(tag) && tag.size() > 1 && StringUtils.isNotEmpty(tag.get(1))) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tag.get(1));
                        tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag2));
                    } else {
                        tvTag1.setVisibility(View.GONE);
                    }

                } else {
                    // For the remaining types tvDate shows the class type description and tvTag1
                    // shows the first teacher tag. The tag uses the tag3 background for
                    // CLASS_OPEN_CN and tag4 for the others, while tvTag2 stays hidden from
                    // bindSingle.
                    tvDate.setText(item.getClassTypeDescriptionV1());
                    List<String> tag = item.getTeacherInfo().getTagSummary();
                    if (ListU.notEmpty(tag) && StringUtils.isNotEmpty(tag.get(0))) {
                        tvTag1.setVisibility(View.VISIBLE);
                        if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")) {
                            tvTag1.setText(tag.get(0));
                            tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag3));
                        } else {
                            tvTag1.setText(tag.get(0));
                            tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag4));
                        }
                    } else {
                        tvTag1.setVisibility(View.GONE);
                    }
                    // CLASS_OPEN_US shows the first international knowledge entry. Every other
                    // type on this branch shows the first national entry, each with its own
                    // prefix.
                    if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_US")) {
                        List<String> knowledgeList = item.getCourseInfo().getInternationalKnowledge();
                        if (ListU.notEmpty(knowledgeList)) {
                            mTvAiKnowledge.setVisibility(View.VISIBLE);
                            mTvAiKnowledge.setText("国际知识点：" + knowledgeList.get(0));
                        } else {
                            mTvAiKnowledge.setVisibility(View.GONE);
                        }
                    } else {
                        List<String> knowledgeList = item.getCourseInfo().getNationalKnowledge();
                        if (ListU.notEmpty(knowledgeList)) {
                            mTvAiKnowledge.setVisibility(View.VISIBLE);
                            mTvAiKnowledge.setText("核心知识点：" + knowledgeList.get(0));
                        } else {
                            mTvAiKnowledge.setVisibility(View.GONE);
                        }
                    }
                }
            }
            // The status string sets the starting overlay state. updateStatus, called at the end
            // of bind, can then replace it based on the clock.
            String status = item.getClassStatus();
            // A null or empty status hides the overlay container, the prepare label and the over
            // labels.
            if (!StringUtils.isNotEmpty(status)) {
                flStartCourse.setVisibility(View.GONE);
                tvPrepareCourse.setVisibility(View.GONE);
                tvCourseOver.setVisibility(View.GONE);
                tvToMoreCourseOver.setVisibility(View.GONE);
                tvToUpCourseOver.setVisibility(View.GONE);
            } else {
                switch (status) {
                    // Shows the overlay container with the start image and hides the finish image,
                    // the prepare label and all three over labels.
                    case "CLASS_STARTED":
                        flStartCourse.setVisibility(View.VISIBLE);
                        ivFinishCourse.setVisibility(View.GONE);
                        ivStartCourse.setVisibility(View.VISIBLE);
                        tvPrepareCourse.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.GONE);
                        tvToMoreCourseOver.setVisibility(View.GONE);
                        tvToUpCourseOver.setVisibility(View.GONE);
                        ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231568"));
                        break;
                    case "CLASS_FINISHED":
                        flStartCourse.setVisibility(View.VISIBLE);
                        ivStartCourse.setVisibility(View.GONE);
                        ivFinishCourse.setVisibility(View.VISIBLE);
                        tvPrepareCourse.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.GONE);
                        tvToMoreCourseOver.setVisibility(View.GONE);
                        tvToUpCourseOver.setVisibility(View.GONE);
                        ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231578"));
                        break;
                    // The over label shown matches the active card: tvToUpCourseOver for 0101,
                    // tvToMoreCourseOver for 010N, and tvCourseOver otherwise.
                    case "CLASS_OVER":
                        flStartCourse.setVisibility(View.GONE);
                        ivFinishCourse.setVisibility(View.GONE);
                        ivStartCourse.setVisibility(View.GONE);
                        tvPrepareCourse.setVisibility(View.GONE);
                        if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101"))
                            tvToUpCourseOver.setVisibility(View.VISIBLE);
                        else if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_010N"))
                            tvToMoreCourseOver.setVisibility(View.VISIBLE);
                        else
                            tvCourseOver.setVisibility(View.VISIBLE);
                        break;
                    default:
                        flStartCourse.setVisibility(View.GONE);
                        // For these six types the prepare label and all three over labels stay
                        // hidden whatever the status is.
                        if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN") ||
                                StringUtils.equals(item.getClassType(), "CLASS_SMALL_US") ||
                                StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101") ||
                                StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_010N") ||
                                StringUtils.equals(item.getClassType(), "CLASS_OPEN_MASTER") ||
                                StringUtils.equals(item.getClassType(), "CLASS_OPEN_PROMOTION")) {
                            tvCourseOver.setVisibility(View.GONE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            tvToUpCourseOver.setVisibility(View.GONE);
                            tvToMoreCourseOver.setVisibility(View.GONE);
                        } else {
                            // For other types the prepare label appears only when
                            // CourseHelper.getTypeCode returns -1, and that is what makes
                            // onPrepareClick reachable.
                            int typeCode = CourseHelper.getTypeCode(item.getCourseInfo());
                            if (typeCode == -1) {
                                tvPrepareCourse.setVisibility(View.VISIBLE);
                                tvPrepareCourse.setText("预习本课 >");
                                tvCourseOver.setVisibility(View.GONE);
                            } else {
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvCourseOver.setVisibility(View.GONE);
                            }
                        }
                        break;
                }
            }
            // Running updateStatus last lets the clock override the status. For example, a pending
            // status with the current time between start and end still ends with the start
            // overlay.
            updateStatus(((MainIntelligentCourseFragment) fragment).getSystemTime());
        }

        /**
         * Shows rlContent and fills the single-teacher card with the title, teacher name, avatar
         * and cover. Callers then set the time and tag views themselves.
         */
        private void bindSingle(FamousClassBean.ClassSchedule.ClassScheduleItem item, Activity activity) {
            rlContent.setVisibility(View.VISIBLE);
            mRlOneOrMore.setVisibility(View.GONE);
            tvTag2.setVisibility(View.GONE);
            int height;
            // Same 90 % screen width and d182 height as the default image in bind, used as the
            // decode size for the cover.
            int width = (StudentApplication.getScreenWidth() / 10) * 9;
            height = activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            tvDate.setVisibility(View.GONE);

            String title = item.getCourseInfo().getCourseName();
            tvClassTittle.setText(title);
            String name = "主讲：" + item.getTeacherInfo().getRealName();
            tvTeacherName.setText(name);
            String avatarUrl = item.getTeacherInfo().getAvatars();
            sdvAvatar.setVisibility(View.VISIBLE);
            // An empty or null avatar URL falls back to a drawable bundled in this package.
            if (StringUtils.isNotEmpty(avatarUrl))
                sdvAvatar.setImageURI(Uri.parse(avatarUrl));
            else
                sdvAvatar.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231660"));
            String cover = item.getCourseInfo().getCover();
            // Adds an overlay drawable on top of the rounded cover, which the default-image path
            // in bind does not use.
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.fromCornersRadius(
                            activity.getResources().getDimension(R.dimen.d12)))
                    .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                    .build();
            ivCourseCover.setHierarchy(hierarchy);
            // The cover value is appended to the server host and a fixed path to form the image
            // URL.
            ivCourseCover.setController(FrescoImageLoader.buildSizedController(
                    StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + cover, width, height));
            ivCourseCover.setAspectRatio(1.78f);
        }

        /**
         * Shows mRlOneOrMore and hides rlContent. isUp true fills rlToUp from the teacher's
         * picture; false fills rlToMore from the course cover. Both paths end by setting
         * tvOneOrMoreTime.
         */
        private void bindOneOrMore(FamousClassBean.ClassSchedule.ClassScheduleItem item, Activity activity, boolean isUp, DateTime startTime) {
            mRlOneOrMore.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            int height;
            int width = (StudentApplication.getScreenWidth() / 10) * 9;
            height = activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            if (isUp) {
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(
                                activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                        .build();
                TeacherInfoEntity teacherInfo = item.getTeacherInfo();
                List<String> tag = teacherInfo.getTagSummary();
                if (ListU.notEmpty(tag) && StringUtils.isNotEmpty(tag.get(0))) {
                    tvTagOneOrMore.setVisibility(View.VISIBLE);
                    tvTagOneOrMore.setText(tag.get(0));
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout, so the views
                    // around it do not shift when a teacher has no tag.
                    tvTagOneOrMore.setVisibility(View.INVISIBLE);
                }
                rlToMore.setVisibility(View.GONE);
                rlToUp.setVisibility(View.VISIBLE);
                tvToUpTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                tvToUpClassTitle.setText(item.getCourseInfo().getCourseName());
                // This card uses the teacher's picture_v2 image instead of the course cover.
                String pic = teacherInfo.getPicture_v2();
                sdvOneToImage.setHierarchy(hierarchy);
                // When the picture is empty, a bundled drawable is loaded by resource id instead.
                if (StringUtils.isNotEmpty(pic)) {
                    sdvOneToImage.setController(FrescoImageLoader.buildSizedController(pic, width, height));
                    sdvOneToImage.setAspectRatio(1.78f);
                } else {
                    sdvOneToImage.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231976"));
                }
                // Only the national knowledge list is read on this path. Its first entry is shown
                // after a fixed prefix, and an empty list hides the label.
                List<String> knowledgeList = item.getCourseInfo().getNationalKnowledge();
                if (ListU.notEmpty(knowledgeList)) {
                    tvToUpKnowledge.setVisibility(View.VISIBLE);
                    tvToUpKnowledge.setText("知识点：" + knowledgeList.get(0));
                } else {
                    tvToUpKnowledge.setVisibility(View.GONE);
                }
                tvTagOneOrMore.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag3));
            } else {
                // Same fade and rounding as the isUp hierarchy, but with the v2 overlay drawable.
                GenericDraweeHierarchy hierarchy1 = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(
                                activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous_v2))
                        .build();
                // The class type description becomes the tag. An empty one hides the tag but keeps
                // its space.
                if (StringUtils.isNotEmpty(item.getClassTypeDescriptionV1())) {
                    tvTagOneOrMore.setVisibility(View.VISIBLE);
                    tvTagOneOrMore.setText(item.getClassTypeDescriptionV1());
                } else {
                    tvTagOneOrMore.setVisibility(View.INVISIBLE);
                }
                rlToMore.setVisibility(View.VISIBLE);
                rlToUp.setVisibility(View.GONE);
                tvToMoreClassTitle.setText(item.getCourseInfo().getCourseName());
                tvToMoreCourseTeacher.setText("明星教师：" + item.getTeacherInfo().getRealName());
                sdvOneToMore.setHierarchy(hierarchy1);
                sdvOneToMore.setController(FrescoImageLoader.buildSizedController(
                        StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" +
                                item.getCourseInfo().getCover(), width, height));
                sdvOneToMore.setAspectRatio(1.78f);
                tvTagOneOrMore.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag5));
            }
            // Unlike the other paths, this label always uses DateUtils2.formatTime, whether or not
            // the start is today.
            String limit = startTime.toString("yyyy-MM-dd HH:mm:ss");
            tvOneOrMoreTime.setText(DateUtils2.formatTime(limit));
        }

        /**
         * Decides the overlay from the given time. Between start and end, exclusive at both ends,
         * it shows the start overlay. From end up to 10 000 ms after end it asks the fragment to
         * reload data. Otherwise it falls back to the status string.
         */
        public void updateStatus(long systemTime) {
            // Items drawn with the default picture only get the overlay container hidden.
            if (item.getTeacherInfo() == null || item.getCourseInfo() == null) {
                flStartCourse.setVisibility(View.GONE);
                return;
            }
            // With end E, a time of E + 5000 triggers a reload and E + 10000 falls through to the
            // status check. A time equal to the start also falls through, because the lower bound
            // is strict.
            if (systemTime > item.getStartTime() && systemTime < item.getEndTime()) {
                showStart();
            } else if (systemTime >= item.getEndTime() && systemTime < item.getEndTime() + 10 * 1000) {
                // within ten seconds after the class ended, reload the list
                ((MainIntelligentCourseFragment) fragment).getFamousClassData();
            } else {
                // Unlike bind's status switch, the empty-status and default cases here do not
                // touch tvPrepareCourse, so a prepare label shown by bind stays visible.
                String status = item.getClassStatus();
                if (!StringUtils.isNotEmpty(status)) {
                    flStartCourse.setVisibility(View.GONE);
                    tvCourseOver.setVisibility(View.GONE);
                } else {
                    switch (status) {
                        case "CLASS_OVER":
                            showCourseOver();
                            break;
                        case "CLASS_FINISHED":
                            showFinished();
                            break;
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            tvToMoreCourseOver.setVisibility(View.GONE);
                            tvToUpCourseOver.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }

        /**
         * Shows the finish image and hides the start image, the prepare label and the three over
         * labels. The image is chosen by class type.
         */
        private void showFinished() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            tvToMoreCourseOver.setVisibility(View.GONE);
            tvToUpCourseOver.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            // Class types are matched in pairs to three images. Every other type, including
            // CLASS_SMALL_US, CLASS_OPEN_US and a null type, gets the last one.
            if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_010N") || StringUtils.equals(item.getClassType(), "CLASS_OPEN_MASTER"))
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231577"));
            else if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101") || StringUtils.equals(item.getClassType(), "CLASS_OPEN_PROMOTION"))
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231575"));
            else if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN") || StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN"))
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231578"));
            else
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231576"));
        }

        /**
         * Hides the overlay and the prepare label, then shows the over label of the active card. A
         * null type lands in the tvCourseOver case because StringUtils.equals is null-safe.
         */
        private void showCourseOver() {
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101"))
                tvToUpCourseOver.setVisibility(View.VISIBLE);
            else if (StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_010N"))
                tvToMoreCourseOver.setVisibility(View.VISIBLE);
            else
                tvCourseOver.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the overlay with the start image and hides the finish image, the prepare label and
         * all three over labels.
         */
        private void showStart() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            tvToMoreCourseOver.setVisibility(View.GONE);
            tvToUpCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231807"));
        }
    }
}
