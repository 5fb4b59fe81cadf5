/*
 * Fills a recycling view pager with one card per today's task course. updateCourses copies the
 * courses and stores the tab title, and onBindViewHolder then draws each page in one of four ways.
 * A missing entry or a failed request gets the default image. An all-courses-finished entry gets
 * the no-more-courses image and the new-course block. A normal course gets its cover, title, tag
 * line, finished banner and a click that reaches the listener. Every card's clicks are throttled
 * to one per second.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.StudentApplication;
import com.alvodex.stu.model.TaskCourse;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;
import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseHelper;
import app.util.StudentInfoHelper;
import app.util.Logger;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTodayTaskPagerRecycleAdapterKg extends RecyclePagerAdapter<MainTodayTaskPagerRecycleAdapterKg.ViewHolder> {

    public Activity activity;
    public List<TaskCourse> courses;
    public OnCourseClickListener listener;
    /**
     * Holds the category passed with the last updateCourses. Only the value 今日任务 makes the
     * description line visible.
     */
    public String tabTitle;

    public MainTodayTaskPagerRecycleAdapterKg(Activity activity) {
        this.activity = activity;
        courses = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so the argument must not be null. The tab
     * title is stored before notifyDataSetChanged redraws the pages.
     */
    public void updateCourses(List<TaskCourse> courses, String category) {
        this.courses.clear();
        this.courses.addAll(courses);
        tabTitle = category;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View mainView = LayoutInflater.from(activity).inflate(R.layout.item_main_course_taday_task_kg,parent,false);
        return new ViewHolder(mainView);
    }

    private void bindLearnClick(ViewHolder holder) {
        // throttleFirst passes the first click and drops any others for the next 1000 ms, so a
        // fast double tap counts once.
        RxView.clicks(holder.cvCourseTodayTaskLearnKg)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {

                }, Logger::reportThrowable);
    }

    /**
     * Must be set before a normal course card is clicked, because that click calls the listener
     * without a null check.
     */
    public void setOnCourseClickListener(OnCourseClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        TaskCourse course = courses.get(position);
        // The integer division runs first and drops the remainder. A 1080 px screen gives 108 * 9
        // = 972, and so does a 1089 px screen.
        int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int imageHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);

        // resetOptionalViews hides this description again in the failed, all-finished and null
        // cases, so only a normal course card keeps it.
        if (StringUtils.equals(tabTitle, "今日任务")) {
            holder.tvCourseDes.setVisibility(View.VISIBLE);
            holder.tvCourseDes.setText(tabTitle);
        } else {
            holder.tvCourseDes.setVisibility(View.GONE);
        }
        // Hidden on every bind and shown again only in the all-finished case, so a recycled page
        // does not keep the new-course block.
        holder.llNewCourse.setVisibility(View.GONE);

        // A null entry gets the default image and its optional views are reset.
        if (course != null) {
            // A failed request gets the same default image and reset views as a null entry.
            if (course.isRequestFail()) {
                // 空课程
                applyPlaceholder(holder, false);
                resetOptionalViews(holder);
                bindLearnClick(holder);

            } else if (course.isAllCourseFinish()) {
                // 选课完成
                applyPlaceholder(holder, true);
                resetOptionalViews(holder);
                bindLearnClick(holder);
                holder.llNewCourse.setVisibility(View.VISIBLE);

            } else {
                // 正常课程
                // 加载封面
                String coverPath = course.getCover();
                if (StringUtils.isNotEmpty(coverPath)) {
                    // The cover URL joins the server host, a path from string resources, the cover
                    // path, and the access token as a query parameter.
                    String cover = StudentApplication.getAppConfig().getServerHost()
                            + activity.getString(R.string.student_data_data)
                            + coverPath + "?access=" + StudentApplication.getAccessToken();
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                            .setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                            .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                            .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                            .build();
                    holder.svCourseTodayTaskLearn.setHierarchy(hierarchy);
                    holder.svCourseTodayTaskLearn.setController(FrescoImageLoader.buildSizedController(cover, imageWidth, imageHeight));
                    // applyPlaceholder sets the same 1.85 ratio, so default and loaded images give
                    // the card the same height.
                    holder.svCourseTodayTaskLearn.setAspectRatio(1.85f);
                } else {
                    applyPlaceholder(holder, false);
                }

                // 显示课程标题
                String courseTitle = course.getCourseName();
                if (StringUtils.isNotEmpty(courseTitle)) {
                    holder.tvCourseTodayTaskTitle.setVisibility(View.VISIBLE);
                    holder.tvCourseTodayTaskTitle.setText(courseTitle);
                } else {
                    // INVISIBLE rather than GONE keeps the title's space, so cards with and
                    // without a title share one layout.
                    holder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
                }

                // 显示标签
                String type = course.getTypeV2();
                String level = course.getDifficulty();

                if (StringUtils.isNotEmpty(type)) {
                    holder.tvCourseTodayTaskTypeContent.setVisibility(View.VISIBLE);
                    if (StringUtils.isNotEmpty(level)) {
                        // Underscores in the difficulty become spaces, and the result follows the
                        // type name after one space. For example, a level of A_1 is shown as "A
                        // 1".
                        String later = StringUtils.replace(level, "_", " ");
                        // The type is uppercased before the lookup, so the lookup gets the same
                        // key whatever the case of the stored type.
                        holder.tvCourseTodayTaskTypeContent.setText(String.valueOf(CourseHelper.getTypeName(type.toUpperCase(), false) + " " + later));
                    } else {
                        holder.tvCourseTodayTaskTypeContent.setText(CourseHelper.getTypeName(type.toUpperCase(), false));
                    }
                } else {
                    holder.tvCourseTodayTaskTypeContent.setVisibility(View.INVISIBLE);
                }

                // 已完成课程
                if (course.isFinished()) {
                    // The finished banner shows the current student's display name, not a value
                    // from the course.
                    holder.rlFinishCourse.setVisibility(View.VISIBLE);
                    holder.tvUserName.setText(StudentInfoHelper.getDisplayName());
                } else {
                    holder.rlFinishCourse.setVisibility(View.GONE);
                }

                // Only this branch forwards clicks to the listener, and it passes the course
                // captured by this bind.
                RxView.clicks(holder.cvCourseTodayTaskLearnKg)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(v -> {
                            listener.onCourseClick(course);
                        }, Logger::reportThrowable)
                ;
            }
        } else {
            applyPlaceholder(holder, false);
            resetOptionalViews(holder);
            bindLearnClick(holder);
        }
    }

    /**
     * Rebuilds the hierarchy and loads a local drawable instead of a network cover. isAllFinished
     * true selects the no-more-new-courses picture and false selects the default course picture,
     * at the same size and ratio as a loaded cover.
     */
    private void applyPlaceholder(ViewHolder holder, boolean isAllFinished) {
        int imageWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int imageHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        holder.svCourseTodayTaskLearn.setHierarchy(hierarchy);
        holder.svCourseTodayTaskLearn.setController(FrescoImageLoader.buildResourceController(isAllFinished ? R.drawable.bg_task_course_no_more_new : R.drawable.bg_default_course, imageWidth, imageHeight));
        holder.svCourseTodayTaskLearn.setAspectRatio(1.85f);
    }

    /**
     * Used for non-normal cards. The title and tag keep their space as INVISIBLE, while the
     * finished banner and description are removed with GONE.
     */
    private void resetOptionalViews(ViewHolder holder) {
        holder.rlFinishCourse.setVisibility(View.GONE);
        holder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
        holder.tvCourseTodayTaskTypeContent.setVisibility(View.INVISIBLE);
        holder.tvCourseDes.setVisibility(View.GONE);
    }

    /**
     * Card holder whose fields ButterKnife.bind fills from the pager item layout through the
     * matching view-binding class.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.sdv_today_task)
        public SimpleDraweeView svCourseTodayTaskLearn;
        @BindView(R.id.tv_task_course_title)
        public TextView tvCourseTodayTaskTitle;
        @BindView(R.id.tv_today_task_type)
        public TextView tvCourseTodayTaskTypeContent;
        @BindView(R.id.tv_course_des)
        public TextView tvCourseDes;
        @BindView(R.id.tv_user_name)
        public TextView tvUserName;
        @BindView(R.id.rl_finish_course)
        public RelativeLayout rlFinishCourse;
        @BindView(R.id.ll_new_course)
        public LinearLayout llNewCourse;
        @BindView(R.id.cv_course_today_task_learn_kg)
        public CardView cvCourseTodayTaskLearnKg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    /**
     * Receives the TaskCourse of a normal course card when that card is clicked.
     */
    public interface OnCourseClickListener {
        void onCourseClick(TaskCourse course);
    }
}
