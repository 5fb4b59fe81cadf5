/*
 * Shows today's task courses as swipeable pages, one card per TaskCourse, inside a recycling
 * pager. updateCourses replaces the adapter's list and triggers a rebind. onBindViewHolder then
 * picks a layout for each card (failed request or null entry, learn-more, all finished, or a
 * normal course), and the private helpers set the cover, hide status views and install click
 * handling. Because holders are reused across pages, every branch must set the visibility of each
 * view it relies on. Taps reach the host through CourseActionListener; card and practice taps call
 * it without a null check, so setListener must run before those cards can be tapped.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.app.Activity;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import app.util.FrescoImageLoader;
import app.util.Logger;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Extends the third-party recycling pager adapter, which gets holders from onCreateViewHolder and
 * reuses them through onBindViewHolder.
 */
public class MainTodayTaskPagerRecycleAdapter extends RecyclePagerAdapter<MainTodayTaskPagerRecycleAdapter.ViewHolder> {

    /**
     * The adapter owns this list: updateCourses copies entries into it, so later changes to the
     * caller's list do not appear here. Entries may be null, and a null entry is drawn as a
     * placeholder card.
     */
    public List<TaskCourse> courses;

    /**
     * Used on every bind for inflating the layout and reading resources, strings and dimensions.
     */
    public Activity activity;

    /**
     * When true, ordinary course cards show a numbered task label; recommended and purchasing
     * courses never do.
     */
    public boolean showTaskNumber;

    /**
     * Receives card, practice and learn-more taps; only the learn-more path checks it for null.
     */
    public CourseActionListener listener;

    public String label;

    public MainTodayTaskPagerRecycleAdapter(Activity activity) {
        this.activity = activity;
        showTaskNumber = false;
        courses = new ArrayList<>();
    }

