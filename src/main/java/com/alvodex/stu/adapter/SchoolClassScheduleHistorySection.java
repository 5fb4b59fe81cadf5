/*
 * Supplies one section of a sectioned recycler view that lists past class schedule items, using
 * the history item layout for each. The item count is the list's size. getItemViewHolder wraps
 * each item view in a holder bound at construction. onBindItemViewHolder fills in the start time,
 * the course name, the first national knowledge point, a class-type label with the teacher's name,
 * and either a teacher avatar or a course cover.
 */
package com.alvodex.stu.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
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
import com.alvodex.stu.model.FamousClassBean;
import com.alvodex.stu.model.TeacherInfoEntity;

import app.guide.shade.RoundedCornersTransform;
import app.util.ImageLoader;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import org.joda.time.DateTime;

public class SchoolClassScheduleHistorySection extends StatelessSection {
    public Context                                   context;
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> scheduleItems;

    public SchoolClassScheduleHistorySection(Context context, List<FamousClassBean.ClassSchedule.ClassScheduleItem> scheduleItems) {
        // Only the item layout is set, so the section supplies no header or footer layout.
        super(new SectionParameters.Builder(R.layout.item_content_school_class_schedule_history).build());

        this.context = context;
        this.scheduleItems = scheduleItems;
    }

