/*
 * Fills a pager of class schedule cards. setItems copies the schedule into the adapter's own list,
 * onCreateViewHolder inflates one card layout per page, and onBindViewHolder hands the item at
 * each position to ViewHolder.bindItem and wires throttled click handlers that report to an
 * OnItemActionListener. bindItem picks a finished-term cover, a full course card or a placeholder
 * cover, and the full card splits further by class type into a one-to-one layout, a one-to-many
 * layout and a standard layout. Start, finished and over badges are set first from the item's
 * class status, and updateCountdown then overrides them by comparing the fragment's current time
 * with the class window. The fragment passed in must be a MainGuideFamousCourseSchoolFragment,
 * because the holder casts it to read that time and to request a reload.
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
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.ui.fragment.MainGuideFamousCourseSchoolFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.SpanTextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

/**
 * Pager adapter built on RecyclePagerAdapter. The Activity is taken from the fragment once, at
 * construction, and is then used for inflating and for resources during binding.
 */
public class FamousClassCNFNAbroadAdapter extends RecyclePagerAdapter<FamousClassCNFNAbroadAdapter.ViewHolder> {
    /**
     * Set through setListener. The prepare and call-teacher handlers skip their call while it is
     * null.
     */
    public OnItemActionListener listener;
    public Activity activity;
    /**
     * Adapter-owned list that setItems refills in place; the field itself is never reassigned
     * after construction.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    public final Fragment fragment;

    public FamousClassCNFNAbroadAdapter(Fragment fragment) {
        // The fragment must already be attached when the adapter is built, since a null activity
        // would make LayoutInflater.from fail in onCreateViewHolder.
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    public void setListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Copies the elements into the adapter's own list instead of keeping the caller's list. Later
     * changes to the caller's list therefore reach the pager only through another setItems call.
     * Passing null fails in addAll after the old items have already been cleared.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        // With false as the last argument the view is not attached to container, but the container
        // still supplies its layout parameters.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_famous_cn_fn_class_abroad, container, false);
        return new ViewHolder(view,fragment);
    }

    @Override
    public int getItemCount() {
        // Gives 0 for an empty list; the ListU check would also give 0 if the list were null.
        return ListU.isEmpty(items)?0:items.size();
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        // The item is captured as final, so each click lambda below acts on the item that was
        // bound at this position.
        final FamousClassBean.ClassSchedule.ClassScheduleItem item = this.items.get(position);
        holder.bindItem(item, position,activity);
        // throttleFirst lets the first click through and drops any further clicks in the next 1000
        // ms, so a quick double tap sends a single event. Errors in the stream go to
        // Logger.reportThrowable.
        RxView.clicks(holder.itemView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((s) -> {
                    // Card clicks are forwarded only for a full course card. Finished-term covers
                    // and items lacking teacher or course info are ignored, matching the first and
                    // last branches of bindItem.
                    if (!item.isFinishXXQ()&&!item.isFinishedXBK() && item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                        listener.onItemClick(item);
                    }
                }, (e) -> Logger.reportThrowable(e));
        RxView.clicks(holder.tvPrepareCourse).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((s) -> {
                    // Visibility is checked when the click happens, because bindItem and
                    // updateCountdown decide whether the prepare label is shown.
                    if (listener != null && holder.tvPrepareCourse.getVisibility() == View.VISIBLE) {
                        listener.onPrepareClick(item);
                    }
                }, (e) -> Logger.reportThrowable(e));
        RxView.clicks(holder.mIvCallTeacher).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((s) -> {
                    // bindItem makes the icon visible only in the placeholder branch when there is
                    // no foreshow. This check reads the visibility at click time.
                    if (listener != null && holder.mIvCallTeacher.getVisibility() == View.VISIBLE) {
                        listener.onCallTeacherClick();
                    }
                }, (e) -> Logger.reportThrowable(e));
    }

    /**
     * Callbacks the host supplies for the three clickable parts of a card. The first two receive
     * the item that was bound when the handler was attached; the call-teacher callback takes no
     * item.
     */
    public interface OnItemActionListener {
        void onItemClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);