    /**
     * Replaces the whole list rather than merging, then asks the pager to rebind. A null list
     * makes addAll throw after the old entries are already cleared. Duplicate entries are kept and
     * shown twice.
     */
    public void updateCourses(List<TaskCourse> courses, String label, boolean showTaskNumber) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.label = label;
        this.showTaskNumber = showTaskNumber;
        notifyDataSetChanged();
    }

    /**
     * Inflates with attachToRoot false because the pager adds the page view to parent itself.
     */
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View v = LayoutInflater.from(activity).inflate(R.layout.item_main_course_taday_task, parent, false);
        return new ViewHolder(v);
    }

    public void setListener(CourseActionListener listener) {
        this.listener = listener;
    }

    /**
     * Returns 0 when ListU.isEmpty reports the list empty, otherwise its size.
     */
    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    /**
     * Chooses the card state in a fixed order: null entry, failed request, learn-more, all
     * finished, then normal course. A course flagged both failed and learn-more is drawn as
     * failed.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int i) {
        final TaskCourse taskCourse = courses.get(i);
        // The division runs first, so a 1085 px screen gives 108 * 9 = 972, the same as a 1080 px
        // screen.
        int dstWidth = StudentApplication.getScreenWidth() / 10 * 9;
        // Target decode height for the cover; the on-screen height is set separately through the
        // aspect ratio.
        int dstHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        // Reset first because a recycled holder may still show these from another page; only the
        // learn-more and all-finished branches turn them back on.
        viewHolder.tvLearnMore.setVisibility(View.GONE);
        viewHolder.llNewCourse.setVisibility(View.GONE);
        if (taskCourse != null) {
            // A failed request gets the same treatment as a null entry: default cover, all status
            // hidden, and a click handler that does nothing.
            if (taskCourse.isRequestFail()) {
                showCoverPlaceholder(viewHolder, false);
                hideAllStatus(viewHolder);
                // Installing a new click subscription keeps a reused card from still reporting the
                // course it showed before.
                bindNoopClick(viewHolder);
                viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
            } else if (taskCourse.isShowLearnMore()) {
                showLearnMore(viewHolder, taskCourse);
            } else if (taskCourse.isAllCourseFinish()) {
                showCoverPlaceholder(viewHolder, true);
                hideAllStatus(viewHolder);
                bindNoopClick(viewHolder);
                viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
                viewHolder.llNewCourse.setVisibility(View.VISIBLE);
            } else {
                String coverUrl = taskCourse.getCover();
                if (StringUtils.isNotEmpty(coverUrl)) {
                    // The cover URL is built from the server host, a path from string resources,
                    // the cover path, and the session token as the access query parameter.
                    String postSuffix = StudentApplication.getServerInfo().getServerHost() +
                            activity.getString(R.string.student_data_data) + coverUrl +
                            "?access=" + StudentApplication.getToken();
                    // A new hierarchy on each bind: rounded corners, a corner overlay, and the
                    // no-course placeholder shown until the download finishes.
                    GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                            .setFadeDuration(300)
                            .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                            .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                            .setPlaceholderImage(
                                    activity.getResources().getDrawable(R.drawable.course_default_no_course),
                                    ScalingUtils.ScaleType.CENTER_CROP)
                            .build();
                    viewHolder.svCourseTodayTaskLearn.setHierarchy(hierarchy);
                    // The controller gets the decode size worked out at the top of the method.
                    viewHolder.svCourseTodayTaskLearn.setController(FrescoImageLoader.buildSizedController(postSuffix, dstWidth, dstHeight));
                    // Height follows width: a 972 px wide cover is about 525 px tall (972 / 1.85).
                    viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85f);
                } else {
                    showCoverPlaceholder(viewHolder, false);
                }
                // 课程标题
                String courseName = taskCourse.getCourseName();
                // INVISIBLE rather than GONE keeps the title's space, so a card without a name
                // keeps the same layout.
                if (StringUtils.isNotEmpty(courseName)) {
                    viewHolder.tvCourseTodayTaskTitle.setVisibility(View.VISIBLE);
                    viewHolder.tvCourseTodayTaskTitle.setText(courseName);
                } else {
                    viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
                }
                // 国标知识点
                String nationalKnowledge = taskCourse.getNationalKnowledge();
                // An empty value hides the view, so the text set on the next line is never seen
                // then; for a null value that text would end in the word null.
                viewHolder.tvCourseTodayTaskKnowledge.setVisibility(StringUtils.isEmpty(nationalKnowledge) ? View.GONE : View.VISIBLE);
                viewHolder.tvCourseTodayTaskKnowledge.setText(String.valueOf(activity.getString(R.string.main_knowledge) + nationalKnowledge));
                // 国际知识点
                String internationalKnowledge = taskCourse.getInternationalKnowledge();
                // Hidden on every normal card, although its text is still filled in.
                viewHolder.tvCourseTodayTaskInternationalKnowledge.setVisibility(View.GONE);
                viewHolder.tvCourseTodayTaskInternationalKnowledge.setText(String.valueOf(activity.getString(R.string.main_international_knowledge) + internationalKnowledge));
                // 课程类型
                String courseType = CourseHelper.getCourseTypeV22(taskCourse);
                // An empty type leaves the view INVISIBLE, so it still holds its place in the row.
                viewHolder.tvCourseTodayTaskTypeContent.setVisibility(StringUtils.isNotEmpty(courseType) ? View.VISIBLE : View.INVISIBLE);
                viewHolder.tvCourseTodayTaskTypeContent.setText(String.valueOf(CourseHelper.getCourseTypeLabel(courseType, false)));
                // 复习课Type标签
                if (StringUtils.equals(taskCourse.getOrigin(), "REVIEW")) {
                    // Only an origin of exactly REVIEW shows the type badge; a finished course
                    // with a grade may change this again in updateCourseTypeBadge.
                    viewHolder.llType.setVisibility(View.VISIBLE);
                    viewHolder.ivCourseType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                }
                // 任务课
                if (taskCourse.isTodayTaskCoursesRecommend()) {
                    // Recommended and purchasing courses never get a number, even when
                    // showTaskNumber is on.
                    viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
                } else if (taskCourse.isCoursePurchasing()) {
                    viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
                } else if (showTaskNumber) {
                    viewHolder.tvTaskCourseToday.setVisibility(View.VISIBLE);
                    // The number comes from the page position, so the first page reads 任务1 and the
                    // third 任务3.
                    viewHolder.tvTaskCourseToday.setText(String.valueOf("任务" + (i + 1)));
                } else {
                    viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
                }
                // 教材标签
                if (taskCourse.isFlagNotes()) {
                    // The notes flag drives this label and also decides whether a qualified course
                    // must finish its notes practice before its grade is shown.
                    viewHolder.rlTaskLabel.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.rlTaskLabel.setVisibility(View.GONE);
                }
                // Qualified with notes done, or without notes, shows the finished panel. Qualified
                // with notes pending shows the not-finished panel with a practice button. Not
                // qualified shows the not-finished panel without it. Unfinished courses show
                // neither.
                if (taskCourse.isFinished()) {
                    final String grade = taskCourse.getMark();
                    if (taskCourse.isFlagQualified()) {
                        // 达标
                        if (!taskCourse.isFlagNotes() || (taskCourse.isFlagNotes() && taskCourse.isFinishedNotes())) { // 非教材或者教材且完成了，显示成绩
                            // The two panels are set as a pair in each branch, so a recycled card
                            // never shows both.
                            viewHolder.rlFinishCourse.setVisibility(View.VISIBLE);
                            viewHolder.rlNotFinishCourse.setVisibility(View.GONE);
                            // rlFinishCourse 处理成绩展示逻辑
                            if (StringUtils.isNotEmpty(grade)) {
                                // With isNoPractice false and isFinished true, each grade picks
                                // its finished image; any grade other than A_PLUS, A, B and C gets
                                // the d image.
                                showPracticeResult(viewHolder, grade, false, true);
                                updateCourseTypeBadge(viewHolder, taskCourse, grade);
                            }
                        } else { // 教材且未完成教材练习，显示 去练习
                            viewHolder.rlNotFinishCourse.setVisibility(View.VISIBLE);
                            viewHolder.rlFinishCourse.setVisibility(View.GONE);
                            viewHolder.tvGoToPractice.setVisibility(View.VISIBLE);
                            if (StringUtils.isNotEmpty(grade)) {
                                // isNoPractice true fills the not-finished panel's two texts and
                                // its not-practiced image for the grade.
                                showPracticeResult(viewHolder, grade, true, true);
                                updateCourseTypeBadge(viewHolder, taskCourse, grade);
                            }
                            // The practice click is bound whether or not a grade exists.
                            RxView.clicks(viewHolder.tvGoToPractice)
                                    .throttleFirst(1000, TimeUnit.MILLISECONDS)
                                    .subscribe(v -> listener.onPracticeClick(taskCourse)
                                            , Logger::reportThrowable);
                        }
                    } else {
                        // 未达标
                        viewHolder.rlNotFinishCourse.setVisibility(View.VISIBLE);
                        viewHolder.rlFinishCourse.setVisibility(View.GONE);
                        // defaultString turns a null grade into an empty string, so the text then
                        // ends with the prefix alone; grade C gives the prefix followed by C.
                        viewHolder.tvNoFinishResult.setText(String.valueOf("本课未达标，当前成绩" + StringUtils.defaultString(grade)));
                        viewHolder.tvDescResult.setText("再学一次吧，让知识点掌握得更好！");
                        viewHolder.tvGoToPractice.setVisibility(View.GONE);
                        if (StringUtils.isNotEmpty(grade)) {
                            // With both flags false, grade C and unlisted grades set the
                            // not-finished image, while A_PLUS, A and B set only the finished
                            // image.
                            showPracticeResult(viewHolder, grade, false, false);
                            updateCourseTypeBadge(viewHolder, taskCourse, grade);
                        }
                    }
                } else {
                    // Unfinished courses show no result panel.
                    viewHolder.rlFinishCourse.setVisibility(View.GONE);
                    viewHolder.rlNotFinishCourse.setVisibility(View.GONE);
                }
                // The whole card opens the course. throttleFirst passes the first tap and drops
                // any further taps within the next second.
                RxView.clicks(viewHolder.cvCourseTodayTaskLearn)
                        .throttleFirst(1000, TimeUnit.MILLISECONDS)
                        .subscribe(v -> listener.onCourseClick(taskCourse),
                                Logger::reportThrowable);
            }
        } else {
            // A null entry is treated like a failed request.
            showCoverPlaceholder(viewHolder, false);
            hideAllStatus(viewHolder);
            bindNoopClick(viewHolder);
            viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Hides the result panels, labels, knowledge texts and type text. It leaves tvLearnMore,
     * llNewCourse, the title and the cover alone, which is why callers set those themselves.
     */
    private void hideAllStatus(MainTodayTaskPagerRecycleAdapter.ViewHolder viewHolder) {
        viewHolder.rlFinishCourse.setVisibility(View.GONE);
        viewHolder.tvCourseTodayTaskTypeContent.setVisibility(View.INVISIBLE);
        viewHolder.rlTaskLabel.setVisibility(View.GONE);
        viewHolder.llType.setVisibility(View.GONE);
        viewHolder.tvCourseTodayTaskKnowledge.setVisibility(View.GONE);
        viewHolder.tvCourseTodayTaskInternationalKnowledge.setVisibility(View.GONE);
        viewHolder.rlNotFinishCourse.setVisibility(View.GONE);
        viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
    }

    /**
     * Subscribes a handler that ignores taps, so the card stops forwarding clicks from an earlier
     * bind; errors still go to Logger.reportThrowable.
     */
    private void bindNoopClick(MainTodayTaskPagerRecycleAdapter.ViewHolder viewHolder) {
        RxView.clicks(viewHolder.cvCourseTodayTaskLearn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                }, Logger::reportThrowable);
    }

    /**
     * Shows a fixed learn-more image from resources, with the same size and corner styling as a
     * course cover, and routes card taps to onLearnMoreClick. hideAllStatus runs after the title
     * and learn-more text are set and changes neither.
     */
    private void showLearnMore(MainTodayTaskPagerRecycleAdapter.ViewHolder viewHolder, TaskCourse taskCourse) {
        int dstWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int dstHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.bg_learn_more), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        viewHolder.svCourseTodayTaskLearn.setHierarchy(hierarchy);
        viewHolder.svCourseTodayTaskLearn.setController(FrescoImageLoader.buildResourceController(R.drawable.bg_learn_more, dstWidth, dstHeight));
        viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85f);
        viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
        viewHolder.tvLearnMore.setVisibility(View.VISIBLE);
        hideAllStatus(viewHolder);
        RxView.clicks(viewHolder.cvCourseTodayTaskLearn)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (listener != null) {
                        listener.onLearnMoreClick();
                    }
                }, Logger::reportThrowable);
    }

    /**
     * Uses its own overlay and no placeholder image. isNewCourse true picks the all-finished
     * artwork; false picks the default course artwork.
     */
    private void showCoverPlaceholder(MainTodayTaskPagerRecycleAdapter.ViewHolder viewHolder, boolean isNewCourse) {
        int dstWidth = StudentApplication.getScreenWidth() / 10 * 9;
        int dstHeight = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        GenericDraweeHierarchy hierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        viewHolder.svCourseTodayTaskLearn.setHierarchy(hierarchy);
        viewHolder.svCourseTodayTaskLearn.setController(FrescoImageLoader.buildResourceController(isNewCourse ? R.drawable.bg_task_course_no_more_new : R.drawable.bg_default_course,
                dstWidth, dstHeight));
        viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85f);
    }

    /**
     * Called only with a non-empty grade; a null grade would throw here, because switching on a
     * null String throws NullPointerException. For a REVIEW course, grades A_PLUS, A and B keep
     * the type row but hide its icon, and any other grade shows both. Non-REVIEW courses hide both
     * either way.
     */
    private void updateCourseTypeBadge(ViewHolder viewHolder, TaskCourse taskCourse, String grade) {
        switch (grade) {
            case "A_PLUS":
            case "A":
            case "B":
                if (StringUtils.equals(taskCourse.getOrigin(), "REVIEW")) {
                    viewHolder.llType.setVisibility(View.VISIBLE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                } else {
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                }
                break;
            default:
                if (StringUtils.equals(taskCourse.getOrigin(), "REVIEW")) {
                    viewHolder.llType.setVisibility(View.VISIBLE);
                    viewHolder.ivCourseType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * isNoPractice chooses the not-finished panel's texts and image over the finished image.
     * isFinished matters only for C and unlisted grades, where false picks the not-finished
     * artwork and leaves the texts alone. A_PLUS has its own second line of text; the other grades
     * share one.
     */
    private void showPracticeResult(ViewHolder viewHolder, String grade, boolean isNoPractice, boolean isFinished) {
        switch (grade) {
            case "A_PLUS":
                if (isNoPractice) {
                    viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩A+");
                    viewHolder.tvDescResult.setText("通过外教练习认证才能将知识点运用\n得更好哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_a_plus);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_a_plus);
                }
                break;
            case "A":
                if (isNoPractice) {
                    viewHolder.tvNoFinishResult.setText(String.valueOf("本课未练习，当前成绩" + grade));
                    viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_a);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_a);
                }
                break;
            case "B":
                if (isNoPractice) {
                    viewHolder.tvNoFinishResult.setText(String.valueOf("本课未练习，当前成绩" + grade));
                    viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_b);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_b);
                }
                break;
            case "C":
                if (isFinished) {
                    if (isNoPractice) {
                        viewHolder.tvNoFinishResult.setText(String.valueOf("本课未练习，当前成绩" + grade));
                        viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                        viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_c);
                    } else {
                        viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_c);
                    }
                } else {
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_finish_c);
                }
                break;
            // Every grade other than A_PLUS, A, B and C, lower-case forms included, ends up here
            // and uses the d images.
            default:
                if (isFinished) {
                    if (isNoPractice) {
                        viewHolder.tvNoFinishResult.setText(String.valueOf("本课未练习，当前成绩" + grade));
                        viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                        viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_d);
                    } else {
                        viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_d);
                    }
                } else {
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_finish_d);
                }
                break;
        }
    }

    /**
     * ButterKnife.bind fills these fields in the constructor through the generated binding; they
     * go back to null if that binding is unbound.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {

        @BindView(R.id.ivImage)
        public ImageView ivImage;

        @BindView(R.id.sdv_today_task)
        public SimpleDraweeView svCourseTodayTaskLearn;

        @BindView(R.id.tv_task_course_title)
        public TextView tvCourseTodayTaskTitle;

        @BindView(R.id.tv_knowledge)
        public TextView tvCourseTodayTaskKnowledge;

        @BindView(R.id.tv_international_knowledge)
        public TextView tvCourseTodayTaskInternationalKnowledge;

        @BindView(R.id.tv_today_task_type)
        public TextView tvCourseTodayTaskTypeContent;

        @BindView(R.id.tv_course_type)
        public TextView tvCourseType;

        @BindView(R.id.tv_learn_more)
        public TextView tvLearnMore;

        @BindView(R.id.rl_task_label)
        public RelativeLayout rlTaskLabel;

        @BindView(R.id.tv_description_task)
        public TextView tvDescriptionTask;

        @BindView(R.id.tv_task_course_today)
        public TextView tvTaskCourseToday;

        @BindView(R.id.rl_finish_course)
        public RelativeLayout rlFinishCourse;

        @BindView(R.id.iv_finish)
        public ImageView ivFinish;

        @BindView(R.id.rl_not_finish_course)
        public RelativeLayout rlNotFinishCourse;

        @BindView(R.id.iv_not_finish)
        public ImageView ivNotFinish;

        @BindView(R.id.tv_no_finish_result)
        public TextView tvNoFinishResult;

        @BindView(R.id.tv_desc_result)
        public TextView tvDescResult;

        @BindView(R.id.tv_go_to_practice)
        public TextView tvGoToPractice;

        @BindView(R.id.ll_new_course)
        public LinearLayout llNewCourse;

        @BindView(R.id.cv_course_today_task_learn)
        public CardView cvCourseTodayTaskLearn;

        @BindView(R.id.ll_type)
        public LinearLayout llType;

        @BindView(R.id.iv_course_type)
        public ImageView ivCourseType;

        public ViewHolder(View itemView) {
            super(itemView);
            // Binding once, when the holder is created, lets every later bind of this holder reuse
            // the views already looked up.
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Host callbacks. onCourseClick and onPracticeClick receive the course that was bound to the
     * card when its handler was installed.
     */
    public interface CourseActionListener {
        public void onCourseClick(TaskCourse taskCourse);

        public void onPracticeClick(TaskCourse taskCourse);

        public void onLearnMoreClick();
    }
}
