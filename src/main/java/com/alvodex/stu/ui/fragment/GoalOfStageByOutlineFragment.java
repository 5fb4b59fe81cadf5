/*
 * Shows one stage's core knowledge-point results: a finished count, and one card per category with
 * a category icon and its items one per line. newInstance stores a Knowledge in the arguments,
 * getArgs reads it into the knowledge field, and initView renders from that field, returning early
 * when it is null. Unlike the international screen, a category with an unknown name still gets an
 * icon.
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
 * 学习成果 知识点
 */

public class GoalOfStageByOutlineFragment extends BaseFragment {
    @BindView(R.id.tv_finish_count)
    public TextView tvFinishCount;
    @BindView(R.id.ll_group)
    public LinearLayout llGroup;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.view_empty)
    public LinearLayout llEmpty;
    public Knowledge knowledge;

    public static GoalOfStageByOutlineFragment newInstance(Knowledge knowledge) {
        GoalOfStageByOutlineFragment fragment = new GoalOfStageByOutlineFragment();
        Bundle bundle = new Bundle();
        // This is the same key string that getArgs reads below and that the international fragment
        // uses. The stored object must be a Knowledge.
        bundle.putSerializable("learn_peport_data_knowledge", knowledge);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            knowledge = (Knowledge) bundle.getSerializable("learn_peport_data_knowledge");
        }
    }

    @Override
    public int setView() {
        return R.layout.fragment_goal_of_stage_by_outline;
    }

    @Override
    public void initView() {
        // Returning here leaves the empty view and the count as they were inflated.
        if (knowledge == null) {
            return;
        }
        tvEmptyText.setText("还没有掌握本阶段的核心知识点哦");
        // The empty string turns the count into text; an int alone would be read as a resource id.
        tvFinishCount.setText(knowledge.getCount() + "");

        Map<String, List<String>> map = knowledge.getAllData();

        // A null or empty map shows the empty view and builds no cards. The count above is still
        // set.
        if (map == null || map.size() == 0) {
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        for (String key : map.keySet()) {
            List<String> data = map.get(key);
            // Each item is followed by a newline: two items x and y give x, newline, y, newline.
            String datas = "";
            if (ListU.notEmpty(data)) {
                for (String st : data) {
                    datas += st + "\n";
                }
            }
            // Each card is a fresh view_item_stage inflated without a parent.
            View view = LayoutInflater.from(activity).inflate(R.layout.view_item_stage, null);

            ImageView iv = (ImageView) view.findViewById(R.id.iv_type);
            TextView tvContent = (TextView) view.findViewById(R.id.tv_type_content);
            TextView tvName = (TextView) view.findViewById(R.id.tv_type_name);
            tvName.setText(key);
            switch (key) {
                case "语法":
                    iv.setImageResource(R.drawable.icon_yufa);

                    break;
                case "句型":
                    iv.setImageResource(R.drawable.icon_jx);
                    break;
                case "场景功能":
                    iv.setImageResource(R.drawable.icon_dh);
                    break;
                case "话题类型":
                    iv.setImageResource(R.drawable.icon_ht);
                    break;
                case "单词与用法":
                    iv.setImageResource(R.drawable.icon_word);
                    break;
                case "发音与音标":
                    iv.setImageResource(R.drawable.icon_pronunciation);
                    break;
                // Any other category name falls back to the generic icon, so every card gets one.
                default:
                    iv.setImageResource(R.drawable.icon_other);
                    break;
            }
            tvContent.setText(datas);
            // llGroup is not emptied first, so a second initView call would add duplicate cards.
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
