/*
 * Shows class schedule items as pager pages through the RecyclePagerAdapter view-holder pattern.
 * setItems copies the list and refreshes, onCreateViewHolder inflates item_famous_my_new_class,
 * and onBindViewHolder has the ViewHolder fill the page, then hooks throttled clicks to the shared
 * ClassClickListener. A page shows a plain message when showPro is set, a single cover image when
 * teacher or course info is missing, and otherwise full course details with a date line and a
 * status overlay. The overlay is first set from the item's classStatus string, then set again by
 * updateByTime from the hosting fragment's system time. The fragment passed in must be an
 * IntelligentCourseFragment, because the holders cast it.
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
import com.alvodex.stu.ui.fragment.IntelligentCourseFragment;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.DateUtils2;
import app.util.FrescoImageLoader;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

public class FamousClassMyNewAdapter extends RecyclePagerAdapter<FamousClassMyNewAdapter.ViewHolder> {
    /**
     * Taken from the fragment once in the constructor; it supplies the inflater context and the
     * resources used in bind.
     */
    public Activity activity;
    /**
     * The adapter's own list, never null; setItems replaces its contents, not the reference, so
     * later changes to the caller's list do not reach the pages.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;
    /**
     * May be null; both click handlers check it before calling.
     */
    public FamousClassForeignAdapter.ClassClickListener listener;
    /**
     * Handed to every holder, which casts it to IntelligentCourseFragment to read the system time
     * and to ask for a data reload.
     */
    public final Fragment fragment;

    public FamousClassMyNewAdapter(Fragment fragment){
        activity = fragment.getActivity();
        this.fragment = fragment;
        items = new ArrayList<>();
    }

    public void setListener(FamousClassForeignAdapter.ClassClickListener listener) {
        this.listener = listener;
    }

    /**
     * A null argument throws from addAll, while an empty list clears every page.
     */
    public void setItems(List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent,int viewType) {
        // The parent is passed so layout params come from it, but attachToRoot is false because
        // the pager adds the view itself.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_famous_my_new_class, parent, false);
        return new ViewHolder(view,fragment);
    }

    @Override
    public int getItemCount() {
        // items is never null here, so this returns its size, and 0 when it is empty.
        return ListU.isEmpty(items) ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // The page is filled before the click streams are wired, so the visibility check on
        // tvPrepareCourse sees the state that bind set.
        holder.bind(items.get(position), position,activity);
        // throttleFirst lets only the first click in each 1000 ms window through, so a quick
        // double tap opens the item once; errors go to Logger.reportThrowable.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    // The item is read again by position when the click arrives, and message-only
                    // pages ignore taps.
                    if (!items.get(position).isShowPro()){
                        if (null != listener) {
                            listener.onItemClick(items.get(position));
                        }
                    }
                }, Logger::reportThrowable);
        RxView.clicks(holder.tvPrepareCourse)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(aVoid -> {
                    if (!items.get(position).isShowPro()){
                        // The prepare button is visible only after bind's default-status branch
                        // finds a type code of -1, so this check keeps the click tied to that
                        // state.
                        if (null != listener && holder.tvPrepareCourse.getVisibility() == View.VISIBLE) {
                            listener.onPrepareCourseClick(items.get(position));
                        }
                    }
                }, Logger::reportThrowable);
    }

    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.rlPro)
        public RelativeLayout rlPro;
        @BindView(R.id.tvPro)
        public TextView tvPro;
        //内容
        @BindView(R.id.rlContent)
        public RelativeLayout rlContent;
        //课程描述
        @BindView(R.id.tv_class_title)
        public TextView tvClassTittle;
        @BindView(R.id.tv_not_today)
        public TextView tvNotToday;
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
        // 已结束
        @BindView(R.id.tv_course_over)
        public TextView tvCourseOver;
        @BindView(R.id.iv_course_cover)
        public SimpleDraweeView ivCourseCover;
        @BindView(R.id.ll_course_content)
        public ViewGroup llCourseContent;
        // 封面上方的状态层：正在上课 / 已结束
        @BindView(R.id.fl_start_course)
        public FrameLayout flStartCourse;
        @BindView(R.id.iv_start_course)
        public SimpleDraweeView ivStartCourse;
        @BindView(R.id.iv_finish_course)
        public SimpleDraweeView ivFinishCourse;
        @BindView(R.id.iv_cover_content)
        public SimpleDraweeView ivCoverContent;

        /**
         * The last bound item; updateByTime reads it, so bind must run before any updateByTime
         * call.
         */
        public FamousClassBean.ClassSchedule.ClassScheduleItem item;

        public final Fragment fragment;

        public ViewHolder(View itemView,Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            // The @BindView fields stay null until this call fills them from itemView.
            ButterKnife.bind(this, itemView);
        }
        @SuppressLint("SetTextI18n")
        public void bind(FamousClassBean.ClassSchedule.ClassScheduleItem item, int position,Activity activity) {
            // Integer division happens first, giving 90% of the screen width rounded down to a
            // multiple of 9; a width of 1085 gives 108 * 9 = 972 and a height of 486, a 2:1
            // request size.
            int screenWidth = StudentApplication.getScreenWidth() / 10 * 9;
            int screenHeight = screenWidth / 2;
            this.item = item;
            // Message-only page: just the message is updated, so the hidden content views keep
            // whatever an earlier bind left in them.
            if (item.isShowPro()){
                rlContent.setVisibility(View.GONE);
                rlPro.setVisibility(View.VISIBLE);
                tvPro.setText(item.getMsgPro());
            }else {
                rlContent.setVisibility(View.VISIBLE);
                rlPro.setVisibility(View.GONE);
                // Without teacher or course info, only one rounded cover image is shown and the
                // detail views are hidden.
                if (item.getTeacherInfo() == null || item.getCourseInfo() == null){
                    // A new hierarchy is built on every bind, with a 300 ms fade and corners of
                    // radius d12.
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources()).setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                            .build();
                    ivCoverContent.setHierarchy(hierarchy);
                    if (item.isShowForeshow()){
                        if (StringUtils.isNotEmpty(item.getCoverurl())) {
                            ivCoverContent.setController(FrescoImageLoader.buildSizedController(item.getCoverurl(), screenWidth, screenHeight));
                        } else {
                            // Clearing the controller removes any image left on a recycled page
                            // that has no cover url.
                            ivCoverContent.setController(null);
                        }
                    } else {
                        ivCoverContent.setController(FrescoImageLoader.buildResourceController(R.drawable.image_course_on_the_way_default, screenWidth, screenHeight));
                    }
                    // Ratio 2 matches the 2:1 size requested from the loaders above.
                    ivCoverContent.setAspectRatio(2f);
                    ivCoverContent.setVisibility(View.VISIBLE);
                    ivCourseCover.setVisibility(View.GONE);
                    llCourseContent.setVisibility(View.GONE);
                }else {
                    ivCoverContent.setVisibility(View.GONE);
                    ivCourseCover.setVisibility(View.VISIBLE);
                    llCourseContent.setVisibility(View.VISIBLE);
                    tvClassTittle.setText(item.getCourseInfo().getCourseName());
                    // Prefixes the teacher's name with a lecturer label.
                    tvTeacherName.setText("主讲：" + item.getTeacherInfo().getRealName());
                    String avatarUrl = item.getTeacherInfo().getAvatars();
                    sdvAvatar.setImageURI(Uri.parse(StringUtils.isNotEmpty(avatarUrl) ? avatarUrl : "res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.avatar_nobody));
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources()).setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                            .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner_famous))
                            .build();
                    ivCourseCover.setHierarchy(hierarchy);
                    // The server host is joined directly to the fixed path and the cover value, so
                    // the host needs its trailing slash.
                    ivCourseCover.setController(FrescoImageLoader.buildSizedController(StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover(), screenWidth, screenHeight));
                    // The view's ratio of 1.85 differs from the 2:1 size requested from the
                    // loader.
                    ivCourseCover.setAspectRatio(1.85f);

                    // Only the first tag is shown; a null or empty list, or an empty first tag,
                    // hides the label.
                    List<String> tagSummarys = item.getTeacherInfo().getTagSummary();
                    if (ListU.notEmpty(tagSummarys) && StringUtils.isNotEmpty(tagSummarys.get(0))) {
                        tvTag1.setVisibility(View.VISIBLE);
                        tvTag1.setText(tagSummarys.get(0));
                    } else {
                        tvTag1.setVisibility(View.GONE);
                    }
                    // "Today" is decided by comparing yyyy-MM-dd strings in Joda's default time
                    // zone, so two times on the same calendar day match whatever their hours.
                    String nowDate = new DateTime(((IntelligentCourseFragment) fragment).getSystemTime()).toString("yyyy-MM-dd");
                    DateTime startTime = new DateTime(item.getStartTime());
                    if (StringUtils.equals(nowDate, startTime.toString("yyyy-MM-dd"))) {
                        tvWeek.setText(DateUtils2.getWeekText(startTime.toString("yyyy-MM-dd HH:mm:ss")));
                        tvDate.setText("名师课");
                        tvNotToday.setVisibility(View.GONE);
                    } else {
                        final DateTime startTime1 = new DateTime(item.getStartTime());
                        String startWeekDay = "";
                        // Joda numbers days 1 for Monday through 7 for Sunday; any other value
                        // leaves the weekday text empty.
                        switch (startTime1.getDayOfWeek()) {
                            case 1:
                                startWeekDay = "周一";
                                break;
                            case 2:
                                startWeekDay = "周二";
                                break;
                            case 3:
                                startWeekDay = "周三";
                                break;
                            case 4:
                                startWeekDay = "周四";
                                break;
                            case 5:
                                startWeekDay = "周五";
                                break;
                            case 6:
                                startWeekDay = "周六";
                                break;
                            case 7:
                                startWeekDay = "周日";
                                break;
                            default:
                                break;
                        }
                        tvWeek.setText(startWeekDay);
                        tvDate.setText("名师串讲课");
                        tvNotToday.setVisibility(View.VISIBLE);
                        // Each part below 10 gets a leading zero by hand, so hour 9 and minute 5
                        // print as "09:05", while values of 10 and above print unchanged.
                        tvNotToday.setText((startTime1.getMonthOfYear() < 10 ? ("0" + startTime1.getMonthOfYear()) : startTime1.getMonthOfYear()) + "月"
                                + (startTime1.getDayOfMonth() < 10 ? ("0" + startTime1.getDayOfMonth()) : startTime1.getDayOfMonth()) + "日" + " "
                                + (startTime1.getHourOfDay() < 10 ? ("0" + startTime1.getHourOfDay()) : startTime1.getHourOfDay()) + ":"
                                + (startTime1.getMinuteOfHour() < 10 ? ("0" + startTime1.getMinuteOfHour()) : startTime1.getMinuteOfHour()));
                    }
                    // CLASS_STARTED and CLASS_FINISHED show the overlay frame with a live or a
                    // finished image, CLASS_OVER shows the over text, and any other non-empty
                    // status may show the prepare link.
                    String classStatus = item.getClassStatus();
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
                                ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.bg_course_end_player));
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
                                // The prepare link appears only when CourseHelper gives a type
                                // code of -1.
                                if (CourseHelper.getTypeCode(item.getCourseInfo()) == -1) {
                                    tvPrepareCourse.setVisibility(View.VISIBLE);
                                    tvPrepareCourse.setText("预习本课 >");
                                    tvCourseOver.setVisibility(View.GONE);
                                } else {
                                    tvPrepareCourse.setVisibility(View.GONE);
                                    tvCourseOver.setVisibility(View.GONE);
                                }
                                break;
                        }
                    } else {
                        // With no status, tvCourseOver keeps its earlier visibility here;
                        // updateByTime below may still change it.
                        flStartCourse.setVisibility(View.GONE);
                        tvPrepareCourse.setVisibility(View.GONE);
                    }
                }
                // Runs for both content branches after the status switch, so a time-based state
                // replaces the overlay chosen from classStatus.
                updateByTime(((IntelligentCourseFragment) fragment).getSystemTime());
            }

        }

        /**
         * nowDate is compared in the same units as the item's start and end times. Strictly
         * between start and end, the live overlay shows. From the end up to 10 000 units past it,
         * the fragment is asked to reload and the views are left alone; with an end of 1 000 000,
         * values from 1 000 000 to 1 009 999 trigger the reload. Any other time falls back to
         * classStatus.
         */
        public void updateByTime(long nowDate) {

            // Cover-only pages never show the overlay.
            if (item.getTeacherInfo() == null || item.getCourseInfo() == null){
                flStartCourse.setVisibility(View.GONE);
            }else {
                if (nowDate > item.getStartTime() && nowDate < item.getEndTime()) {
                    showLiveCourse();
                }  else if (nowDate >= item.getEndTime() && nowDate < item.getEndTime() + 10 * 1000) {
                    ((IntelligentCourseFragment) fragment).getFamousClassData();
                } else {
                    // A null status is mapped to "" because switching on a null String throws a
                    // NullPointerException.
                    switch (StringUtils.isNotEmpty(item.getClassStatus())?item.getClassStatus():"") {
                        case "CLASS_OVER":
                            showOverCourse();
                            break;
                        case "CLASS_FINISHED":
                            showFinishedCourse();
                            break;
                        default:
                            // This also hides the overlay for CLASS_STARTED outside the live
                            // window, undoing what bind set.
                            flStartCourse.setVisibility(View.GONE);
                            tvCourseOver.setVisibility(View.GONE);
                            break;
                    }
                }
            }
        }
        /**
         * The overlay frame shows the finished image and hides the start image, the prepare link
         * and the over text.
         */
        private void showFinishedCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.GONE);
            ivFinishCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.bg_course_end_player));
        }

        /**
         * The live state shows the listen icon and hides the finished image and both text labels.
         */
        private void showLiveCourse() {
            flStartCourse.setVisibility(View.VISIBLE);
            ivFinishCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.GONE);
            ivStartCourse.setVisibility(View.VISIBLE);
            ivStartCourse.setImageURI(Uri.parse("res://" + ivStartCourse.getContext().getPackageName() + "/" + R.drawable.icon_famous_class_listen));
        }

        /**
         * The start and finish images are not touched here; only the frame, the prepare link and
         * the over text change.
         */
        private void showOverCourse() {
            flStartCourse.setVisibility(View.GONE);
            tvPrepareCourse.setVisibility(View.GONE);
            tvCourseOver.setVisibility(View.VISIBLE);
        }
    }
}