        void onPrepareClick(FamousClassBean.ClassSchedule.ClassScheduleItem item);

        void onCallTeacherClick();
    }

    /**
     * Holds every view of one card. All the card forms live in this single layout and are switched
     * by visibility, so each bind sets the visibility of the views a previous item may have shown.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.rlContent)
        public RelativeLayout rlContent;
        @BindView(R.id.tv_class_title)
        public TextView tvClassTittle;
        @BindView(R.id.mTvAiKnowledge)
        public TextView mTvAiKnowledge;
        @BindView(R.id.tv_not_today)
        public TextView tvNotToday;
        @BindView(R.id.tv_not_today_small)
        public TextView tvNotTodaySmall;
        @BindView(R.id.tv_tag_1)
        public TextView tvTag1;
        @BindView(R.id.tv_week)
        public TextView tvWeek;
        @BindView(R.id.tvDate)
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
        @BindView(R.id.mIvCallTeacher)
        public ImageView mIvCallTeacher;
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
         * Item from the latest bindItem call. updateCountdown reads it, so updateCountdown must
         * not be called before the first bind.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem classScheduleItem;
        public final Fragment fragment;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            // Fills every @BindView field from itemView, so a missing id fails here, when the
            // holder is created.
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bindItem(FamousClassBean.ClassSchedule.ClassScheduleItem item, int position,Activity activity) {
            // Target decode width for images: nine tenths of the screen width, dividing first with
            // integer division. For example, a width of 1080 gives 108 * 9 = 972, and a width of
            // 1085 also gives 972.
            int containerWith = StudentApplication.getScreenWidth() / 10 * 9;
            int containerHeight = (int) activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            this.classScheduleItem = item;
            // Finished-term items take precedence over every other state. They show a static cover
            // image and skip both the status switch and updateCountdown.
            if (item.isFinishXXQ()||item.isFinishedXBK()) {
                rlContent.setVisibility(View.VISIBLE);
                mRlOneOrMore.setVisibility(View.GONE);
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);
                // When both flags are set, the XBK image is chosen because that flag is tested
                // first.
                if(item.isFinishedXBK()){
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(
                            R.drawable.image_course_conguration ,
                            containerWith, containerHeight));
                }else{
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(
                            R.drawable.image_course_middle_term_finish ,
                            containerWith, containerHeight));
                }

                // setAspectRatio derives the view's height from its width, so with 1.78 a view 972
                // pixels wide gets about 546 pixels of height.
                ivCoverContent.setAspectRatio(1.78f);
                ivCoverContent.setVisibility(View.VISIBLE);
                ivCourseCover.setVisibility(View.GONE);
                mIvCallTeacher.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            }else if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                // Today comes from the fragment's clock rather than the device clock. Both dates
                // are reduced to yyyy-MM-dd strings in the default time zone, so equal strings
                // mean the same calendar day.
                long data = ((MainGuideFamousCourseSchoolFragment)fragment).getCurrentTime();
                DateTime day = new DateTime(data);
                String currentDay = day.toString("yyyy-MM-dd");

                DateTime courseDate = new DateTime(item.getStartTime());
                String courseDay = courseDate.toString("yyyy-MM-dd");
                // One-to-one and one-to-many online classes use the separate layout that
                // bindOneOrMore fills; any other type gets the standard card below.
                if(StringUtils.equals(item.getClassType(), "CLASS_ONLINE_US_0101")){
                    bindOneOrMore(item, activity,true,courseDate);
                }else if(StringUtils.equals(item.getClassType(),"CLASS_ONLINE_US_010N")){
                    bindOneOrMore(item, activity,false,courseDate);
                }else{
                    rlContent.setVisibility(View.VISIBLE);
                    mRlOneOrMore.setVisibility(View.GONE);
                    mIvCallTeacher.setVisibility(View.GONE);
                    ivCoverContent.setVisibility(View.GONE);
                    ivCourseCover.setVisibility(View.VISIBLE);
                    llCourseContent.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    tvClassTittle.setText(item.getCourseInfo().getCourseName());
                    tvTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                    String avatarUrl = item.getTeacherInfo().getAvatars();
                    String defaultAvatar = "res://" + ivStartCourse.getContext().getPackageName() + "/2131231660";
                    sdvAvatar.setImageURI(Uri.parse(StringUtils.isNotEmpty(avatarUrl) ? avatarUrl : defaultAvatar));

                    // Unlike the plain hierarchy of the cover-only branches, this one draws an
                    // overlay drawable on top of the rounded image.
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                            .setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                            .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                            .build();
                    ivCourseCover.setHierarchy(hierarchy);
                    // The cover address is the server host, then the fixed path, then the course's
                    // cover value, joined as they are.
                    ivCourseCover.setController(FrescoImageLoader.buildSizedController(
                            StudentApplication.getServerConfig().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover(),
                            containerWith, containerHeight));
                    ivCourseCover.setAspectRatio(1.78f);

                    // Small classes show their time in tvNotTodaySmall and a fixed tag text and
                    // background, and hide tvNotToday and tvWeek.
                    if(StringUtils.equals(item.getClassType(),"CLASS_SMALL_CN")||StringUtils.equals(item.getClassType(),"CLASS_SMALL_US")){
                        tvNotToday.setVisibility(View.GONE);
                        tvWeek.setVisibility(View.GONE);
                        tvNotTodaySmall.setVisibility(View.VISIBLE);
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText("语言点中外教小班课");
                        tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag2));
                        // On the course day the time is formatted by DateUtils2.formatCourseTime.
                        // On any other day a weekday label and a zero-padded date are built here
                        // instead.
                        if(StringUtils.equals(currentDay,courseDay)){
                            String dateString = courseDate.toString("yyyy-MM-dd HH:mm:ss");
                            tvNotTodaySmall.setText(DateUtils2.formatCourseTime(dateString));
                        }else{
                            courseDate = new DateTime(item.getStartTime());
                            int week = courseDate.getDayOfWeek();
                            // Joda's getDayOfWeek returns 1 for Monday through 7 for Sunday. The
                            // chain maps 1 to 6 onto the first six labels, and anything else,
                            // which is 7, onto the last.
                            String weekString = week==1?"周一":(week==2?"周二":(week==3?"周三":(week==4?"周四":(week==5?"周五":(week==6?"周六":"周日")))));
                            // Each part is padded to two digits, so 5 March at 9:07 gives 03月05日
                            // 09:07. Values of 10 or more are appended unchanged.
                            String dateTimeString = (courseDate.getMonthOfYear()<10?"0"+courseDate.getMonthOfYear():courseDate.getMonthOfYear())+
                                    "月" + (courseDate.getDayOfMonth()<10?"0"+courseDate.getDayOfMonth():courseDate.getDayOfMonth())+
                                    "日" + " " + (courseDate.getHourOfDay()<10?"0"+courseDate.getHourOfDay():courseDate.getHourOfDay())+
                                    ":" + (courseDate.getMinuteOfHour()<10?"0"+courseDate.getMinuteOfHour():courseDate.getMinuteOfHour());
                            SpanTextFormatter formatter = SpanTextFormatter.INSTANCE;
                            // spanPair receives the weekday label first and the date text second,
                            // each with its own flag, together with the 0.39 factor; its result
                            // replaces the view's text.
                            tvNotTodaySmall.setText(formatter.spanPair(weekString, true, dateTimeString, false, 0.39f));
                        }

                        // Only the first knowledge point is shown, and an empty list hides the
                        // line. CLASS_SMALL_CN reads the national list and CLASS_SMALL_US reads
                        // the international list.
                        if(StringUtils.equals(item.getClassType(),"CLASS_SMALL_CN")){
                            List<String> sticks = item.getCourseInfo().getNationalKnowledge();
                            if(ListU.notEmpty(sticks)){
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("语言点：" + sticks.get(0));
                            }else{
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }

                        }else{
                            List<String> knowList = item.getCourseInfo().getInternationalKnowledge();
                            if(ListU.notEmpty(knowList)){
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("语言点：" + knowList.get(0));
                            }else{
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }

                        }


                    }else{
                        // The other standard cards take their tag from the teacher's first tag
                        // summary, and show it only when it is non-empty. CLASS_OPEN_CN uses one
                        // tag background and every other type uses another.
                        List<String> tags = item.getTeacherInfo().getTagSummary();
                        if (ListU.notEmpty(tags) && StringUtils.isNotEmpty(tags.get(0))) {
                            tvTag1.setVisibility(View.VISIBLE);
                            if(StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")){
                                tvTag1.setText(tags.get(0));
                                tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag3));
                            }else{
                                tvTag1.setText(tags.get(0));
                                tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag4));
                            }

                        } else {
                            tvTag1.setVisibility(View.GONE);
                        }
                        tvWeek.setVisibility(View.VISIBLE);
                        tvNotTodaySmall.setVisibility(View.GONE);
                        // On the course day, tvWeek carries the formatted time and tvNotToday is
                        // hidden. On other days, tvWeek carries the weekday and tvNotToday the
                        // padded date, in the same format as the small-class branch.
                        if(StringUtils.equals(currentDay,courseDay)){
                            String dateString = courseDate.toString("yyyy-MM-dd HH:mm:ss");
                            tvWeek.setText(DateUtils2.formatCourseTime(dateString));
                            tvNotToday.setVisibility(View.GONE);
                        }else{
                            courseDate = new DateTime(item.getStartTime());
                            int week = courseDate.getDayOfWeek();
                            String weekString = week==1?"周一":(week==2?"周二":(week==3?"周三":(week==4?"周四":(week==5?"周五":(week==6?"周六":"周日")))));
                            tvWeek.setText(weekString);
                            tvNotToday.setVisibility(View.VISIBLE);
                            tvNotToday.setText((courseDate.getMonthOfYear()<10?"0"+courseDate.getMonthOfYear():courseDate.getMonthOfYear())+"月" +
                                    (courseDate.getDayOfMonth()<10?"0"+courseDate.getDayOfMonth():courseDate.getDayOfMonth())+"日"+
                                    " " +(courseDate.getHourOfDay()<10?"0"+courseDate.getHourOfDay():courseDate.getHourOfDay())+
                                    ":" +(courseDate.getMinuteOfHour()<10?"0"+courseDate.getMinuteOfHour():courseDate.getMinuteOfHour()));
                        }
                        // Only these non-small types show the class type description; the
                        // small-class path hides tvDate through the reset at the top of the
                        // standard card.
                        tvDate.setVisibility(View.VISIBLE);
                        tvDate.setText(item.getClassTypeDescriptionV1());

                        // CLASS_OPEN_US reads the international list and any other type reads the
                        // national list, each with its own label prefix. Only the first entry is
                        // used.
                        if(StringUtils.equals(item.getClassType(),"CLASS_OPEN_US")){
                            List<String> sticks  = item.getCourseInfo().getInternationalKnowledge();
                            if(ListU.notEmpty(sticks)){
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("国际知识点："+sticks.get(0));
                            }else{
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }

                        }else{
                            List<String> sticks = item.getCourseInfo().getNationalKnowledge();
                            if(ListU.notEmpty(sticks)){
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("核心知识点："+sticks.get(0));
                            }else{
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }

                        }

                    }


                }
                // The status switch runs after every full-card layout, so it also sets the over
                // labels belonging to the one-to-one and one-to-many forms.
                String classStatus = item.getClassStatus();
                if (StringUtils.isNotEmpty(classStatus)) {
                    switch (classStatus) {
                        // Shows the start badge with a fixed resource image. updateCountdown,
                        // called below, may replace that image or hide the badge.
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
                        // The over label depends on the layout: the 0101 and 010N forms each have
                        // their own, and the standard card uses tvCourseOver.
                        case "CLASS_OVER":
                            flStartCourse.setVisibility(View.GONE);
                            ivFinishCourse.setVisibility(View.GONE);
                            ivStartCourse.setVisibility(View.GONE);
                            tvPrepareCourse.setVisibility(View.GONE);
                            if(StringUtils.equals(item.getClassType(),"CLASS_ONLINE_US_0101")){
                                tvToUpCourseOver.setVisibility(View.VISIBLE);
                            }else if(StringUtils.equals(item.getClassType(),"CLASS_ONLINE_US_010N")){
                                tvToMoreCourseOver.setVisibility(View.VISIBLE);
                            }else{
                                tvCourseOver.setVisibility(View.VISIBLE);
                            }
                            break;
                        // Any other status hides the badge. The listed types show no prepare or
                        // over label. The remaining types show the prepare link only when
                        // CourseHelper.getTypeCode returns -1, and hide it otherwise.
                        default:
                            flStartCourse.setVisibility(View.GONE);
                            if(StringUtils.equals(item.getClassType(),"CLASS_SMALL_CN")||
                                    StringUtils.equals(item.getClassType(),"CLASS_SMALL_US")||
                                    StringUtils.equals(item.getClassType(),"CLASS_ONLINE_US_0101")||
                                    StringUtils.equals(item.getClassType(),"CLASS_ONLINE_US_010N")||
                                    StringUtils.equals(item.getClassType(),"CLASS_OPEN_MASTER")){
                                tvCourseOver.setVisibility(View.GONE);
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvToUpCourseOver.setVisibility(View.GONE);
                                tvToMoreCourseOver.setVisibility(View.GONE);
                            }else{
                                // -1 means the course has not been prepared yet
                                long classId = CourseHelper.getTypeCode(item.getCourseInfo());
                                if (classId == -1) {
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
                } else {
                    // With an empty or null status, only the badge and the prepare link are hidden
                    // here.
                    flStartCourse.setVisibility(View.GONE);
                    tvPrepareCourse.setVisibility(View.GONE);
                }
                // Runs after the switch so that the time window wins: inside the class window the
                // start badge replaces whatever the status chose.
                updateCountdown(((MainGuideFamousCourseSchoolFragment)fragment).getCurrentTime());
            }else{
                // Reached when neither finished flag is set and the teacher or course info is
                // missing; the card then shows only a cover image.
                rlContent.setVisibility(View.VISIBLE);
                mRlOneOrMore.setVisibility(View.GONE);
                GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .build();

                ivCoverContent.setHierarchy(hierarchy);
                // A foreshow item shows its own cover URL, or no image when that URL is empty, and
                // hides the call-teacher icon. Otherwise a fixed default image is shown and the
                // icon is made visible.
                if(item.isShowForeshow()){
                    if(StringUtils.isNotEmpty(item.getCoverurl())){
                        ivCoverContent.setController(FrescoImageLoader.buildSizedController(
                                item.getCoverurl() ,
                                containerWith, containerHeight));
                    }else{
                        // A null controller leaves no image from an earlier item on this holder.
                        ivCoverContent.setController(null);
                    }
                    mIvCallTeacher.setVisibility(View.GONE);
                }else{
                    ivCoverContent.setController(FrescoImageLoader.buildResourceController(
                            R.drawable.image_course_on_the_way_default  ,
                            containerWith, containerHeight));
                    mIvCallTeacher.setVisibility(View.VISIBLE);
                }
                ivCoverContent.setAspectRatio(1.78f);
                ivCoverContent.setVisibility(View.VISIBLE);
                ivCourseCover.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
                // For this card updateCountdown finds teacher or course info missing, so it only
                // hides the start badge.
                updateCountdown(((MainGuideFamousCourseSchoolFragment)fragment).getCurrentTime());
            }
        }

        /**
         * Shows the online-class layout and hides the standard card; toUp selects the 0101 form
         * when true and the 010N form when false. Both forms share tvTagOneOrMore and
         * tvOneOrMoreTime, and each form sets the tag's text, visibility and background itself.
         */
        private void bindOneOrMore(FamousClassBean.ClassSchedule.ClassScheduleItem item, Activity activity,boolean toUp,DateTime courseDate) {
            mRlOneOrMore.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
            int containerWith = StudentApplication.getScreenWidth() / 10 * 9;
            int containerHeight = (int) activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                    .setFadeDuration(300)
                    .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                    .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                    .build();
            if(toUp){
                List<String> tags = item.getTeacherInfo().getTagSummary();
                if (ListU.notEmpty(tags) && StringUtils.isNotEmpty(tags.get(0))) {
                    tvTagOneOrMore.setVisibility(View.VISIBLE);
                    tvTagOneOrMore.setText(tags.get(0));
                } else {
                    // INVISIBLE rather than GONE keeps the tag's space in the layout, so
                    // neighbouring views do not shift when the teacher has no tag.
                    tvTagOneOrMore.setVisibility(View.INVISIBLE);
                }

                tvToMoreCourseTeacher.setVisibility(View.GONE);
                rlToMore.setVisibility(View.GONE);
                rlToUp.setVisibility(View.VISIBLE);
                tvToUpTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                tvToUpClassTitle.setText(item.getCourseInfo().getCourseName());
                String coverUrl = item.getTeacherInfo().getPicture_v2();
                sdvOneToImage.setHierarchy(hierarchy);
                if (StringUtils.isNotEmpty(coverUrl)) {
                    sdvOneToImage.setController(FrescoImageLoader.buildSizedController(
                            coverUrl,
                            containerWith, containerHeight));
                    sdvOneToImage.setAspectRatio(1.78f);
                } else {
                    String defaultUrl = "res://" + ivStartCourse.getContext().getPackageName() + "/2131231976";
                    sdvOneToImage.setImageURI(Uri.parse(defaultUrl));
                }
                // Only the first national knowledge point is shown; an empty list hides the line.
                List<String> sticks = item.getCourseInfo().getNationalKnowledge();
                if(ListU.notEmpty(sticks)){
                    tvToUpKnowledge.setVisibility(View.VISIBLE);
                    tvToUpKnowledge.setText("知识点："+sticks.get(0));
                }else{
                    tvToUpKnowledge.setVisibility(View.GONE);
                }

                tvTagOneOrMore.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag3));
            }else{
                // The 010N form shows the course cover from the server path and uses the class
                // type description as its tag.
                rlToMore.setVisibility(View.VISIBLE);
                rlToUp.setVisibility(View.GONE);
                tvToMoreClassTitle.setText(item.getCourseInfo().getCourseName());
                tvToMoreCourseTeacher.setText("明星教师："+item.getTeacherInfo().getRealName());
                if (StringUtils.isNotEmpty(item.getClassTypeDescriptionV1())) {
                    tvTagOneOrMore.setVisibility(View.VISIBLE);
                    tvTagOneOrMore.setText(item.getClassTypeDescriptionV1());
                } else {
                    tvTagOneOrMore.setVisibility(View.INVISIBLE);
                }
                sdvOneToMore.setHierarchy(hierarchy);
                sdvOneToMore.setController(FrescoImageLoader.buildSizedController(
                        StudentApplication.getServerConfig().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover(),
                        containerWith, containerHeight));
                sdvOneToMore.setAspectRatio(1.78f);
                tvTagOneOrMore.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag5));
            }
            // Unlike the standard card, this layout always formats the time with
            // DateUtils2.formatCourseTime, whether or not the class is today.
            String dateString = courseDate.toString("yyyy-MM-dd HH:mm:ss");
            tvOneOrMoreTime.setText(DateUtils2.formatCourseTime(dateString));
        }

        /**
         * Chooses the badge by comparing currentTime, in milliseconds, with the item's start and
         * end. The started state needs currentTime strictly between the two, and the refresh
         * window runs from end up to, but not including, end + 10000. With start 1000 and end
         * 5000, a time of 3000 shows the start badge and 1000 does not. Times of 5000 and 14999
         * request a refresh, and 15000 falls through to the status. Must be called after bindItem,
         * which sets classScheduleItem.
         */
        public void updateCountdown(long currentTime) {
            if (classScheduleItem.getTeacherInfo() != null && classScheduleItem.getCourseInfo() != null) {
                if (currentTime > classScheduleItem.getStartTime() && currentTime < classScheduleItem.getEndTime()) {
                    showStartCourse();
                } else if (currentTime >= classScheduleItem.getEndTime() && currentTime < classScheduleItem.getEndTime() + 10 * 1000) {
                    // within 10 seconds after the end, let the fragment reload the schedule
                    ((MainGuideFamousCourseSchoolFragment)fragment).refreshCourseList();
                } else {
                    // Outside both windows the stored status decides. CLASS_STARTED has no case
                    // here, so a started item outside its window falls to default and loses its
                    // badge.
                    String classStatus = classScheduleItem.getClassStatus();
                    if (StringUtils.isNotEmpty(classStatus)) {
                        switch (classStatus) {
                            case "CLASS_FINISHED":
                                showFinishedCourse();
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
            } else {
                // Cards without teacher or course info never show the badge.
                flStartCourse.setVisibility(View.GONE);
            }
        }

        /**
         * Shows the start badge with a fixed resource image, different from the one the status
         * switch uses, and hides the finished badge and every prepare and over label.
         */
        private void showStartCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            tvToMoreCourseOver.setVisibility(View.GONE);
            tvToUpCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            String packageName = ivStartCourse.getContext().getPackageName();
            ivStartCourse.setImageURI(Uri.parse("res://" + packageName + "/2131231807"));
        }

        /**
         * Shows the finished badge and picks its image by class type group. The four groups are
         * 010N with CLASS_OPEN_MASTER, 0101 with CLASS_OPEN_PROMOTION, CLASS_OPEN_CN with
         * CLASS_SMALL_CN, and any other type, each with its own fixed resource id.
         */
        private void showFinishedCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            tvToMoreCourseOver.setVisibility(View.GONE);
            tvToUpCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            if(StringUtils.equals(classScheduleItem.getClassType(),"CLASS_ONLINE_US_010N")
                    ||StringUtils.equals(classScheduleItem.getClassType(),"CLASS_OPEN_MASTER")){
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231577"));
            }else if(StringUtils.equals(classScheduleItem.getClassType(),"CLASS_ONLINE_US_0101")||
                    StringUtils.equals(classScheduleItem.getClassType(),"CLASS_OPEN_PROMOTION")){
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231575"));
            }else if(StringUtils.equals(classScheduleItem.getClassType(),"CLASS_OPEN_CN")||
                    StringUtils.equals(classScheduleItem.getClassType(),"CLASS_SMALL_CN")){
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231578"));
            }else{
                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231576"));
            }

        }

        /**
         * Shows only the over label of the layout chosen for this item's class type. The other
         * over labels are hidden.
         */
        private void showCourseOver() {
            // A type that is neither 0101 nor 010N falls to the standard tvCourseOver label.
            boolean toUp = StringUtils.equals(classScheduleItem.getClassType(),"CLASS_ONLINE_US_0101");
            boolean toMore = StringUtils.equals(classScheduleItem.getClassType(),"CLASS_ONLINE_US_010N");
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(!toUp && !toMore ? View.VISIBLE : View.GONE);
            tvToMoreCourseOver.setVisibility(toMore ? View.VISIBLE : View.GONE);
            tvToUpCourseOver.setVisibility(toUp ? View.VISIBLE : View.GONE);
        }
    }
}
