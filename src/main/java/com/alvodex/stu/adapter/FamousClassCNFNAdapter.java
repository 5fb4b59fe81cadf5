/*
 * Feeds course schedule items to a recycling view pager, one card per item, and draws each card in
 * one of three looks: a fixed finished picture, a full course card with teacher, tag, start time,
 * knowledge point and status badge, or a cover-only card. onBindViewHolder hands the item to
 * ViewHolder.bindItem, which draws the card and then calls updateCourseStatus with the owning
 * fragment's clock, so the live time can override the server status. It then wires throttled
 * clicks on the card, the prepare link and the call button to the ActionListener. The one fragment
 * given to the constructor is shared with every holder and must be one of the four fragment types
 * the holder casts to.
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
import com.alvodex.stu.ui.fragment.MainIntelligentCourseFragment;
import com.alvodex.stu.ui.fragment.MainIntelligentCourseNoThreeGroupFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseIntroRepository;
import app.util.DateUtils2;
import app.util.FrescoImageLoader;
import app.util.Logger;
import app.util.SpanTextFormatter;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FamousClassCNFNAdapter extends RecyclePagerAdapter<FamousClassCNFNAdapter.ViewHolder> {

    /**
     * The adapter's own list: setItems copies into it rather than keeping the caller's list.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * Captured once from the fragment and used to inflate cards and read dimensions and drawables.
     */
    public Activity activity;
    /**
     * May stay null; each click handler checks it before calling.
     */
    public ActionListener listener;
    /**
     * Handed to every ViewHolder so bindItem and updateCourseStatus can read the fragment's
     * current time and ask it to reload.
     */
    public final Fragment fragment;

    /**
     * The fragment should already be attached, because getActivity() is read only here, and a null
     * activity would break inflation and resource lookups later.
     */
    public FamousClassCNFNAdapter(Fragment fragment) {
        this.activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    public void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * Clears and refills the adapter's own list, so the argument must not be null or addAll
     * throws. notifyDataSetChanged then makes the pager rebind its cards.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int type) {
        // attachToRoot is false because the pager adds the view itself; the parent is passed only
        // so layout params come from it.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_famous_cn_fn_class, viewGroup, false);
        return new ViewHolder(view, fragment);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        FamousClassBean.ClassSchedule.ClassScheduleItem item = items.get(position);
        viewHolder.bindItem(item, position, activity);
        // throttleFirst passes the first click and drops any others for 1000 ms. For example, taps
        // at 0, 400 and 1200 ms give handler calls at 0 and 1200.
        RxView.clicks(viewHolder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // No entry for items with either finished flag or isShowPro set, or when no
                    // listener is registered.
                    if (!item.isFinishXXQ() && !item.isFinishedXBK() && !item.isShowPro() && listener != null) {
                        if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                            // A full course card also needs its course cover visible before entry
                            // is reported.
                            if (viewHolder.ivCourseCover.getVisibility() == View.VISIBLE) {
                                listener.onEnterCourse(item);
                            }
                        } else if (!item.isShowForeshow()) {
                            listener.onEnterCourse(item);
                        }
                    }
                }, Logger::reportThrowable);

        RxView.clicks(viewHolder.tvPrepareCourse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // The visibility test makes the prepare link act only while bindItem or
                    // updateCourseStatus is showing it.
                    if (!item.isShowPro() && listener != null && viewHolder.tvPrepareCourse.getVisibility() == View.VISIBLE) {
                        listener.onPrepareCourse(item);
                    }
                }, Logger::reportThrowable);

        RxView.clicks(viewHolder.mIvCallTeacher)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    // bindItem shows the call button only for cover-only cards that are not a
                    // foreshow, so taps count only on those cards.
                    if (!item.isShowPro() && listener != null && viewHolder.mIvCallTeacher.getVisibility() == View.VISIBLE) {
                        listener.onCallTeacher();
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Implemented by the host to react to card taps; each method is reached only after throttling
     * and the visibility and flag checks above.
     */
    public interface ActionListener {
        void onCallTeacher();

        void onPrepareCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item);

        void onEnterCourse(FamousClassBean.ClassSchedule.ClassScheduleItem item);
    }

    /**
     * Holds one card's views, filled by ButterKnife in the constructor, plus the item last bound
     * for use by updateCourseStatus.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        public final Fragment fragment;
        /**
         * Written by bindItem and read by updateCourseStatus, so a holder must be bound before its
         * status is updated.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem item;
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

        /**
         * ButterKnife.bind runs the matching _ViewBinding constructor, which throws if the view
         * lacks any bound id.
         */
        public ViewHolder(View view, Fragment fragment) {
            super(view);
            this.fragment = fragment;
            ButterKnife.bind(this, view);
        }

        /**
         * Picks the look from the item: either finished flag gives the fixed picture; otherwise
         * teacher plus course info gives the full card, and anything else gives the cover-only
         * card. Only the last two paths go on to updateCourseStatus.
         */
        @SuppressLint("SetTextI18n")
        public void bindItem(FamousClassBean.ClassSchedule.ClassScheduleItem item, int position, Activity activity) {
            // Integer division comes first: a 1080 px screen gives 108 * 9 = 972 px, and a 1075 px
            // screen gives 107 * 9 = 963 px. Width and height go to every image controller built
            // below.
            int width = StudentApplication.getScreenWidth() / 10 * 9;
            int height = activity.getResources().getDimensionPixelOffset(R.dimen.d182);
            // Stored before any view work so updateCourseStatus, called at the end, reads this
            // item and not the previous one.
            this.item = item;
            // The fixed picture replaces the whole card; only ivCoverContent stays visible, and
            // the status update is skipped for these items.
            if (item.isFinishXXQ() || item.isFinishedXBK()) {
                float radius = activity.getResources().getDimension(R.dimen.d12);
                final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(radius))
                        .build();
                ivCoverContent.setHierarchy(hierarchy);
                // isFinishedXBK is tested first, so an item with both flags gets this picture.
                if (item.isFinishedXBK()) {
                    DraweeController controller = FrescoImageLoader.buildResourceController(R.drawable.image_course_conguration, width, height);
                    ivCoverContent.setController(controller);
                } else {
                    DraweeController controller = FrescoImageLoader.buildResourceController(R.drawable.image_course_middle_term_finish, width, height);
                    ivCoverContent.setController(controller);
                }
                // The height follows the width at this ratio; for example, 972 px wide gives about
                // 546 px tall.
                ivCoverContent.setAspectRatio(1.78f);
                ivCoverContent.setVisibility(View.VISIBLE);
                // The other groups are hidden so a recycled holder does not keep a previous item's
                // course card or call button.
                ivCourseCover.setVisibility(View.GONE);
                mIvCallTeacher.setVisibility(View.GONE);
                llCourseContent.setVisibility(View.GONE);
            } else {
                // Full course card: both teacher and course info are present, and the later
                // getCourseInfo and getTeacherInfo calls rely on that.
                if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                    mIvCallTeacher.setVisibility(View.GONE);
                    ivCoverContent.setVisibility(View.GONE);
                    ivCourseCover.setVisibility(View.VISIBLE);
                    llCourseContent.setVisibility(View.VISIBLE);
                    tvDate.setVisibility(View.GONE);
                    tvClassTittle.setText(item.getCourseInfo().getCourseName());
                    tvTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                    String ttt = item.getTeacherInfo().getAvatars();
                    String res = "res://" + ivStartCourse.getContext().getPackageName() + "/2131231660";
                    if (StringUtils.isNotEmpty(ttt)) {
                        res = ttt;
                    }
                    sdvAvatar.setImageURI(Uri.parse(res));
                    float radius = activity.getResources().getDimension(R.dimen.d12);
                    // Unlike the other two looks, this hierarchy also lays a rounded-corner
                    // overlay drawable over the cover.
                    final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                            .setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(radius))
                            .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                            .build();
                    ivCourseCover.setHierarchy(hierarchy);
                    // The server host is joined directly to a fixed path and the course's cover
                    // value, so the host string supplies any separator before that path.
                    DraweeController controller = FrescoImageLoader.buildSizedController(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover(), width, height);
                    ivCourseCover.setController(controller);
                    ivCourseCover.setAspectRatio(1.78f);
                    // Both small-class types get a fixed label and style. Other types show the
                    // teacher's first tag summary entry, styled one way for CLASS_OPEN_CN and
                    // another way for the rest.
                    if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN") || StringUtils.equals(item.getClassType(), "CLASS_SMALL_US")) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText("语言点中外教小班课");
                        tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag2));
                    } else {
                        List<String> tags = item.getTeacherInfo().getTagSummary();
                        // notEmpty guards get(0); an empty first entry hides the tag just like an
                        // empty list.
                        if (ListU.notEmpty(tags) && StringUtils.isNotEmpty(tags.get(0))) {
                            tvTag1.setVisibility(View.VISIBLE);
                            if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_CN")) {
                                tvTag1.setText(tags.get(0));
                                tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag3));
                            } else {
                                tvTag1.setText(tags.get(0));
                                tvTag1.setBackground(activity.getResources().getDrawable(R.drawable.shape_corner_famous_tag4));
                            }
                        } else {
                            tvTag1.setVisibility(View.GONE);
                        }
                    }
                    String todayDate;
                    // "Today" comes from the fragment's getSystemTime, not the device clock,
                    // formatted as yyyy-MM-dd so it can be string-compared with the start date.
                    if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                        todayDate = new DateTime(((MainGuideFamousCourseSchoolFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                    } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                        todayDate = new DateTime(((MainIntelligentCourseNoThreeGroupFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                    } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                        todayDate = new DateTime(((AdvanceIntelligentCourseFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                    } else {
                        todayDate = new DateTime(((MainIntelligentCourseFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                    }

                    // DateTime formats in the default time zone, so both dates are compared as
                    // calendar days in that zone.
                    org.joda.time.base.AbstractDateTime startDateTime = new DateTime(item.getStartTime());
                    String startDate = startDateTime.toString("yyyy-MM-dd");
                    String week = "";
                    // Small classes show their start time only in tvNotTodaySmall. Other types use
                    // tvWeek plus tvNotToday, and tvDate shows the class type description.
                    if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN") || StringUtils.equals(item.getClassType(), "CLASS_SMALL_US")) {
                        tvNotToday.setVisibility(View.GONE);
                        tvWeek.setVisibility(View.GONE);
                        tvNotTodaySmall.setVisibility(View.VISIBLE);
                        // On the same calendar day, DateUtils2.formatTodayTime receives the full
                        // timestamp string and its result is shown instead of a date.
                        if (StringUtils.equals(todayDate, startDate)) {
                            String mTempHour = startDateTime.toString("yyyy-MM-dd HH:mm:ss");
                            String xqs = DateUtils2.formatTodayTime(mTempHour);
                            tvNotTodaySmall.setText(xqs);
                        } else {
                            org.joda.time.base.AbstractDateTime startDetail = new DateTime(item.getStartTime());
                            // Joda's getDayOfWeek is ISO, 1 for Monday up to 7 for Sunday, so 7
                            // falls to the final else.
                            int weekCode = startDetail.getDayOfWeek();
                            if (weekCode == 1) {
                                week = "周一";
                            } else if (weekCode == 2) {
                                week = "周二";
                            } else if (weekCode == 3) {
                                week = "周三";
                            } else if (weekCode == 4) {
                                week = "周四";
                            } else if (weekCode == 5) {
                                week = "周五";
                            } else if (weekCode == 6) {
                                week = "周六";
                            } else {
                                week = "周日";
                            }
                            // Each part is zero-padded to two digits; month 3, day 5 at 9:07
                            // becomes 03月05日 09:07.
                            String mx = startDetail.getMonthOfYear() < 10 ? "0" + startDetail.getMonthOfYear() : startDetail.getMonthOfYear() + "";
                            String dx = startDetail.getDayOfMonth() < 10 ? "0" + startDetail.getDayOfMonth() : startDetail.getDayOfMonth() + "";
                            String hx = startDetail.getHourOfDay() < 10 ? "0" + startDetail.getHourOfDay() : startDetail.getHourOfDay() + "";
                            String minx = startDetail.getMinuteOfHour() < 10 ? "0" + startDetail.getMinuteOfHour() : startDetail.getMinuteOfHour() + "";
                            String startTime = mx + "月" + dx + "日" + " " + hx + ":" + minx;
                            // SpanTextFormatter combines the weekday label and the time text into
                            // one styled text for the single small-class view.
                            tvNotTodaySmall.setText(SpanTextFormatter.INSTANCE.spanPair(week, true, startTime, false, 0.39f));
                        }
                        // Small CN classes show the first national knowledge entry, and small US
                        // classes the first international one. The view is hidden when the chosen
                        // list is empty.
                        if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN")) {
                            List<String> knowledge = item.getCourseInfo().getNationalKnowledge();
                            if (ListU.notEmpty(knowledge)) {
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("语言点：" + knowledge.get(0));
                            } else {
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }
                        } else {
                            List<String> knowledge = item.getCourseInfo().getInternationalKnowledge();
                            if (ListU.notEmpty(knowledge)) {
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("语言点：" + knowledge.get(0));
                            } else {
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tvNotTodaySmall.setVisibility(View.GONE);
                        tvWeek.setVisibility(View.VISIBLE);
                        // Today: the formatted time goes in tvWeek in place of a weekday, and
                        // tvNotToday is hidden.
                        if (StringUtils.equals(todayDate, startDate)) {
                            String mTempHour = startDateTime.toString("yyyy-MM-dd HH:mm:ss");
                            String xqs = DateUtils2.formatTodayTime(mTempHour);
                            tvWeek.setText(xqs);
                            tvNotToday.setVisibility(View.GONE);
                        } else {
                            org.joda.time.base.AbstractDateTime startDetail = new DateTime(item.getStartTime());
                            int weekCode = startDetail.getDayOfWeek();
                            if (weekCode == 1) {
                                week = "周一";
                            } else if (weekCode == 2) {
                                week = "周二";
                            } else if (weekCode == 3) {
                                week = "周三";
                            } else if (weekCode == 4) {
                                week = "周四";
                            } else if (weekCode == 5) {
                                week = "周五";
                            } else if (weekCode == 6) {
                                week = "周六";
                            } else {
                                week = "周日";
                            }
                            // Other days: tvWeek gets the weekday, and tvNotToday the padded
                            // month, day and time.
                            tvWeek.setText(week);
                            String mx = startDetail.getMonthOfYear() < 10 ? "0" + startDetail.getMonthOfYear() : startDetail.getMonthOfYear() + "";
                            String dx = startDetail.getDayOfMonth() < 10 ? "0" + startDetail.getDayOfMonth() : startDetail.getDayOfMonth() + "";
                            String hx = startDetail.getHourOfDay() < 10 ? "0" + startDetail.getHourOfDay() : startDetail.getHourOfDay() + "";
                            String minx = startDetail.getMinuteOfHour() < 10 ? "0" + startDetail.getMinuteOfHour() : startDetail.getMinuteOfHour() + "";
                            String startTime = mx + "月" + dx + "日" + " " + hx + ":" + minx;
                            tvNotToday.setVisibility(View.VISIBLE);
                            tvNotToday.setText(startTime);
                        }
                        // tvDate was hidden at the start of the full-card path and is shown again
                        // only here, for non-small classes.
                        tvDate.setVisibility(View.VISIBLE);
                        tvDate.setText(item.getClassTypeDescriptionV1());
                        // CLASS_OPEN_US uses the international list with its own label prefix;
                        // every other non-small type uses the national list.
                        if (StringUtils.equals(item.getClassType(), "CLASS_OPEN_US")) {
                            List<String> knowledge = item.getCourseInfo().getInternationalKnowledge();
                            if (ListU.notEmpty(knowledge)) {
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("国际知识点：" + knowledge.get(0));
                            } else {
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }
                        } else {
                            List<String> knowledge = item.getCourseInfo().getNationalKnowledge();
                            if (ListU.notEmpty(knowledge)) {
                                mTvAiKnowledge.setVisibility(View.VISIBLE);
                                mTvAiKnowledge.setText("核心知识点：" + knowledge.get(0));
                            } else {
                                mTvAiKnowledge.setVisibility(View.GONE);
                            }
                        }
                    }
                    // The server status sets the badge area. An empty or null status hides the
                    // badge frame and the prepare link. updateCourseStatus, called after this, can
                    // still change the result based on the current time.
                    String status = item.getClassStatus();
                    if (StringUtils.isNotEmpty(status)) {
                        switch (status) {
                            case "CLASS_FINISHED":
                                flStartCourse.setVisibility(View.VISIBLE);
                                ivStartCourse.setVisibility(View.GONE);
                                ivFinishCourse.setVisibility(View.VISIBLE);
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvCourseOver.setVisibility(View.GONE);
                                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231578"));
                                break;
                            // The start image set here differs from the one showStartCourse uses,
                            // so the picture depends on whether the clock later falls inside the
                            // class window.
                            case "CLASS_STARTED":
                                flStartCourse.setVisibility(View.VISIBLE);
                                ivFinishCourse.setVisibility(View.GONE);
                                ivStartCourse.setVisibility(View.VISIBLE);
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvCourseOver.setVisibility(View.GONE);
                                ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231568"));
                                break;
                            case "CLASS_OVER":
                                flStartCourse.setVisibility(View.GONE);
                                ivFinishCourse.setVisibility(View.GONE);
                                ivStartCourse.setVisibility(View.GONE);
                                tvPrepareCourse.setVisibility(View.GONE);
                                tvCourseOver.setVisibility(View.VISIBLE);
                                break;
                            // Other statuses hide the badge frame. Small classes never show the
                            // prepare link; other classes show it only when
                            // CourseIntroRepository.getTypeCode returns -1.
                            default:
                                flStartCourse.setVisibility(View.GONE);
                                if (StringUtils.equals(item.getClassType(), "CLASS_SMALL_CN") || StringUtils.equals(item.getClassType(), "CLASS_SMALL_US")) {
                                    tvCourseOver.setVisibility(View.GONE);
                                    tvPrepareCourse.setVisibility(View.GONE);
                                } else {
                                    int typeCode = CourseIntroRepository.getTypeCode(item.getCourseInfo());
                                    //未预习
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
                    } else {
                        flStartCourse.setVisibility(View.GONE);
                        tvPrepareCourse.setVisibility(View.GONE);
                    }
                } else {
                    // Cover-only card for items missing teacher or course info; its rounded
                    // hierarchy has no overlay.
                    float radius = activity.getResources().getDimension(R.dimen.d12);
                    final GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                            .setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(radius))
                            .build();
                    ivCoverContent.setHierarchy(hierarchy);
                    // A foreshow without a cover URL shows no cover image.
                    if (item.isShowForeshow()) {
                        if (StringUtils.isNotEmpty(item.getCoverurl())) {
                            DraweeController controller = FrescoImageLoader.buildSizedController(item.getCoverurl(), width, height);
                            ivCoverContent.setController(controller);
                        } else {
                            // Clearing the controller also removes any cover a recycled holder
                            // still shows.
                            ivCoverContent.setController(null);
                        }
                        mIvCallTeacher.setVisibility(View.GONE);
                    } else {
                        DraweeController controller = FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, width, height);
                        ivCoverContent.setController(controller);
                        mIvCallTeacher.setVisibility(View.VISIBLE);
                    }
                    ivCoverContent.setAspectRatio(1.78f);
                    ivCoverContent.setVisibility(View.VISIBLE);
                    ivCourseCover.setVisibility(View.GONE);
                    llCourseContent.setVisibility(View.GONE);
                }
                // Runs for full and cover-only cards after the status switch, so the time-based
                // state set there takes precedence.
                if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                    updateCourseStatus(((MainGuideFamousCourseSchoolFragment) fragment).getSystemTime());
                } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                    updateCourseStatus(((MainIntelligentCourseNoThreeGroupFragment) fragment).getSystemTime());
                } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                    updateCourseStatus(((AdvanceIntelligentCourseFragment) fragment).getSystemTime());
                } else {
                    updateCourseStatus(((MainIntelligentCourseFragment) fragment).getSystemTime());
                }
            }
        }

        /**
         * Only full cards react to the clock, and nowTime must use the same unit as the item's
         * start and end times. Between start and end it shows the start badge. During the ten
         * seconds after the end it leaves the views unchanged and asks the fragment to reload.
         * Otherwise the status decides.
         */
        public void updateCourseStatus(long nowTime) {
            if (item.getTeacherInfo() != null && item.getCourseInfo() != null) {
                // With start S and end E: now = S shows nothing new (the comparison is strict),
                // and now = E - 1 shows the start badge. now = E and now = E + 9999 trigger the
                // reload, while now = E + 10000 falls to the status.
                if (nowTime > item.getStartTime() && nowTime < item.getEndTime()) {
                    showStartCourse();
                } else if (nowTime >= item.getEndTime() && nowTime < item.getEndTime() + 10000) {
                    // Within ten seconds after the class ends, let the fragment refresh its course list
                    if (fragment instanceof MainGuideFamousCourseSchoolFragment) {
                        ((MainGuideFamousCourseSchoolFragment) fragment).refreshCourseList();
                    } else if (fragment instanceof MainIntelligentCourseNoThreeGroupFragment) {
                        ((MainIntelligentCourseNoThreeGroupFragment) fragment).refreshCourseList();
                    } else if (fragment instanceof AdvanceIntelligentCourseFragment) {
                        ((AdvanceIntelligentCourseFragment) fragment).getFamousClassData();
                    } else {
                        ((MainIntelligentCourseFragment) fragment).getFamousClassData();
                    }
                } else {
                    // CLASS_STARTED has no case here, so outside the class window it falls to
                    // default and hides the badge frame that bindItem may have just shown.
                    String status = item.getClassStatus();
                    if (StringUtils.isNotEmpty(status)) {
                        switch (status) {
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
                // Cover-only cards never show the badge frame.
                flStartCourse.setVisibility(View.GONE);
            }
        }

        /**
         * Among the status views, only the over label remains visible.
         */
        private void showCourseOver() {
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.VISIBLE);
        }

        /**
         * Shows the start image inside the badge frame and hides the finish image, the prepare
         * link and the over label.
         */
        private void showStartCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231807"));
        }

        /**
         * Uses the same finish image URI as the CLASS_FINISHED case in bindItem, so both paths
         * draw the same badge.
         */
        private void showFinishedCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/2131231578"));
        }
    }
}
