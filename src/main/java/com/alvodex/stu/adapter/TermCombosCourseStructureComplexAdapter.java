/*
 * Feeds a RecyclerView whose items list mixes String titles and Map sections, choosing the view
 * type from each item's runtime class and dispatching to a bind method per type. For a Map item,
 * each entry's value is a list of TermCourseStructureDetail. That list is shown twice: as a
 * colored key through a nested TermCombosCourseStructureDetailColorAdapter, and as a pie chart
 * built from the details that have a nonzero scale and non-empty text. updateData replaces the
 * items and stores the term content and course count, which a tap on the "scan all" text passes to
 * ShowCourseFinishActivity. allReport is fixed at construction and picks which tracking event that
 * tap reports.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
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
import com.alvodex.stu.ui.activity.ShowCourseFinishActivity;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.jakewharton.rxbinding.view.RxView;

import app.util.EventTracker;
import app.util.Logger;
import app.di.TermCourseStructureDetail;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import rx.functions.Action1;

/**
 * 课程分析学期汇总
 */
public class TermCombosCourseStructureComplexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Any item that is neither a String nor a Map gets view type -1, which falls to the footer
     * layout and binder.
     */
    public static final int TYPE_TITLE = 1;
    public static final int TYPE_DETAIL = 2;
    /**
     * Holds only Strings (titles) and Map<String, Object> whose values must be
     * List<TermCourseStructureDetail>; the bind methods cast to these types without checking.
     */
    public List<Object> items;
    public Context context;
    /**
     * Together with termContent, written only by updateData and read when "scan all" is tapped, so
     * a tap always sends the latest values.
     */
    public  int termCourseCount;
    public String termContent;
    /**
     * Chooses between the "learning_report_all" and "learning_report_session" events in the click
     * handler.
     */
    public boolean allReport;///标志是学期还是本期

    public TermCombosCourseStructureComplexAdapter(Context context,boolean allReport) {
        this.context = context;
        items = new ArrayList<>();
        this.allReport=allReport;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        View viewTitle = null;
        LayoutInflater inflater = LayoutInflater.from(context);
        switch (viewType) {
            case TYPE_TITLE:
                viewTitle = inflater.inflate(R.layout.item_term_type_course_reporter_title, parent, false);
                holder = new CourseStructureTitleViewHolder(viewTitle);
                break;
            case TYPE_DETAIL:
                viewTitle = inflater.inflate(R.layout.item_term_type_course_reporter_detail, parent, false);
                holder = new CourseStructureDetailViewHolder(viewTitle);
                break;

            // Reached for view type -1, which covers any item that is neither a String nor a Map.
            default:
                viewTitle = inflater.inflate(R.layout.item_term_footer, parent, false);
                holder = new FooterViewHolder(viewTitle);
                break;
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // instanceof is false for null, so a null item also maps to -1 and is shown as a footer.
        if (items.get(position) instanceof String) {
            return TYPE_TITLE;
        } else if (items.get(position) instanceof Map) {
            return TYPE_DETAIL;
        }
        return -1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is recomputed here, and the casts below rely on it matching the type the holder
        // was created for, which RecyclerView guarantees when it reuses holders by view type.
        int viewType = getItemViewType(position);
        switch (viewType) {
            case TYPE_TITLE:
                bindTitle((CourseStructureTitleViewHolder) holder, position);
                break;
            case TYPE_DETAIL:
                bindDetail((CourseStructureDetailViewHolder) holder, position);
                break;
            default:
                bindFooter((FooterViewHolder) holder, position);
                break;
        }
    }

    private void bindTitle(CourseStructureTitleViewHolder holder, int position) {
        String title = (String) items.get(position);
        holder.tvTermStructureTitle.setText(title);
    }

    private void bindDetail(CourseStructureDetailViewHolder holder, int position) {

        Map<String, Object> mapCourseStructure = (Map<String, Object>) items.get(position);
        Set<Map.Entry<String, Object>> entrySet = mapCourseStructure.entrySet();
        Iterator<Map.Entry<String, Object>> iterator = entrySet.iterator();
        // The holder has one list, one chart and one "scan all" view, so every entry rebinds all
        // three; the entry iterated last decides what is shown.
        while (iterator.hasNext()) {
            Map.Entry<String, Object> entry = iterator.next();
            String key = entry.getKey();
            // StringUtils.equals is null-safe, and only the key "course_structures" shows "scan
            // all".
            if (StringUtils.equals(key, "course_structures")) {
                holder.tvScanAll.setVisibility(View.VISIBLE);
            } else {
                holder.tvScanAll.setVisibility(View.GONE);
            }
            List<TermCourseStructureDetail> detailList = (List<TermCourseStructureDetail>) entry.getValue();
            // A fresh color adapter and layout manager are made on every bind, replacing whatever
            // a recycled holder had before.
            TermCombosCourseStructureDetailColorAdapter adapter = new TermCombosCourseStructureDetailColorAdapter(context);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvShowTypeColor.setLayoutManager(linearLayoutManager);
            holder.rvShowTypeColor.setAdapter(adapter);
            adapter.setItems(detailList);
            List<Integer> radios = new ArrayList<>();
            List<String> partsType=new ArrayList<>();
            Map<String,String> maps=new HashMap<>();
            // Keeps only details with a nonzero scale and non-empty text, and keeps radios and
            // partsType index-aligned. Example: scales [40, 0, 60] with texts [A, B, C] give
            // radios [40, 60] and parts [A, C]. maps is keyed by text, so repeated texts share the
            // color of the last one.
            for (int i = 0; i < detailList.size(); i++) {
                TermCourseStructureDetail detail = detailList.get(i);
                if (detail.getScale()!=0&&StringUtils.isNotEmpty(detail.getText())){
                    radios.add(detail.getScale());
                    partsType.add(detail.getText());
                    maps.put(detail.getText(),detail.getColor());
                }
            }
            setupChart(holder,radios,partsType,maps);
        }
        // A new subscription is made on each bind. throttleFirst passes the first tap and drops
        // further taps for 1000 ms, and errors go to Logger.reportThrowable.
        RxView.clicks(holder.tvScanAll).throttleFirst(1000, TimeUnit.MILLISECONDS).subscribe(aVoid -> {
            if (allReport){
                EventTracker.reportButtonClick("learning_report_all","learned_course");
            }else {
                EventTracker.reportButtonClick("learning_report_session","learned_course");
            }
            Bundle bundle = new Bundle();
            bundle.putString("TERM_CONTENT", termContent);
            bundle.putInt("TERM_COURSE_COUNT", termCourseCount);
            Intent intent = new Intent(context, ShowCourseFinishActivity.class);
            intent.putExtras(bundle);
            context.startActivity(intent);
        }, (Action1<Throwable>) Logger::reportThrowable);
    }
    private void setupChart(CourseStructureDetailViewHolder holder, List<Integer> percentList, List<String> partsType, Map<String, String> maps) {
        holder.pcChart.setUsePercentValues(true);
        holder.pcChart.setDescription("");
        // setExtraOffsets is called again below with 5 on every side, and that second call is the
        // one that stays in effect.
        holder.pcChart.setExtraOffsets(5, 10, 5, 5);
        holder.pcChart.setDragDecelerationFrictionCoef(0.95f);
        holder.pcChart.setExtraOffsets(5, 5, 5, 5);
        holder.pcChart.setDrawHoleEnabled(false);
        holder.pcChart.setHoleColor(Color.WHITE);
        holder.pcChart.setTransparentCircleColor(Color.WHITE);
        holder.pcChart.setTransparentCircleAlpha(110);
        holder.pcChart.setHoleRadius(58f);
        holder.pcChart.setTransparentCircleRadius(61f);
        holder.pcChart.setRotationAngle(0);
        holder.pcChart.setRotationEnabled(false);
        holder.pcChart.setHighlightPerTapEnabled(true);
        holder.pcChart.setTouchEnabled(false);
        holder.pcChart.animateY(1400, Easing.EasingOption.EaseInOutQuad);
        bindPieData(holder, percentList, partsType, maps);
        // The legend is hidden because the nested color list next to the chart already shows each
        // slice's color and text.
        Legend legend = holder.pcChart.getLegend();
        legend.setPosition(Legend.LegendPosition.RIGHT_OF_CHART);
        legend.setEnabled(false);
    }

    private void bindPieData(CourseStructureDetailViewHolder holder, List<Integer> radioList, List<String> partsType, Map<String, String> maps) {
        // Each Entry takes slice index i, which pairs it with partsType.get(i) as its x label in
        // PieData and with colors.get(i).
        ArrayList<Entry> radioCompars = new ArrayList<Entry>();
        PieData data;
        if (ListU.notEmpty(radioList)) {
            for (int i = 0; i < radioList.size(); i++) {
                radioCompars.add(new Entry(radioList.get(i), i));
            }
            PieDataSet dataSet = new PieDataSet(radioCompars, "Election Results");
            dataSet.setSliceSpace(0);
            dataSet.setSelectionShift(5f);
            dataSet.setDrawValues(false);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            // Colors are built in partsType order so that color i belongs to slice i. An empty or
            // missing color falls back to grey_light, and Color.parseColor throws
            // IllegalArgumentException on a string it cannot parse.
            for (String part : partsType) {
                String color = maps.get(part);
                if (StringUtils.isNotEmpty(color)){
                    colors.add(Color.parseColor(color));
                }else {
                    colors.add(context.getResources().getColor(R.color.grey_light));
                }
            }
            dataSet.setColors(colors);
            dataSet.setValueLinePart1OffsetPercentage(80.f);
            dataSet.setValueLinePart1Length(0.6f);
            dataSet.setValueLinePart2Length(0.7f);
            dataSet.setXValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
            data = new PieData(partsType, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(8.5f);
            data.setValueTextColor(Color.BLACK);
            holder.pcChart.setData(data);
            // Slice labels are drawn only for real data; the placeholder branch turns them off so
            // its "default" labels stay hidden.
            holder.pcChart.setDrawSliceText(true);
        } else {
            // This branch runs when no detail passed the filter. It overwrites the caller's radios
            // and partsType lists with four equal 25-value slices.
            radioList.clear();
            partsType.clear();
            for (int i = 0; i < 4; i++) {
                radioList.add(25);
                partsType.add("default");
            }
            for (int i = 0; i < radioList.size(); i++) {
                radioCompars.add(new Entry(radioList.get(i), i));
            }
            PieDataSet dataSet = new PieDataSet(radioCompars, "Election Results");
            dataSet.setSliceSpace(0);
            dataSet.setSelectionShift(5f);
            dataSet.setDrawValues(false);
            ArrayList<Integer> colors = new ArrayList<Integer>();
            colors.add(context.getResources().getColor(R.color.grey_light));
            colors.add(context.getResources().getColor(R.color.grey_light_2));
            // Only two colors are set for four slices, and the chart cycles the list by index,
            // giving alternating grey_light and grey_light_2.
            dataSet.setColors(colors);
            data = new PieData(partsType, dataSet);
            data.setValueFormatter(new PercentFormatter());
            data.setValueTextSize(8.5f);
            data.setValueTextColor(Color.BLACK);
            holder.pcChart.setData(data);
            holder.pcChart.setDrawSliceText(false);
        }
        // Clears any highlight left on a recycled chart; invalidate then redraws it with the new
        // data.
        holder.pcChart.highlightValues(null);
        holder.pcChart.invalidate();

    }

    private void bindFooter(FooterViewHolder holder, int position) {
        // Both views are hidden, so a footer row only takes up the space of its own layout.
        holder.tvTips.setVisibility(View.GONE);
        holder.rlBlank.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(items) ? 0 : items.size();
    }


    static class CourseStructureTitleViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_term_structure_title)
        public TextView tvTermStructureTitle;


        public CourseStructureTitleViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }


    static class CourseStructureDetailViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rv_show_type_color)
        public RecyclerView rvShowTypeColor;
        @BindView(R.id.pc_chart)
        public PieChart pcChart;
        @BindView(R.id.tv_scan_all)
        public TextView tvScanAll;

        public CourseStructureDetailViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    static class FooterViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_tips)
        public TextView tvTips;
        @BindView(R.id.rl_blank)
        public RelativeLayout rlBlank;

        public FooterViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Copies the given items into the adapter's own list, so later changes to the caller's list
     * are not seen. notifyDataSetChanged then rebinds every row.
     */
    public void updateData(List<Object> items, String content, int count) {
        this.items.clear();
        this.items.addAll(items);
        this.termCourseCount = count;
        this.termContent = content;
        notifyDataSetChanged();
    }
}
