/*
 * Shows one stage's mastered words from a Word: a finished count and a recycler list holding three
 * words per row. newInstance stores the Word in the arguments, and getArgs reads it into the word
 * field. initView attaches the adapter, groups the words into PhraseBeanData rows and passes them
 * on. It shows the empty view when the Word or its list is missing or empty.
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
import com.alvodex.stu.model.PhraseBeanData;
import com.alvodex.stu.model.Word;
import com.alvodex.stu.ui.commons.BaseFragment;
import com.jude.easyrecyclerview.EasyRecyclerView;

import app.adapter.PhraseListAdapter;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;

/**
 * 单词
 */

public class GoalOfStageByWordFragment extends BaseFragment {
    @BindView(R.id.tv_finish_count)
    public TextView tvFinishCount;
    @BindView(R.id.rv_word)
    public EasyRecyclerView recyclerView;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.view_empty)
    public LinearLayout llEmpty;
    /**
     * Created in initView and filled with the grouped rows through setWordData.
     */
    public PhraseListAdapter adapter;
    public Word word;

    public static GoalOfStageByWordFragment newInstance(Word word) {
        GoalOfStageByWordFragment fragment = new GoalOfStageByWordFragment();
        Bundle bundle = new Bundle();
        // The key string matches getArgs and is the same one the phrase fragment uses; here the
        // stored value is a Word.
        bundle.putSerializable("learn_peport_data_phrase", word);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            word = (Word) bundle.getSerializable("learn_peport_data_phrase");
        }
    }

    @Override
    public int setView() {
        return R.layout.fragment_goal_of_stage_by_word;
    }

    @Override
    public void initView() {
        adapter = new PhraseListAdapter(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(adapter);
        tvEmptyText.setText("还没有掌握本阶段的单词哦");

        // With no Word, the list is hidden, the empty view shown, and the count left as inflated.
        if (word == null) {
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
            return;
        }

        // Concatenating an empty string keeps setText from reading the count as a resource id.
        tvFinishCount.setText(word.getCount() + "");


        List<String> wordData = word.getData();
        if (ListU.notEmpty(wordData)) {

            // Group entries in threes; a shorter final group is kept as well
            List<PhraseBeanData> phraseBeanDatas = new ArrayList<>();
            int sum = 0;
            PhraseBeanData phraseBeanData = null;
            // sum counts the words already in the open row (0, 1 or 2). Five words a to e give the
            // rows (a, b, c) and (d, e); four words give (a, b, c) and (d).
            for (int i = 0; i < word.getData().size(); i++) {
                String data = word.getData().get(i);
                if (sum == 0) {
                    phraseBeanData = new PhraseBeanData();
                    phraseBeanData.setOneData(data);
                    // Here and at the matching check below, the last word closes its row early, so
                    // a final row of one or two words is still added.
                    if (i == word.getData().size() - 1) {
                        phraseBeanDatas.add(phraseBeanData);
                        continue;
                    }
                    sum = 1;
                } else if (sum == 1) {
                    phraseBeanData.setTwoData(data);

                    if (i == word.getData().size() - 1) {
                        phraseBeanDatas.add(phraseBeanData);
                        continue;
                    }
                    sum = 2;
                } else if (sum == 2) {
                    // The third word fills the row, which is then added, and the next word starts
                    // a new row.
                    phraseBeanData.setThreeData(data);
                    phraseBeanDatas.add(phraseBeanData);
                    sum = 0;
                }
            }
            adapter.setWordData(phraseBeanDatas);
            if (ListU.isEmpty(phraseBeanDatas)) {
                recyclerView.setVisibility(View.GONE);
                llEmpty.setVisibility(View.VISIBLE);
            }
        } else {
            // A null or empty word list takes the same empty-state path as a missing Word, but the
            // count above has already been set.
            recyclerView.setVisibility(View.GONE);
            llEmpty.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setListener() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }


}
