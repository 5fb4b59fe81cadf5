/*
 * Feeds a list of ClassInfo objects to a recycling pager, one page per class, and turns each into
 * one of three card states. While clicks are locked a page shows a congratulations card; when
 * teacher and course data are both present it shows a full course card; otherwise it shows a
 * placeholder. setClassInfos replaces the list and triggers a rebind, and onBindViewHolder passes
 * the item and the current lock flag to ViewHolder.bind, then wires throttled click streams to the
 * CourseClickListener. The holder reads the current time from the owning fragment to pick a
 * same-day time or a weekday-and-date label. It also uses that time to override the server status
 * while a class is running.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.support.v4.app.Fragment;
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
import com.alvodex.stu.model.ClassInfo;
import com.alvodex.stu.model.ClassInfoTeacherInfo;
import com.alvodex.stu.model.BrivoVioTaskCourse;
import com.alvodex.stu.ui.fragment.brivoVio.BrivoVioOnlineCourseFragment;
import com.alvodex.stu.views.imageview.CircleImageView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.ClassTimeUtils;
import app.util.ImageLoader;
import app.util.Logger;
import app.guide.shade.RoundedCornersTransform;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.joda.time.DateTime;

import rx.functions.Action1;

public class TrainInteractCourseAdapter extends RecyclePagerAdapter<TrainInteractCourseAdapter.ViewHolder> {
    public Activity activity;
    public final Fragment fragment;

    /**
     * Adapter-owned copy of the data; setClassInfos replaces its contents instead of swapping the
     * reference.
     */
    public List<ClassInfo> classInfos;
    /**
     * Read in two places: at bind time it picks the congratulations card, and at click time it
     * drops clicks. Changing it without a rebind therefore affects clicks but not the card already
     * shown.
     */
    public boolean clickLocked = false;//锁定点击事件

    /**
     * The fragment must already be attached, because activity is read once here and later used for
     * inflating and image loading. ViewHolder casts fragment to BrivoVioOnlineCourseFragment,
     * so any other Fragment fails with ClassCastException during bind.
     */
    public TrainInteractCourseAdapter(Fragment fragment) {
        activity = fragment.getActivity();
        this.fragment = fragment;
        classInfos = new ArrayList<>();
    }


    public void setOnCourseClickListener(CourseClickListener listener){
        clickListener = listener;
    }

    /**
     * Only stores the flag; cards switch to or from the congratulations state only when pages are
     * bound again.
     */
    public void setClickLocked(boolean locked){
        clickLocked = locked;
    }

    /**
     * Copies the given items into the existing list, so later changes to the caller's list don't
     * reach the adapter; a null argument makes addAll throw NullPointerException.
     */
    public void setClassInfos(List<ClassInfo> infos) {
        classInfos.clear();
        classInfos.addAll(infos);
        notifyDataSetChanged();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View itemView = LayoutInflater.from(activity).inflate(R.layout.item_take_interact_course
                , parent, false);
        return new ViewHolder(itemView,fragment);
    }

    @Override
    public int getItemCount() {
        // Returns 0 for an empty list, otherwise the number of classes, each class being one page.
        return ListU.isEmpty(classInfos) ? 0 : classInfos.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final ClassInfo info = classInfos.get(position);
        holder.bind(info,position,activity,clickLocked);
        // throttleFirst forwards the first click and drops any other within the next 1000 ms, so a
        // double tap opens the course once; errors go to Logger.reportThrowable.
        RxView.clicks(holder.itemView)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    // Same data condition as the full-card branch in bind, plus the lock. Here
                    // clickLocked is the adapter field read when the click arrives, not the value
                    // bind received. With no listener set, the click is ignored.
                    if (info.getTeacherInfo() != null && info.getCourseInfo() != null && !clickLocked) {
                        if (clickListener != null) {
                            clickListener.onCourseClick(info);
                        }
                    }
                }, (Action1<Throwable>) Logger::reportThrowable)
        ;

        // The teacher row gets its own throttled stream and reports onTeacherClick under the same
        // conditions.
        RxView.clicks(holder.llTeacher)
                .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                .subscribe(click -> {
                    if (info.getTeacherInfo() != null && info.getCourseInfo() != null && !clickLocked) {
                        if (clickListener != null) {
                            clickListener.onTeacherClick(info);
                        }
                    }
                }, (Action1<Throwable>) Logger::reportThrowable)
        ;
    }

    /**
     * Holds the views of one page. bind fills them and remembers the ClassInfo, so updateClassTime
     * can re-evaluate the live state later without the adapter.
     */
    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        public final Fragment fragment;
        @BindView(R.id.vShape)
        public View vShape;
        @BindView(R.id.vShapeDefault)
        public View vShapeDefault;
        @BindView(R.id.rlHaveCourse)
        public RelativeLayout rlHaveCourse;
        @BindView(R.id.rlCongratulations)
        public RelativeLayout rlCongratulations;
        @BindView(R.id.tvCourseName)
        public TextView tvCourseName;
        @BindView(R.id.tvCourseKnowledge)
        public TextView tvCourseKnowledge;
        @BindView(R.id.tvCourseClass)
        public TextView tvCourseClass;
        @BindView(R.id.rlNotToday)
        public RelativeLayout rlNotToday;
        @BindView(R.id.tvWeekFuture)
        public TextView tvWeekFuture;
        @BindView(R.id.tvTimeFuture)
        public TextView tvTimeFuture;
        @BindView(R.id.tvCourseTime)
        public TextView tvCourseTime;
        @BindView(R.id.tvCourseOver)
        public TextView tvCourseOver;

        @BindView(R.id.ivTakeClassNew)
        public RelativeLayout ivTakeClassNew;
        @BindView(R.id.ivCourseFinish)
        public ImageView ivCourseFinish;
        @BindView(R.id.ivCourseCover)
        public ImageView ivCourseCover;

        @BindView(R.id.llTeacher)
        public LinearLayout llTeacher;
        @BindView(R.id.ivTeacherAvatar)
        public CircleImageView ivTeacherAvatar;
        @BindView(R.id.tvTeacherName)
        public TextView tvTeacherName;

        /**
         * Set by bind only when clicks are not locked; updateClassTime reads it, so it needs such
         * a bind first or it throws NullPointerException.
         */
        public ClassInfo classInfo;

        public ViewHolder(View itemView, Fragment fragment) {
            super(itemView);
            this.fragment = fragment;
            ButterKnife.bind(this, itemView);
        }

        @SuppressLint("SetTextI18n")
        public void bind(ClassInfo info, int position, Activity context,boolean clickLocked) {
            // The lock wins over the data: even an item with teacher and course shows the
            // congratulations image, and classInfo is left unchanged.
            if (clickLocked) {
                rlHaveCourse.setVisibility(View.GONE);
                rlCongratulations.setVisibility(View.VISIBLE);
                ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.image_four_english_course_conguration, ivCourseCover, 12.0F,
                        RoundedCornersTransform.CornerType.ALL,
                        R.drawable.image_four_english_course_conguration,
                        R.drawable.image_four_english_course_conguration);
                return;
            }
            classInfo = info;
            ClassInfoTeacherInfo teacherInfo = info.getTeacherInfo();
            // Both teacher and course info are required; if either is null, the placeholder branch
            // at the end is used.
            if (teacherInfo != null && info.getCourseInfo() != null) {
                rlHaveCourse.setVisibility(View.VISIBLE);
                rlCongratulations.setVisibility(View.GONE);
                BrivoVioTaskCourse courseInfo = info.getCourseInfo();
                //课程名称
                if (StringUtils.isNotEmpty(courseInfo.getPaperName())) {
                    tvCourseName.setText(courseInfo.getPaperName());
                } else {
                    tvCourseName.setText(courseInfo.getCourseName());
                }
                // Set to empty text when there is no knowledge point, so a recycled page doesn't
                // keep the previous course's text.
                if (StringUtils.isNotEmpty(courseInfo.getNationalKnowledge())) {
                    tvCourseKnowledge.setText("知识点：" + courseInfo.getNationalKnowledge());
                } else {
                    tvCourseKnowledge.setText("");
                }
                tvCourseClass.setText(info.getClassSmallNameChinese());
                //上课时间
                String todayStr = new DateTime(((BrivoVioOnlineCourseFragment)fragment).getSystemTime()).toString("yyyy-MM-dd");
                org.joda.time.base.AbstractDateTime classDate = new DateTime(info.getStartTime());
                String dateStr = classDate.toString("yyyy-MM-dd");
                if (StringUtils.equals(todayStr, dateStr)) {
                    rlNotToday.setVisibility(View.GONE);
                    tvCourseTime.setVisibility(View.VISIBLE);
                    tvCourseTime.setText(classDate.toString("HH:mm"));
                } else {
                    // Any other day, past or future, shows the weekday name from ClassTimeUtils
                    // and a month-day-time label instead of the bare time.
                    rlNotToday.setVisibility(View.VISIBLE);
                    tvCourseTime.setVisibility(View.GONE);
                    tvWeekFuture.setText(ClassTimeUtils.getWeekNameFromMillis(info.getStartTime()));
                    tvTimeFuture.setText(classDate.toString("MM月dd日 HH:mm"));
                }
                //教师信息
                llTeacher.setVisibility(View.VISIBLE);
                // An empty avatar loads the bundled teacher icon. The same icon serves as
                // placeholder and error image when loading a URL.
                String avatar = teacherInfo.getAvatars();
                if (StringUtils.isNotEmpty(avatar)) {
                    ImageLoader.INSTANCE.loadUrlCropped(context, avatar, ivTeacherAvatar,
                            R.drawable.icon_chinese_teacher_small,
                            R.drawable.icon_chinese_teacher_small);
                } else {
                    ImageLoader.INSTANCE.loadResource(context, R.drawable.icon_chinese_teacher_small, ivTeacherAvatar,
                            R.drawable.icon_chinese_teacher_small,R.drawable.icon_chinese_teacher_small);
                }
                if (StringUtils.isNotEmpty(teacherInfo.getRealName())) {
                    tvTeacherName.setText(teacherInfo.getRealName());
                } else {
                    tvTeacherName.setText(teacherInfo.getNickName());
                }
                //课程封面
                String portrait;
                // Picks the cover file name: the paper cover first, else the course cover. That
                // name is appended to the server host plus a fixed path to form the image URL.
                if (StringUtils.isNotEmpty(courseInfo.getPaperCover())) {
                    //考试看试卷封面，没有则看考试封面
                    portrait = courseInfo.getPaperCover();
                } else {
                    portrait = courseInfo.getCover();
                }
                // With no cover name at all, the default course drawable is loaded with the same
                // 5.0 corner radius as a URL cover.
                if (StringUtils.isNotEmpty(portrait)) {
                    ImageLoader.INSTANCE.loadRoundedUrl(context,
                            StudentApplication.getServerInfo().getServerHost()  + "student/publication/data/data/" + portrait,
                            ivCourseCover, 5.0F, RoundedCornersTransform.CornerType.ALL,
                            R.drawable.course_default_no_course,
                            R.drawable.course_default_no_course);
                } else {
                    ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.course_default_no_course, ivCourseCover, 5.0F,
                            RoundedCornersTransform.CornerType.ALL,
                            R.drawable.course_default_no_course,
                            R.drawable.course_default_no_course);
                }

                // The server status sets the badge views first, and updateClassTime then overrides
                // them when the system time falls inside the class window, so this order matters.
                updateStatus(info);
                updateClassTime(((BrivoVioOnlineCourseFragment)fragment).getSystemTime());
                return;
            }
            // Placeholder state: both content layouts are hidden, a waiting image with corner
            // radius 12.0 goes in the cover view, and the teacher row is hidden.
            rlHaveCourse.setVisibility(View.GONE);
            rlCongratulations.setVisibility(View.GONE);
            ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.image_english_course_on_the_way, ivCourseCover, 12.0F,
                    RoundedCornersTransform.CornerType.ALL,
                    R.drawable.image_english_course_on_the_way,
                    R.drawable.image_english_course_on_the_way);
            llTeacher.setVisibility(View.GONE);
        }

        /**
         * Compares the given time with the remembered class window, with both start and end
         * excluded from the live range. For example, with start 1000 and end 2000, a time of 1500
         * shows the live badges. A time from 2000 up to 11999 asks the fragment to reload its data
         * without touching the views, and 1000, 999 or 12000 fall back to the server status.
         */
        public void updateClassTime(long systemTime) {
            if (systemTime > classInfo.getStartTime() && systemTime < classInfo.getEndTime()) {
                vShape.setVisibility(View.VISIBLE);
                vShapeDefault.setVisibility(View.GONE);
                ivTakeClassNew.setVisibility(View.VISIBLE);
                ivCourseFinish.setVisibility(View.GONE);
                tvCourseOver.setVisibility(View.GONE);
            }else if (systemTime >= classInfo.getEndTime()&&systemTime<(classInfo.getEndTime()+10000L)){//下课后10秒内刷新列表
                ((BrivoVioOnlineCourseFragment)fragment).getFamousClassData();
            } else {
                updateStatus(classInfo);
            }
        }

        /**
         * Sets all five badge views in every branch. CLASS_STARTED shows the live shape and
         * ivTakeClassNew, and CLASS_FINISHED shows the live shape and the finished icon.
         * CLASS_OVER shows the default shape and the over text, and any other or empty status
         * shows only the default shape.
         */
        private void updateStatus(ClassInfo info) {
            String status = info.getClassStatus();
            // The emptiness check also keeps a null status out of the switch, which would throw
            // NullPointerException on a null String.
            if (StringUtils.isNotEmpty(status)) {
                // Final locals with literal values are constant expressions, which is what lets
                // them serve as case labels.
                final String CLASS_STARTED = "CLASS_STARTED";
                final String CLASS_FINISHED = "CLASS_FINISHED";
                final String CLASS_OVER = "CLASS_OVER";
                switch (status) {
                    case CLASS_STARTED:
                        vShape.setVisibility(View.VISIBLE);
                        vShapeDefault.setVisibility(View.GONE);
                        ivTakeClassNew.setVisibility(View.VISIBLE);
                        ivCourseFinish.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.GONE);
                        break;
                    case CLASS_FINISHED:
                        vShape.setVisibility(View.VISIBLE);
                        vShapeDefault.setVisibility(View.GONE);//gone
                        ivTakeClassNew.setVisibility(View.GONE);
                        ivCourseFinish.setVisibility(View.VISIBLE);
                        tvCourseOver.setVisibility(View.GONE);
                        break;
                    case CLASS_OVER:
                        vShape.setVisibility(View.GONE);
                        vShapeDefault.setVisibility(View.VISIBLE);
                        ivTakeClassNew.setVisibility(View.GONE);
                        ivCourseFinish.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.VISIBLE);
                        break;
                    default:
                        vShape.setVisibility(View.GONE);
                        vShapeDefault.setVisibility(View.VISIBLE);
                        ivTakeClassNew.setVisibility(View.GONE);
                        ivCourseFinish.setVisibility(View.GONE);
                        tvCourseOver.setVisibility(View.GONE);
                        break;
                }
            } else {
                vShape.setVisibility(View.GONE);
                vShapeDefault.setVisibility(View.VISIBLE);
                ivTakeClassNew.setVisibility(View.GONE);
                ivCourseFinish.setVisibility(View.GONE);
                tvCourseOver.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Callbacks for the two click targets; both receive the ClassInfo captured when the page was
     * bound.
     */
    public interface CourseClickListener{
        void onCourseClick(ClassInfo info);

        void onTeacherClick(ClassInfo info);
    }

    /**
     * Null until setOnCourseClickListener is called, and while null, clicks are dropped.
     */
    public CourseClickListener clickListener;

}