    @Override
    public int getContentItemsTotal() {
        // scheduleItems must not be null. Its size is the number of rows the section reports.
        return scheduleItems.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {

        final FamousClassBean.ClassSchedule.ClassScheduleItem scheduleItem = scheduleItems.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;

        // The start time goes to Joda's DateTime in the default time zone and is shown as
        // yyyy-MM-dd, a space, then 24-hour HH:mm.
        org.joda.time.base.AbstractDateTime time = new DateTime(scheduleItem.getStartTime());
        String date = time.toString("yyyy-MM-dd");
        String hour = time.toString("HH:mm");

        viewHolder.mTvToUpCourseTime.setText(date + " " + hour);

        // Both texts are cleared first because holders are reused. Otherwise a row without course
        // info would keep a previous row's name and title.
        viewHolder.mTvCourseToUpCourseName.setText("");
        viewHolder.mTvToUpCourseTitle.setText("");
        if (scheduleItem.getCourseInfo() != null) {
            viewHolder.mTvCourseToUpCourseName.setText(scheduleItem.getCourseInfo().getCourseName());
            // Only the first national knowledge point is shown. When course info or the list is
            // missing, name and title stay empty.
            if (ListU.notEmpty(scheduleItem.getCourseInfo().getNationalKnowledge())) {
                viewHolder.mTvToUpCourseTitle.setText("知识点：" + scheduleItem.getCourseInfo().getNationalKnowledge().get(0));
            }
        }

        TeacherInfoEntity teacherInfo = scheduleItem.getTeacherInfo();

        // teacherName stays empty when there is no teacher info or no real name, which picks the
        // label-only form in each branch below.
        String teacherName = "";
        if (teacherInfo != null && StringUtils.isNotEmpty(scheduleItem.getTeacherInfo().getRealName())) {
            teacherName = scheduleItem.getTeacherInfo().getRealName();
        }
        // Class types map in pairs or singly to a fixed label. When a name is known, the label
        // gets a space, a teacher prefix and the name. For example, CLASS_SMALL_US with a named
        // teacher gives the small-class label followed by the teacher. StringUtils.equals handles
        // a null type, and a null or unlisted type leaves the text empty.
        String classType     = scheduleItem.getClassType();
        String sub_teacher = "";
        if (StringUtils.equals(classType, "CLASS_OPEN_CN")
                || StringUtils.equals(classType, "CLASS_OPEN_US")) {
            if (StringUtils.isNotEmpty(teacherName)) {
                sub_teacher = "名师大班课" + " " + "教师：" + teacherName;
            } else {
                sub_teacher = "名师大班课";
            }
        } else if (StringUtils.equals(classType, "CLASS_OPEN_PROMOTION")
                || StringUtils.equals(classType, "CLASS_OPEN_MASTER")) {
            //大师
            if (StringUtils.isNotEmpty(teacherName)) {
                sub_teacher = "大师公益课" + " " + "教师：" + teacherName;
            } else {
                sub_teacher = "大师公益课";
            }
        } else if (StringUtils.equals(classType, "CLASS_SMALL_CN")
                || StringUtils.equals(classType, "CLASS_SMALL_US")) {
            // 小班
            if (StringUtils.isNotEmpty(teacherName)) {
                sub_teacher = "中外教小班课" + " " + "教师：" + teacherName;
            } else {
                sub_teacher = "中外教小班课";
            }
        } else if (StringUtils.equals(classType, "CLASS_ONLINE_US_0101")) {
            //外教一对一
            if (StringUtils.isNotEmpty(teacherName)) {
                sub_teacher = "外教1对1课" + " " + "教师：" + teacherName;
            } else {
                sub_teacher = "外教1对1课";
            }

        } else if (StringUtils.equals(classType, "CLASS_ONLINE_US_010N")) {
            //AlvoDex 大师一对N
            if (StringUtils.isNotEmpty(teacherName)) {
                sub_teacher = "AlvoDex 大师课" + " " + "教师：" + teacherName;
            } else {
                sub_teacher = "AlvoDex 大师课";
            }
        }

        viewHolder.mTvToUpCourseType.setText(
                sub_teacher
        );
        String courseUrl = "";
        // One-to-one and one-to-N classes show the teacher avatar, using the default avatar as
        // placeholder and error image. Without teacher info the default avatar is shown.
        if (StringUtils.equals(classType, "CLASS_ONLINE_US_0101")
                || StringUtils.equals(classType, "CLASS_ONLINE_US_010N")) {
            if (scheduleItem.getTeacherInfo() != null) {
                ImageLoader.INSTANCE.loadUrlCropped(context, scheduleItem.getTeacherInfo().getAvatars(), viewHolder.mIvToUpCourseCover, R.drawable.icon_main_take_course_defauft_avatar, R.drawable.icon_main_take_course_defauft_avatar);

            } else {
                ImageLoader.INSTANCE.loadUrlCropped(context, "", viewHolder.mIvToUpCourseCover, R.drawable.icon_main_take_course_defauft_avatar, R.drawable.icon_main_take_course_defauft_avatar);
            }
        } else {
            if (scheduleItem.getCourseInfo() != null) {
                // Other types build the cover URL from the server host, a fixed path and the
                // course cover value.
                courseUrl = StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + scheduleItem.getCourseInfo().getCover();
            }
            // Without course info the URL stays empty, and the default course image is loaded as a
            // resource with the same corner setting of 5 on all corners.
            if (StringUtils.isNotEmpty(courseUrl)) {
                ImageLoader.INSTANCE.loadRoundedUrl(context, courseUrl, viewHolder.mIvToUpCourseCover, 5, RoundedCornersTransform.CornerType.ALL, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
            } else {
                ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.course_default_no_course, viewHolder.mIvToUpCourseCover, 5, RoundedCornersTransform.CornerType.ALL, R.drawable.course_default_no_course, R.drawable.course_default_no_course);
            }
        }



    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Called for each new item view. All field binding happens in the holder's constructor.
        return new ItemViewHolder(view);
    }

    /**
     * Holder for one history row. Its view fields are filled by ButterKnife when it is
     * constructed.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mIvToUpCourseCover)
        public ImageView mIvToUpCourseCover;
        @BindView(R.id.mTvCourseToUpCourseName)
        public TextView mTvCourseToUpCourseName;
        @BindView(R.id.mTvToUpCourseTitle)
        public TextView mTvToUpCourseTitle;
        @BindView(R.id.mTvToUpCourseType)
        public TextView mTvToUpCourseType;
        @BindView(R.id.mTvToUpCourseTime)
        public TextView mTvToUpCourseTime;
        @BindView(R.id.mRlToUpCourseContent)
        public LinearLayout mRlToUpCourseContent;
        @BindView(R.id.mRlToUpCourse)
        public RelativeLayout mRlToUpCourse;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

}
