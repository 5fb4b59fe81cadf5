/*
 * Feeds one day's class schedule to a sectioned RecyclerView: a header row with the date and
 * weekday, then one row per scheduled class. The adapter library asks the section for its row
 * count, builds holders from the two layouts passed to the super constructor, and then calls the
 * bind methods, which read the shared date and items fields. Each class row shows the start time,
 * course name, first knowledge point, a type label with the teacher's name, and either the
 * teacher's avatar or a course cover, chosen by class type.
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

import app.guide.shade.RoundedCornersTransform;
import app.util.ClassTimeUtils;
import app.util.ImageLoader;

import java.util.List;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

import org.joda.time.DateTime;

/**
 * 校内课排课列表适配类
 */
public class SchoolClassScheduleSection extends StatelessSection {
    /**
     * Day string for the header, parsed by Joda DateTime, so it must be in a form that constructor
     * accepts, such as ISO-8601.
     */
    public String date;
    public Context context;
    /**
     * Rows of this section in display order. It must be non-null, because the row count and
     * binding read it directly.
     */
    public List<FamousClassBean.ClassSchedule.ClassScheduleItem> items;

    public SchoolClassScheduleSection(Context context, String date, List<FamousClassBean.ClassSchedule.ClassScheduleItem> items) {
        // Content rows use the schedule item layout and the header uses the header layout. No
        // footer is set.
        super(new SectionParameters.Builder(R.layout.item_content_school_class_schedule)
                .headerResourceId(R.layout.item_header_school_class_schedule)
                .build());

        this.context = context;
        this.date = date;
        this.items = items;
    }

    @Override
    public int getContentItemsTotal() {
        return items.size();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        FamousClassBean.ClassSchedule.ClassScheduleItem item = items.get(position);
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        // The start time is shown as 24-hour hours and minutes in the default time zone, for
        // example 14:05 rather than 2:05 PM.
        String time = new DateTime(item.getStartTime()).toString("HH:mm");
        viewHolder.mTvToUpCourseTime.setText(time);
        // Both texts are reset before the conditional sets below because holders are recycled.
        // Without this, a row with no course info or knowledge points would keep the previous
        // row's text.
        viewHolder.mTvCourseToUpCourseName.setText("");
        viewHolder.mTvToUpCourseTitle.setText("");
        if (item.getCourseInfo() != null) {
            viewHolder.mTvCourseToUpCourseName.setText(item.getCourseInfo().getCourseName());
            // Only the first knowledge point is shown, after a fixed label. When the list is
            // empty, the title stays blank.
            if (ListU.notEmpty(item.getCourseInfo().getNationalKnowledge())) {
                viewHolder.mTvToUpCourseTitle.setText("知识点：" + item.getCourseInfo().getNationalKnowledge().get(0));
            }
        }
        // The name stays empty when teacher info is missing or its real name is empty. That drops
        // the teacher suffix from the type label.
        String name = "";
        if (item.getTeacherInfo() != null && StringUtils.isNotEmpty(item.getTeacherInfo().getRealName())) {
            name = item.getTeacherInfo().getRealName();
        }

        String classType = item.getClassType();
        String coureseType = "";
        // Class types map in pairs to a label, and a non-empty name adds a teacher suffix. For
        // example, CLASS_SMALL_US with a named teacher gets the small-class label plus the name,
        // while a type not listed here shows an empty label.
        if (StringUtils.equals(classType, "CLASS_OPEN_CN") || StringUtils.equals(classType, "CLASS_OPEN_US")) {
            coureseType = StringUtils.isNotEmpty(name) ? "名师大班课 教师：" + name : "名师大班课";
        } else if (StringUtils.equals(classType, "CLASS_OPEN_PROMOTION") || StringUtils.equals(classType, "CLASS_OPEN_MASTER")) {
            coureseType = StringUtils.isNotEmpty(name) ? "大师公益课 教师：" + name : "大师公益课";
        } else if (StringUtils.equals(classType, "CLASS_SMALL_CN") || StringUtils.equals(classType, "CLASS_SMALL_US")) {
            coureseType = StringUtils.isNotEmpty(name) ? "中外教小班课 教师：" + name : "中外教小班课";
        } else if (StringUtils.equals(classType, "CLASS_ONLINE_US_0101")) {
            coureseType = StringUtils.isNotEmpty(name) ? "外教1对1课 教师：" + name : "外教1对1课";
        } else if (StringUtils.equals(classType, "CLASS_ONLINE_US_010N")) {
            coureseType = StringUtils.isNotEmpty(name) ? "Lumo 大师课 教师：" + name : "Lumo 大师课";
        } else {
            coureseType = "";
        }
        viewHolder.mTvToUpCourseType.setText(coureseType);

        // Url stays empty only when course info is null, and that selects the bundled default
        // cover below.
        String Url = "";
        // One-on-one and Lumo lessons show the cropped teacher avatar. All other types show the
        // course cover with all four corners rounded at 5.0. With no teacher info the default
        // avatar is shown.
        if (StringUtils.equals(classType, "CLASS_ONLINE_US_0101") || StringUtils.equals(classType, "CLASS_ONLINE_US_010N")) {
            if (item.getTeacherInfo() != null) {
                String avatars = item.getTeacherInfo().getAvatars();
                ImageLoader.INSTANCE.loadUrlCropped(context, avatars, viewHolder.mIvToUpCourseCover, R.drawable.icon_main_take_course_defauft_avatar, R.drawable.icon_main_take_course_defauft_avatar);
            } else {
                ImageLoader.INSTANCE.loadUrlCropped(context, "", viewHolder.mIvToUpCourseCover, R.drawable.icon_main_take_course_defauft_avatar, R.drawable.icon_main_take_course_defauft_avatar);
            }
        } else {
            if (item.getCourseInfo() != null) {
                Url = StudentApplication.getServerInfo().getServerHost() + "student/publication/data/data/" + item.getCourseInfo().getCover();
            }

            if (StringUtils.isNotEmpty(Url)) {
                ImageLoader.INSTANCE.loadRoundedUrl(context, Url,
                        viewHolder.mIvToUpCourseCover, 5.0F, RoundedCornersTransform.CornerType.ALL,
                        R.drawable.course_default_no_course, R.drawable.course_default_no_course);
            } else {
                ImageLoader.INSTANCE.loadRoundedResourceWithCorner(context, R.drawable.course_default_no_course, viewHolder.mIvToUpCourseCover,
                        5.0F, RoundedCornersTransform.CornerType.ALL,
                        R.drawable.course_default_no_course, R.drawable.course_default_no_course);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        // Called by the library for each new content row view. The holder's constructor binds its
        // seven views through ButterKnife.
        return new ItemViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
        // The header shows the section's date as a two-digit month and day with Chinese month and
        // day markers, then a space and the weekday name from ClassTimeUtils.
        String time = new DateTime(date).toString("MM月dd日");
        viewHolder.tvDate.setText(time + " " + ClassTimeUtils.getWeekName(date));
    }

    /**
     * Holds the views of a class row. ButterKnife fills the annotated fields in the constructor,
     * so every id must exist in the item layout.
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

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holds the header row's single date view, bound the same way as the item holder.
     */
    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_date)
        public TextView tvDate;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
