/*
 * Lists term course groups in a RecyclerView. Each group is a Map from a term header to its course
 * details, and any non-Map item becomes a footer tip row. getItemViewType picks the row type from
 * the item's class, onCreateViewHolder inflates the matching layout, and onBindViewHolder routes
 * the row to the course or footer binder. A course row fills its header views and a nested
 * vertical list showing at most two courses. With three or more courses it adds a link that opens
 * the full list in ShowTermContentActivity.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.ui.activity.ShowTermContentActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class TermCombosCourseComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Returned for Map items. Any other item gets -1 and is bound as a footer.
     */
    public static final int VIEW_TYPE_COURSE = 2;
    public Context context;
    /**
     * Holds both Map rows and footer objects, and is refilled by setItems.
     */
    public List<Object> items;
    public boolean showForecastTips; //是否展示预告课/周测Tips
    /**
     * Not used for display here. It is put into the bundle for the full-list screen.
     */
    public boolean showPhoneCall;
    public boolean showTermCount;

    public TermCombosCourseComplexAdapter(Context context, boolean showForecastTips, boolean showPhoneCall, boolean showTermCount) {
        this.context = context;
        items = new ArrayList<>();
        this.showForecastTips = showForecastTips;
        this.showPhoneCall = showPhoneCall;
        this.showTermCount = showTermCount;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view;
        RecyclerView.ViewHolder holder;

        switch (viewType) {
            case VIEW_TYPE_COURSE:
                // Inflated against the parent to get its layout params but not attached, because
                // the RecyclerView attaches rows itself.
                view = inflater.inflate(R.layout.item_term_type_course, parent, false);
                holder = new CourseDetailViewHolder(view);
                break;

            default:
                view = inflater.inflate(R.layout.item_term_footer, parent, false);
                holder = new FooterViewHolder(view);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder made a footer holder for every view type other
        // than VIEW_TYPE_COURSE.
        if (getItemViewType(position) != VIEW_TYPE_COURSE) {
            bindFooter((FooterViewHolder) holder, position);
        } else {
            bindCourseDetail((CourseDetailViewHolder) holder, position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The row type depends only on whether the item is a Map, so any other object added to
        // items becomes a footer row.
        if (items.get(position) instanceof Map) {
            return VIEW_TYPE_COURSE;
        }
        return -1;
    }

    private void bindCourseDetail(final CourseDetailViewHolder holder, int position) {
        Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>> courseMap = (Map<TermCourseContent, List<TermCourseClassListTypeCourseDetail>>) items.get(position);
        Iterator iterator = courseMap.entrySet().iterator();
        // Each entry writes to the same holder views, so with several entries the last one
        // iterated is what stays on screen.
        while (iterator.hasNext()) {
            Map.Entry<TermCourseContent, List<TermCourseClassListTypeCourseDetail>> entry = (Map.Entry<TermCourseContent, List<TermCourseClassListTypeCourseDetail>>) iterator.next();
            final TermCourseContent key = entry.getKey();
            String termTypeName = key.getTermTypeName();
            String termTypeDesc = key.getTermTypeDesc();
            // With a description the title reads as the name, a space, then the description.
            // Otherwise it shows the name alone.
            if (StringUtils.isNotEmpty(termTypeDesc)) {
                holder.tvTermTitle.setText(String.valueOf(termTypeName + " " + termTypeDesc));
            } else {
                holder.tvTermTitle.setText(String.valueOf(termTypeName));
            }
            /* 型号不展示*/
            String termTypeModel = key.getTermTypeModel();
            if (StringUtils.isNotEmpty(termTypeModel)) {
                holder.tvTermTitleNotice.setVisibility(View.GONE);
                holder.tvTermTitleNotice.setText(String.valueOf(" (" + termTypeModel + ")"));
            } else {
                holder.tvTermTitleNotice.setVisibility(View.GONE);
            }
            if (showTermCount) {
                holder.tvTermCount.setVisibility(View.VISIBLE);
                // A count of 12 is shown as 12课.
                holder.tvTermCount.setText(String.valueOf(key.getTermTypeNum() + "课"));
            } else {
                holder.tvTermCount.setVisibility(View.GONE);
            }
            List<TermCourseClassListTypeCourseDetail> contentList = entry.getValue();
            if (ListU.notEmpty(contentList)) {
                // A fresh layout manager and nested adapter are built on every bind, so a recycled
                // holder does not keep the previous row's courses.
                LinearLayoutManager manager = new LinearLayoutManager(context);
                manager.setOrientation(LinearLayoutManager.VERTICAL);
                holder.rvShowData.setLayoutManager(manager);
                TermCombosCourseAdapter adapter = new TermCombosCourseAdapter(context);
                // Lists of one or two courses are shown whole. With five, for example, subList(0,
                // 2) shows the first two and the link leads to all five.
                if (contentList.size() < 3) {
                    adapter.setItems(contentList);
                    holder.tvCourseScanAll.setVisibility(View.GONE);
                } else {
                    adapter.setItems(contentList.subList(0, 2));
                    holder.tvCourseScanAll.setVisibility(View.VISIBLE);
                    // Copied into an ArrayList so the bundle can carry it as Serializable and the
                    // click handler keeps its own snapshot.
                    final ArrayList<TermCourseClassListTypeCourseDetail> list = new ArrayList<>();
                    list.addAll(contentList);
                    // throttleFirst lets only the first tap in each one-second window start the
                    // activity. Errors go to Logger.reportThrowable.
                    RxView.clicks(holder.tvCourseScanAll)
                            .throttleFirst(1000L, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                Bundle bundle = new Bundle();
                                bundle.putString("TERM_TYPE", "TERM_COURSE");
                                bundle.putBoolean("TERM_DATA_SHOW_PHONE_CALL", showPhoneCall);
                                bundle.putSerializable("TERM_TITLE", key);
                                // In this branch the list holds at least three courses, so the
                                // check always passes.
                                if (ListU.notEmpty(list)) {
                                    bundle.putSerializable("TERM_CONTENT", list);
                                }
                                // The extras carry the header as TERM_TITLE and the full course
                                // list as TERM_CONTENT for the next screen.
                                Intent intent = new Intent(context, ShowTermContentActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                            }, Logger::reportThrowable);
                }
                holder.rvShowData.setAdapter(adapter);
            } else {
                // A null or empty course list hides the link and clears the nested list.
                holder.tvCourseScanAll.setVisibility(View.GONE);
                holder.rvShowData.setAdapter(null);
            }
        }
    }

    /**
     * 进行预告课/周测提示
     */
    private void bindFooter(FooterViewHolder holder, int position) {
        if (showForecastTips) {
            holder.tvTips.setText(context.getString(R.string.muilt_tips_forecast_course));
            holder.tvTips.setVisibility(View.VISIBLE);
            holder.rlBlank.setVisibility(View.VISIBLE);
        } else {
            // With tips off, both the text and the blank area are hidden, leaving the footer row
            // with no visible content.
            holder.tvTips.setVisibility(View.GONE);
            holder.rlBlank.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }


    /**
     * Replaces the contents rather than the list reference, so later changes to the caller's list
     * do not reach the adapter. Passing null throws from addAll.
     */
    public void setItems(List<Object> items) {
        this.items.clear();
        this.items.addAll(items);
        // A full refresh: every row is rebound, because no per-item change is reported.
        notifyDataSetChanged();
    }

    static class CourseDetailViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_term_title)
        public TextView tvTermTitle;
        @BindView(R.id.tv_term_title_notice)
        public TextView tvTermTitleNotice;
        @BindView(R.id.tv_term_count)
        public TextView tvTermCount;
        @BindView(R.id.rv_show_data)
        public RecyclerView rvShowData;
        @BindView(R.id.tv_course_scan_all)
        public TextView tvCourseScanAll;

        public CourseDetailViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;
        @BindView(R.id.rl_blank)
        public RelativeLayout rlBlank;

        public FooterViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
