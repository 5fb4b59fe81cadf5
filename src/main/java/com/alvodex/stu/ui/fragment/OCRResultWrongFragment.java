/*
 * Shows the wrong-question groups of an OCR result as a vertical list, one section per group that
 * has questions. newInstance puts the list into the fragment arguments under "ocrQuestionData",
 * getArgs reads it back into wrongList, and initView turns wrongList into sections of a
 * SectionedRecyclerViewAdapter. initView depends on getArgs having filled wrongList first.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.OCRResultWrongSection;
import com.alvodex.stu.R;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.di.component.AppComponent;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * Des:OCR结果页——错题句子
 */
public class OCRResultWrongFragment extends BaseFragment {

    @BindView(R.id.rc_ocr_result_wrong)
    public RecyclerView rcOcrResultWrong;

    public ArrayList<WrongsBean> wrongList;
    public SectionedRecyclerViewAdapter adapter;

    /**
     * The list travels as a Serializable in the Bundle, so the key used here must match the one
     * read in getArgs.
     */
    public static OCRResultWrongFragment newInstance(ArrayList<WrongsBean> wrongsBeens) {
        Bundle args = new Bundle();
        args.putSerializable("ocrQuestionData", wrongsBeens);
        OCRResultWrongFragment fragment = new OCRResultWrongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void getArgs(Bundle args) {
        // This is an unchecked cast, so the stored value has to be the ArrayList of WrongsBean
        // that newInstance put there.
        wrongList = (ArrayList<WrongsBean>) args.getSerializable("ocrQuestionData");
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOcrResultWrong.setLayoutManager(layoutManager);
        adapter = new SectionedRecyclerViewAdapter();
        // Groups whose question list is empty get no section at all. For example, three groups
        // where the middle one has no questions produce two sections.
        for (WrongsBean wrongsBean : wrongList) {
            if (ListU.notEmpty(wrongsBean.getQuestionList())) {
                OCRResultWrongSection section = new OCRResultWrongSection(activity,
                        wrongsBean.getTitle(),wrongsBean.getChinese_title(),wrongsBean.getQuestionList());
                adapter.addSection(section);
            }

        }
        // The adapter is attached only after every section has been added.
        rcOcrResultWrong.setAdapter(adapter);
    }

    @Override
    public void setListener() {

    }

    @Override
    public int setView() {
        return R.layout.frg_ocr_result_wrong;
    }
}
