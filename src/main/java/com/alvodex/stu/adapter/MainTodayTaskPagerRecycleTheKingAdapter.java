/*
 * Shows today's task courses as swipeable pager pages, one card per TaskCourse, and routes taps on
 * those cards to a TaskCourseListener. setCourses copies the list and the display flags, then asks
 * the pager to rebind. onCreateViewHolder inflates a page, and onBindViewHolder picks one of four
 * looks for each course: a default cover for a null or failed course, a learn-more card, an
 * all-finished card, or the full course card. The full card has a cover, title, knowledge points,
 * type, task number and a result panel filled by bindGradeResult and bindReviewType. A holder may
 * arrive still showing an earlier course, so each branch resets the visibility of the views it
 * uses and subscribes a fresh click handler on the card.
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
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.CourseIntroRepository;
import app.util.Logger;
import app.util.FrescoImageLoader;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class MainTodayTaskPagerRecycleTheKingAdapter extends RecyclePagerAdapter<MainTodayTaskPagerRecycleTheKingAdapter.ViewHolder> {

    /**
     * Callbacks for the three tappable targets: the card of a normal course, the go-to-practice
     * text of a qualified course whose notes are still due, and the learn-more card.
     */
    public interface TaskCourseListener {
        void onCourseClick(TaskCourse course);

        void onPracticeClick(TaskCourse taskCourse);

        void onLearnMoreClick();
    }

    /**
     * Owned by the adapter: it is created in the constructor and only refilled by setCourses, so
     * the field itself stays non-null. Entries may be null, and onBindViewHolder shows those as
     * default cards.
     */
    public List<TaskCourse> courses;

    /**
     * Each tap handler reads this field when the tap happens, not when the page is bound, so a
     * listener set after binding still receives taps. Only the learn-more handler checks it for
     * null first.
     */
    public TaskCourseListener listener;

    /**
     * Used to inflate pages and to read strings, dimensions and drawables while binding.
     */
    public Activity activity;

    /**
     * When true, pages for non-recommended courses show a task number counted from 1 by position.
     */
    public boolean showTaskNumber;

    public String tag;

    /**
     * Starts with an empty list and task numbers off, so the pager has no pages until setCourses
     * is called.
     */
    public MainTodayTaskPagerRecycleTheKingAdapter(Activity activity) {
        this.activity = activity;
        this.showTaskNumber = false;
        this.courses = new ArrayList<>();
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not reach the pager. A null list makes addAll throw after the old contents have already been
     * cleared. notifyDataSetChanged then makes the pager rebind with the new courses and flags.
     */
    public void setCourses(List<TaskCourse> courses, String tag, boolean showTaskNumber) {
        this.courses.clear();
        this.courses.addAll(courses);
        this.tag = tag;
        this.showTaskNumber = showTaskNumber;
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup container, int position) {
        // attachToRoot is false: the container only supplies layout parameters, and the view is
        // not attached here.
        View view = LayoutInflater.from(activity).inflate(R.layout.item_main_course_taday_task_the_king, container, false);
        return new ViewHolder(view);
    }

    public void setListener(TaskCourseListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        // position must be below getItemCount(). The entry may be null, which the first branch
        // handles.
        TaskCourse course = courses.get(position);
        // Decode size for the cover image. Width is 90% of the screen width, divided first so
        // integer division rounds down: a width of 1080 gives 108 * 9 = 972, and 1085 also gives
        // 972. Height comes from dimension d174.
        int cw = StudentApplication.getScreenWidth() / 10 * 9;
        int ch = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        // Hidden first because only the learn-more and all-finished branches show these two, and a
        // reused page may still have them visible.
        viewHolder.tvLearnMore.setVisibility(View.GONE);
        viewHolder.llNewCourse.setVisibility(View.GONE);
        // A null entry and a failed request are treated the same way: the plain default cover,
        // hidden result views, and an empty click handler that replaces whatever handler the
        // page's previous course left on the card.
        if (course == null) {//课程查询失败，展示默认课程
            bindDefaultCover(viewHolder, false);
            hideResultViews(viewHolder);
            ignoreCardClicks(viewHolder);//不允许点击
        } else if (course.isRequestFail()) {
            bindDefaultCover(viewHolder, false);
            hideResultViews(viewHolder);
            ignoreCardClicks(viewHolder);//不允许点击
        } else if (course.isShowLearnMore()) { //展示敬请期待课程
            bindLearnMore(viewHolder, course);
        } else if (course.isAllCourseFinish()) { //全部课程学习完毕
            bindDefaultCover(viewHolder, true);//加载默认图片
            hideResultViews(viewHolder);
            ignoreCardClicks(viewHolder);//不允许点击
            // Shown after hideResultViews has cleared the card, so on the no-more-new-courses
            // cover this block is the only content revealed.
            viewHolder.llNewCourse.setVisibility(View.VISIBLE);
        } else {//课程查询成功
            //封面
            String cover = course.getCover();
            if (StringUtils.isNotEmpty(cover)) {
                // The URL is the server host, then the student_data_data path string, then the
                // cover value, with the session token appended as the access query parameter. The
                // course_default_no_course placeholder shows, center-cropped, until the sized
                // image loads. An empty cover uses the default cover instead.
                String url = StudentApplication.getServerInfo().getServerHost() + activity.getString(R.string.student_data_data) + cover + "?access=" + StudentApplication.getToken();
                GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                        .setFadeDuration(300)
                        .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                        .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                        .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.course_default_no_course), ScalingUtils.ScaleType.CENTER_CROP)
                        .build();
                viewHolder.svCourseTodayTaskLearn.setHierarchy(genericDraweeHierarchy);
                DraweeController controller = FrescoImageLoader.buildSizedController(url, cw, ch);
                viewHolder.svCourseTodayTaskLearn.setController(controller);
                // setAspectRatio takes width over height, so a 972-pixel-wide card gets a height
                // of about 972 / 1.85 ≈ 525 pixels.
                viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85F);
            } else {
                bindDefaultCover(viewHolder, false);
            }

            //标题
            String title = course.getCourseName();
            if (StringUtils.isNotEmpty(title)) {
                viewHolder.tvCourseTodayTaskTitle.setVisibility(View.VISIBLE);
                viewHolder.tvCourseTodayTaskTitle.setText(title);
            } else {
                // INVISIBLE rather than GONE keeps the title's space, so the card layout does not
                // shift when a course has no name.
                viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
            }

            //国内知识点
            String nationalKnowledge = course.getNationalKnowledge();
            // GONE when empty, so the line takes no space. The label text is still set in either
            // case.
            viewHolder.tvCourseTodayTaskKnowledge.setVisibility(StringUtils.isEmpty(nationalKnowledge) ? View.GONE : View.VISIBLE);
            viewHolder.tvCourseTodayTaskKnowledge.setText(activity.getString(R.string.main_knowledge) + nationalKnowledge);

            //国际知识点
            String internationalKnowledge = course.getInternationalKnowledge();
            viewHolder.tvCourseTodayTaskInternationalKnowledge.setVisibility(StringUtils.isEmpty(internationalKnowledge) ? View.GONE : View.VISIBLE);
            viewHolder.tvCourseTodayTaskInternationalKnowledge.setText(activity.getString(R.string.main_international_knowledge) + internationalKnowledge);

            //课程类型
            String type = CourseIntroRepository.getCourseTypeV22(course);
            // INVISIBLE keeps the row height when no type is found.
            viewHolder.tvCourseTodayTaskTypeContent.setVisibility(StringUtils.isNotEmpty(type) ? View.VISIBLE : View.INVISIBLE);
            viewHolder.tvCourseTodayTaskTypeContent.setText(String.valueOf(CourseIntroRepository.getCourseTypeLabel(type, false)));

            //复习课程展示课程类型
            if (StringUtils.equals(course.getOrigin(), "REVIEW")) {
                viewHolder.llType.setVisibility(View.VISIBLE);
                viewHolder.ivCourseType.setVisibility(View.VISIBLE);
            } else {
                viewHolder.llType.setVisibility(View.GONE);
                viewHolder.ivCourseType.setVisibility(View.GONE);
            }

            //任务编号
            if (course.isTodayTaskCoursesRecommend()) {//推荐课程不显示任务编号
                viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
            } else if (showTaskNumber) {//显示任务编号
                viewHolder.tvTaskCourseToday.setVisibility(View.VISIBLE);
                viewHolder.tvTaskCourseToday.setText("任务" + (position + 1));
            } else {
                viewHolder.tvTaskCourseToday.setVisibility(View.GONE);
            }

            //任务标签
            viewHolder.rlTaskLabel.setVisibility(View.GONE);

            //完成情况展示
            if (course.isFinished()) {
                String lastTestResult = course.getMark();
                if (course.isFlagQualified()) {//课程达标
                    if (!course.isFlagNotes() || course.isFinishedNotes()) {//课程达标无需完成笔记或者已完成笔记的情况
                        viewHolder.rlFinishCourse.setVisibility(View.VISIBLE);
                        viewHolder.rlNotFinishCourse.setVisibility(View.GONE);
                        // bindGradeResult and bindReviewType switch on the mark, and a switch on a
                        // null String throws, so they are only called when the mark is non-empty.
                        if (StringUtils.isNotEmpty(lastTestResult)) {
                            bindGradeResult(viewHolder, lastTestResult, false, true);
                            bindReviewType(viewHolder, course, lastTestResult);
                        }
                    } else {//课程达标未完成笔记的情况
                        viewHolder.rlNotFinishCourse.setVisibility(View.VISIBLE);
                        viewHolder.rlFinishCourse.setVisibility(View.GONE);
                        viewHolder.tvGoToPractice.setVisibility(View.VISIBLE);
                        //去练习
                        RxView.clicks(viewHolder.tvGoToPractice).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                                .subscribe(v -> listener.onPracticeClick(course), Logger::reportThrowable);
                        if (StringUtils.isNotEmpty(lastTestResult)) {
                            bindGradeResult(viewHolder, lastTestResult, true, true);
                            bindReviewType(viewHolder, course, lastTestResult);
                        }
                    }
                } else {
                    viewHolder.rlNotFinishCourse.setVisibility(View.VISIBLE);
                    viewHolder.rlFinishCourse.setVisibility(View.GONE);
                    // defaultString turns a null mark into an empty string, so the title never
                    // shows "null". A non-empty mark then lets bindGradeResult set the grade's
                    // icon.
                    viewHolder.tvNoFinishResult.setText("本课未达标，当前成绩" + StringUtils.defaultString(lastTestResult));
                    viewHolder.tvDescResult.setText("再学一次吧，让知识点掌握地更好！");
                    viewHolder.tvGoToPractice.setVisibility(View.GONE);
                    if (StringUtils.isNotEmpty(lastTestResult)) {
                        bindGradeResult(viewHolder, lastTestResult, false, false);
                        bindReviewType(viewHolder, course, lastTestResult);
                    }
                }
            } else {
                viewHolder.rlFinishCourse.setVisibility(View.GONE);
                viewHolder.rlNotFinishCourse.setVisibility(View.GONE);
            }
            //点击查看课程
            RxView.clicks(viewHolder.cvCourseTodayTaskLearn).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                    .subscribe(v -> listener.onCourseClick(course), Logger::reportThrowable);
        }
    }

    /**
     * Sets the icon for one mark, plus the title and description in the not-practiced case.
     * isNoFinishPractice selects the not-practiced texts and the ivNotFinish icon instead of the
     * ivFinish icon. isFinishCourse is read only for C and unknown marks, where false selects the
     * not-finished icon. For example, ("B", true, true) writes 本课未练习，当前成绩B and the not_practice_b
     * icon, while ("X", false, false) picks not_finish_d.
     */
    private void bindGradeResult(ViewHolder viewHolder, String grade, boolean isNoFinishPractice, boolean isFinishCourse) {
        switch (grade) {
            // The mark is A_PLUS, but the text shows the literal A+ instead of the raw mark.
            case "A_PLUS":
                if (isNoFinishPractice) {
                    viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩A+");
                    viewHolder.tvDescResult.setText("通过外教练习认证才能将知识点运用\n地更好哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_a_plus);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_a_plus);
                }
                break;
            case "A":
                if (isNoFinishPractice) {
                    viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩" + grade);
                    viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_a);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_a);
                }
                break;
            case "B":
                if (isNoFinishPractice) {
                    viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩" + grade);
                    viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_b);
                } else {
                    viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_b);
                }
                break;
            case "C":
                // For C and for unknown marks, isNoFinishPractice only matters when isFinishCourse
                // is true, and only then are the texts set here.
                if (isFinishCourse) {
                    if (isNoFinishPractice) {
                        viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩" + grade);
                        viewHolder.tvDescResult.setText("通过外教练习认证就能获得\n更好的成绩哟~");
                        viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_practice_c);
                    } else {
                        viewHolder.ivFinish.setImageResource(R.drawable.image_main_taday_task_finish_c);
                    }
                } else {
                    viewHolder.ivNotFinish.setImageResource(R.drawable.image_main_taday_task_not_finish_c);
                }
                break;
            // Any mark other than A_PLUS, A, B or C, compared case-sensitively, uses the d icons.
            default:
                if (isFinishCourse) {
                    if (isNoFinishPractice) {
                        viewHolder.tvNoFinishResult.setText("本课未练习，当前成绩" + grade);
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
     * Overrides the type row that onBindViewHolder set, once a mark is known. Review courses keep
     * the type row, but its descriptor icon shows only for marks other than A_PLUS, A and B.
     * Non-review courses hide both. score must be non-null because it drives a String switch.
     */
    private void bindReviewType(ViewHolder viewHolder, TaskCourse childCourse, String score) {
        //仅课程成绩非A+、A、B的情况下，才展示课程类型描述符
        switch (score) {
            case "A_PLUS":
            case "A":
            case "B":
                if (StringUtils.equals(childCourse.getOrigin(), "REVIEW")) {
                    viewHolder.llType.setVisibility(View.VISIBLE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                } else {
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                }
                break;
            default:
                if (StringUtils.equals(childCourse.getOrigin(), "REVIEW")) {
                    viewHolder.llType.setVisibility(View.VISIBLE);
                    viewHolder.ivCourseType.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.llType.setVisibility(View.GONE);
                    viewHolder.ivCourseType.setVisibility(View.GONE);
                }
                break;
        }
    }

    private void ignoreCardClicks(ViewHolder viewHolder) {
        // Subscribing sets a new click listener on the card, so this empty handler replaces the
        // one from an earlier binding and taps do nothing. The throttle and error handler match
        // the other subscriptions.
        RxView.clicks(viewHolder.cvCourseTodayTaskLearn)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                }, Logger::reportThrowable);
    }

    /**
     * 绑定默认图片
     *
     * @param viewHolder 界面管理容器
     * @param isRainbow  是否使用无更多新课背景图
     */
    private void bindDefaultCover(ViewHolder viewHolder, boolean isRainbow) {
        // Loads a local drawable instead of a URL, with the main_image_default_overlay and no
        // placeholder. isRainbow picks bg_task_course_no_more_new, which only the all-finished
        // branch requests; otherwise bg_default_course is used. The decode size and the 1.85 ratio
        // match the remote cover, so the card keeps the same shape.
        int cw = StudentApplication.getScreenWidth() / 10 * 9;
        int ch = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.main_image_default_overlay))
                .build();
        viewHolder.svCourseTodayTaskLearn.setHierarchy(genericDraweeHierarchy);
        DraweeController controller = FrescoImageLoader.buildResourceController(isRainbow ? R.drawable.bg_task_course_no_more_new :
                R.drawable.bg_default_course, cw, ch);
        viewHolder.svCourseTodayTaskLearn.setController(controller);
        viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85F);
    }

    private void bindLearnMore(ViewHolder viewHolder, TaskCourse course) {
        // Uses bg_learn_more as both the placeholder and the loaded image, so the card looks the
        // same before and after decoding. It then hides the title and result views, shows the
        // learn-more text and routes card taps to onLearnMoreClick.
        int cw = StudentApplication.getScreenWidth() / 10 * 9;
        int ch = activity.getResources().getDimensionPixelOffset(R.dimen.d174);
        GenericDraweeHierarchy genericDraweeHierarchy = new GenericDraweeHierarchyBuilder(activity.getResources())
                .setFadeDuration(300)
                .setRoundingParams(RoundingParams.fromCornersRadius(activity.getResources().getDimension(R.dimen.d12)))
                .setOverlay(activity.getResources().getDrawable(R.drawable.course_cover_round_corner))
                .setPlaceholderImage(activity.getResources().getDrawable(R.drawable.bg_learn_more), ScalingUtils.ScaleType.CENTER_CROP)
                .build();
        viewHolder.svCourseTodayTaskLearn.setHierarchy(genericDraweeHierarchy);
        DraweeController controller = FrescoImageLoader.buildResourceController(R.drawable.bg_learn_more, cw, ch);
        viewHolder.svCourseTodayTaskLearn.setController(controller);
        viewHolder.svCourseTodayTaskLearn.setAspectRatio(1.85F);
        viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
        viewHolder.tvLearnMore.setVisibility(View.VISIBLE);
        hideResultViews(viewHolder);
        RxView.clicks(viewHolder.cvCourseTodayTaskLearn).throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(v -> {
                    if (listener != null)
                        listener.onLearnMoreClick();
                }, Logger::reportThrowable);
    }

    private void hideResultViews(ViewHolder viewHolder) {
        // Title and type text become INVISIBLE so their space is kept, and the other views become
        // GONE. ivCourseType, tvLearnMore and llNewCourse are not changed here, so callers that
        // need them in a set state handle them separately.
        viewHolder.tvCourseTodayTaskTitle.setVisibility(View.INVISIBLE);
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
     * Holds the views of one page. The fields are public and non-final because the binding class
     * writes them in its constructor and sets them to null in unbind.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.sdv_today_task)
        public SimpleDraweeView svCourseTodayTaskLearn;
        @BindView(R.id.tv_task_course_title)
        public TextView tvCourseTodayTaskTitle;
        @BindView(R.id.tv_today_task_knowledge)
        public TextView tvCourseTodayTaskKnowledge;
        @BindView(R.id.tv_today_task_international_knowledge)
        public TextView tvCourseTodayTaskInternationalKnowledge;
        @BindView(R.id.tv_today_task_type)
        public TextView tvCourseTodayTaskTypeContent;
        @BindView(R.id.tv_course_type)
        public TextView tvCourseType;
        @BindView(R.id.tv_learn_more)
        public TextView tvLearnMore;
        @BindView(R.id.rl_task_label)
        public RelativeLayout rlTaskLabel;//任务标签
        @BindView(R.id.ivImage)
        public ImageView ivImage;//任务标签图片
        @BindView(R.id.tv_description_task)
        public TextView tvDescriptionTask;//任务标签描述
        @BindView(R.id.tv_task_course_today)
        public TextView tvTaskCourseToday;//当天任务
        @BindView(R.id.rl_finish_course)
        public RelativeLayout rlFinishCourse;//完成课程
        @BindView(R.id.iv_finish)
        public ImageView ivFinish;//完成课程图标
        @BindView(R.id.rl_not_finish_course)
        public RelativeLayout rlNotFinishCourse;//未完成课程/未完成练习
        @BindView(R.id.iv_not_finish)
        public ImageView ivNotFinish;//未完成课程/未完成练习图标
        @BindView(R.id.tv_no_finish_result)
        public TextView tvNoFinishResult;//未完成课程标题
        @BindView(R.id.tv_desc_result)
        public TextView tvDescResult;//未完成课程描述
        @BindView(R.id.tv_go_to_practice)
        public TextView tvGoToPractice;//去练习
        @BindView(R.id.cv_course_today_task_learn)
        public CardView cvCourseTodayTaskLearn;
        @BindView(R.id.ll_new_course)
        public LinearLayout llNewCourse;//迎接更多课程
        @BindView(R.id.ll_type)
        public LinearLayout llType;//课程类型
        @BindView(R.id.iv_course_type)
        public ImageView ivCourseType;//课程类型描述符

        public ViewHolder(View itemView) {
            super(itemView);
            // Runs the matching binding class for this holder with itemView as the source, so
            // every field is set before onBindViewHolder uses it. A missing or mistyped view makes
            // creation throw.
            ButterKnife.bind(this, itemView);
        }
    }
}
