/*
 * Shows the questions of a graded result as a vertical list with thin dividers. newInstance puts
 * the question list into the arguments, getArgs reads it back, and initView builds the list and
 * passes it to the adapter. No user actions are handled here.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRResultDetailAdapter;
import com.alvodex.stu.model.QuestionsBean;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.common.widget.ItemDecorationBuilder;
import app.di.component.AppComponent;

import java.util.ArrayList;

/**
 * 批改结果详情页面
 */

public class OCRResultDetailFragment extends BaseFragment {
    /**
     * Shared by newInstance and getArgs; both must use the same string.
     */
    private static final String KEY = "ocrQuestionData";
    @BindView(R.id.rc_ocr_result_detail)
    public RecyclerView rcOcrResultDetail;
    public OCRResultDetailAdapter adapter;
    public ArrayList<QuestionsBean> questions;

    public OCRResultDetailFragment() {

    }

    public static OCRResultDetailFragment newInstance(ArrayList<QuestionsBean> question) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, question);
        OCRResultDetailFragment fragment = new OCRResultDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_ocr_result_detail;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        questions = (ArrayList<QuestionsBean>) bundle.getSerializable(KEY);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOcrResultDetail.setLayoutManager(layoutManager);
        // Dividers use the d1 dimension for thickness and a light grey color.
        rcOcrResultDetail.addItemDecoration(new ItemDecorationBuilder.Builder(activity)
                .sizeResId(R.dimen.d1)
                .color(getResources().getColor(R.color.grey_light_3))
                .build());
        adapter = new OCRResultDetailAdapter(context);
        rcOcrResultDetail.setAdapter(adapter);
        // The list goes to the adapter exactly as read from the arguments, with no emptiness check
        // here.
        adapter.setItems(questions);

    }

    @Override
    public void setListener() {

    }
}
