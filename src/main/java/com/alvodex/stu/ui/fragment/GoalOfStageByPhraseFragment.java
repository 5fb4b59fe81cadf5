/*
 * Shows one stage's mastered phrases from a Phrase: a finished count and a recycler list that
 * pairs the phrases two to a row. newInstance stores the Phrase in the arguments, and getArgs
 * reads it into the phrase field. initView attaches the adapter, builds PhraseBeanData rows and
 * hands them to the adapter, or shows the empty view when there is nothing to list.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Phrase;
import com.alvodex.stu.model.PhraseBeanData;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.PhraseBeanAdapter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 短语
 */

public class GoalOfStageByPhraseFragment extends BaseFragment {
    @BindView(R.id.tv_finish_count)
    public TextView tvFinishCount;
    @BindView(R.id.rv_phrase)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.view_empty)
    public LinearLayout llEmpty;

    /**
     * Created in initView; it receives the paired rows through setPhraseData.
     */
    public PhraseBeanAdapter adapter;
    public Phrase phrase;

    public static GoalOfStageByPhraseFragment newInstance(Phrase phrase) {
        GoalOfStageByPhraseFragment fragment = new GoalOfStageByPhraseFragment();
        Bundle bundle = new Bundle();
        // getArgs reads this key back. GoalOfStageByWordFragment uses the same key string for its
        // Word.
        bundle.putSerializable("learn_peport_data_phrase", phrase);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            phrase = (Phrase) bundle.getSerializable("learn_peport_data_phrase");
        }
    }

    @Override
    public int setView() {
        return R.layout.fragment_goal_of_stage_by_phrase;
    }

    @Override
    public void initView() {
        // The adapter is attached before any data check, so the list has an adapter even when the
        // empty view is shown.
        adapter = new PhraseBeanAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        tvEmptyText.setText("还没有掌握本阶段的短语搭配哦");

        // With no Phrase, the list is hidden and the empty view shown, and the count stays as the
        // layout set it.
        if (phrase == null) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }


        // String concatenation keeps setText from treating the count as a resource id.
        tvFinishCount.setText(phrase.getCount() + "");
        List<PhraseBeanData> phraseBeanDatas = new ArrayList<>();
        if (phrase == null || !ListU.notEmpty(phrase.getData())) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        } else {
            // Pair up consecutive entries; an odd last entry stands alone
            int sum = 0;
            PhraseBeanData phraseBeanData = null;
            // sum is 0 when a new row must start and 1 when the open row is waiting for its second
            // phrase. For a, b, c this yields the rows (a, b) and (c).
            for (int i = 0; i < phrase.getData().size(); i++) {
                String data = phrase.getData().get(i);
                if (sum == 0) {
                    phraseBeanData = new PhraseBeanData();
                    phraseBeanData.setOneData(data);
                    // Without this, a final unpaired phrase would open a row that is never added.
                    if (i == phrase.getData().size() - 1) {
                        phraseBeanDatas.add(phraseBeanData);
                        continue;
                    }
                    sum = 1;
                } else if (sum == 1) {
                    phraseBeanData.setTwoData(data);
                    phraseBeanDatas.add(phraseBeanData);
                    sum = 0;
                }
            }
            adapter.setPhraseData(phraseBeanDatas);
            if (ListU.isEmpty(phraseBeanDatas)) {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }


}
