/*
 * Lists course entries for an adapter-backed list widget. setCourses swaps in the list and
 * refreshes, and getView fills each row with the name, the description and an icon loaded through
 * Fresco at a fixed square size. Each row keeps its holder in its view tag, so recycled rows skip
 * the view lookup. The divider under the last row is hidden.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.CommApplication;
import com.alvodex.stu.R;
import com.alvodex.stu.model.PlanningCourseContent;
import com.facebook.drawee.view.SimpleDraweeView;

import app.util.FrescoImageLoader;
import app.util.StaticResources;

import java.util.List;

/**
 *
 * 显示系统课程列表
 */

public class SettingCourseContentAdapter extends BaseAdapter {
    public LayoutInflater inflater;
    public List<PlanningCourseContent> courses;
    public Context context;
    /**
     * Holds only the holder of the row bound last, since getView reassigns it on every call.
     */
    public ViewHolder viewHolder;
    /**
     * Icon edge in pixels, read once from the application's resources and used as both width and
     * height.
     */
    public int imageSize;

    public SettingCourseContentAdapter(Context context) {
        this.context = context;
        imageSize =  CommApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.d27);
        inflater = LayoutInflater.from(context);
    }

    public void setCourses(List<PlanningCourseContent> courses) {
        this.courses = courses;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null or empty list counts as zero rows, so nothing is drawn before setCourses.
        return ListU.isEmpty(courses) ? 0 : courses.size();
    }

    @Override
    public PlanningCourseContent getItem(int position) {
        // Unlike getCount, this has no null check, so it throws when courses is null.
        return courses.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            // Inflated with a null parent, so the layout params of the row's root in XML are not
            // applied.
            convertView = inflater.inflate(R.layout.item_course_content, null);
            viewHolder = new ViewHolder(convertView);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // The last row's divider is INVISIBLE, not GONE, so that row keeps the same height.
        // Recycled rows need the else branch to make it visible again.
        if (position == getCount() - 1) {
            viewHolder.viewLine.setVisibility(View.INVISIBLE);
        } else {
            viewHolder.viewLine.setVisibility(View.VISIBLE);
        }

        PlanningCourseContent course = courses.get(position);
        viewHolder.tvTypeName.setText(course.getCourse_name());
        viewHolder.tvTypeInfo.setText(course.getCourse_description());
        // The image uri is built from the "v2" segment and the course image name, and the
        // controller decodes it at imageSize by imageSize.
        viewHolder.ivIcon.setController((FrescoImageLoader.buildSizedController(
                StaticResources.buildImageUri("v2", course.getCourse_image()),
                imageSize, imageSize)));

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_icon)
        public SimpleDraweeView ivIcon;
        @BindView(R.id.tv_type_name)
        public TextView tvTypeName;
        @BindView(R.id.tv_type_info)
        public TextView tvTypeInfo;
        @BindView(R.id.view_line)
        public View viewLine;
        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }


}
