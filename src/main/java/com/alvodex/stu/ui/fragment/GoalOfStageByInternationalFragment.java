/*
 * Shows one stage's international-literacy results: a finished count, and one card per category
 * listing that category's items. newInstance puts a Knowledge into the fragment arguments, getArgs
 * reads it back into the knowledge field, and initView builds the screen from that field. initView
 * therefore shows nothing unless getArgs has filled the field first.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Knowledge;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.di.component.AppComponent;

import java.util.List;
import java.util.Map;

/**
 * 国际化素养
 */

public class GoalOfStageByInternationalFragment extends BaseFragment {
    @BindView(R.id.tv_finish_count)
    public TextView tvFinishCount;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.view_empty)
    public LinearLayout llEmpty;


    public Knowledge knowledge;

    public static GoalOfStageByInternationalFragment newInstance(Knowledge knowledge) {
        GoalOfStageByInternationalFragment fragment = new GoalOfStageByInternationalFragment();
        Bundle bundle = new Bundle();
        // getArgs reads this same key string, so the two must change together.
        bundle.putSerializable("learn_peport_data_knowledge", knowledge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        // With no arguments, knowledge stays null and initView returns at once.
        if (bundle != null) {
            knowledge = (Knowledge) bundle.getSerializable("learn_peport_data_knowledge");
        }
    }

    @Override
    public int setView() {
        return R.layout.fragment_goal_of_stage_by_international;
    }

    @Override
    public void initView() {
        // With no Knowledge, the empty view is not shown either, and the layout stays as inflated.
        if (knowledge == null) {
            return;
        }
        tvEmptyText.setText("还没有掌握本阶段的国际知识点哦");
        // Appending an empty string turns the count into text. Passing a bare int to setText would
        // be taken as a string resource id.
        tvFinishCount.setText(knowledge.getCount() + "");

        Map<String, List<String>> map = knowledge.getAllData();

        if (map == null || map.size() == 0 ) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }
        for (String key : map.keySet()) {
            List<String> data = map.get(key);
            // Each item is followed by a newline: items a and b give a, newline, b, newline. A
            // null or empty list gives an empty string.
            String datas = "";
            if (ListU.notEmpty(data)) {
                for (String st : data) {
                    datas += st + "\n";
                }
            }
            // Inflating with a null parent means the layout parameters of the card's root, as set
            // in XML, are not applied before addView.
            View view = LayoutInflater.from(activity).inflate(R.layout.item_stage_by_international, null);

            ImageView iv = (ImageView) view.findViewById(R.id.iv_type);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_type_content);
            TextView tvName = (TextView) view.findViewById(R.id.tv_type_name);
            tvName.setText(key);
            // There is no default branch, so a category other than these four keeps whatever image
            // the card layout sets.
            switch (key) {
                case "跨文化交流":
                    iv.setImageResource(R.drawable.image_conversation);
                    break;
                case "问题解决":
                    iv.setImageResource(R.drawable.image_promble_solving);
                    break;
                case "科学知识":
                    iv.setImageResource(R.drawable.image_scientific_knowledge);
                    break;
                case "批判性思维":
                    iv.setImageResource(R.drawable.image_thinking);
                    break;
            }
            tvContent.setText(datas);
            // Cards follow the map's key order. llGroup is not cleared first, so running initView
            // again appends a second set of cards.
            llGroup.addView(view);
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }


}
