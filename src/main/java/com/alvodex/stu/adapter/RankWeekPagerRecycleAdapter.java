/*
 * Pages ranking lists in a pager, one map per page, whose key is a class name shown as the page
 * title and whose value is the list of ranking items. onCreateViewHolder inflates a page holding
 * an inner vertical RecyclerView. onBindViewHolder gives that list a fresh RankListRankingAdapter,
 * then scrolls it to the first item equal to a fixed string.
 */
package com.alvodex.stu.adapter;

import am.util.viewpager.adapter.RecyclePagerAdapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;

import app.util.Logger;
import app.common.widget.ItemDecorationBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RankWeekPagerRecycleAdapter extends RecyclePagerAdapter<RankWeekPagerRecycleAdapter.ViewHolder> {
    public Context context;
    /**
     * setData clears these and copies the given maps in, then asks the pager to rebuild its pages.
     */
    public List<Map<String, ArrayList<Object>>> pages;
    public boolean flagEnabled;
    public String label;

    public RankWeekPagerRecycleAdapter(Context context,boolean flagEnabled,String label) {
        this.context = context;
        pages = new ArrayList<>();
        this.flagEnabled = flagEnabled;
        this.label = label;
    }

    public void setData(List<HashMap<String, ArrayList<Object>>> map) {
        pages.clear();
        pages.addAll(map);
        notifyDataSetChanged();
    }

    @Override
    public RankWeekPagerRecycleAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_rank_more_pages, parent, false);
        ViewHolder holder = new ViewHolder(view);
        // The divider decoration is added once per created holder. Adding it during bind would
        // stack another decoration each time the page is rebound.
        holder.rvRankContent.addItemDecoration(new ItemDecorationBuilder.Builder(context).sizeResId(R.dimen.d1).color(context.getResources().getColor(R.color.grey_line)).build());
        return holder;
    }

    @Override
    public int getItemCount() {
        return ListU.isEmpty(pages) ? 0 : pages.size();
    }

    @Override
    public void onBindViewHolder(RankWeekPagerRecycleAdapter.ViewHolder holder, int position) {

        // Every entry rewrites the title and replaces the inner adapter. When a page map holds
        // several entries, the last one iterated is what stays on screen.
        for (Map.Entry<String, ArrayList<Object>> entry : pages.get(position).entrySet()) {
            Logger.logInfo("key= " + entry.getKey() + " and value= " + entry.getValue());
            String className = entry.getKey();
            holder.tvRankClass.setText(className);
            //设置适配器
            ArrayList<Object> list = entry.getValue();
            RankListRankingAdapter adapter = new RankListRankingAdapter(context,false);
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            holder.rvRankContent.setLayoutManager(layoutManager);
            holder.rvRankContent.setAdapter(adapter);
            adapter.setItems(list);
            int lineH = 0;
            // Searches for the first String item equal to the constant. lineH ends at list.size()
            // when nothing matches; e.g. a 5-item list without it gives 5, which the next check
            // resets to 0.
            for (lineH = 0;lineH < list.size();lineH++ ){
                if (list.get(lineH) instanceof String && StringUtils.equals((String) list.get(lineH),"\u674e\u96f7"))
                {
                    break;
                }
            }
            // not found: start at the top
            if (lineH >= list.size()) {
                lineH = 0;
            }
            layoutManager.scrollToPositionWithOffset(lineH,0);

            // The pending scroll and stack-from-end both take effect at the inner list's next
            // layout pass.
            layoutManager.setStackFromEnd(true);
        }

    }

    static class ViewHolder extends RecyclePagerAdapter.PagerViewHolder {
        @BindView(R.id.tv_rank_class)
        public TextView tvRankClass;
        @BindView(R.id.rv_rank_content)
        public RecyclerView rvRankContent;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
