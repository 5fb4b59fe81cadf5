/*
 * Lists the wrong questions of a graded result, one section per group that has questions.
 * Arguments carry the groups, a book name and a paper name; getArgs restores them, and initView
 * sets up a vertical list and builds the sections. setWrongs replaces the groups and rebuilds
 * everything. Each section gets loadImage as its callback, which passes the URL, image view and
 * progress bar to the host activity and then redraws all sections.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.ProgressBar;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRAiResultWrongSection;
import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.ui.activity.CourseStartDetailActivity;
import com.alvodex.stu.ui.activity.OCRAiResultActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.util.OcrVoiceUrlStore;
import app.di.component.AppComponent;

import java.util.ArrayList;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionedRecyclerViewAdapter;

/**
 * 批改结果错题
 */

public class OCRAiResultWrongFragment extends BaseFragment {
    /**
     * newInstance and getArgs share these keys, so both must change together.
     */
    private static final String KEY_QUESTION = "ocrQuestionData";
    private static final String KEY_BOOKNAME = "OCR_bookname";
    private static final String KEY_PAPER_NAME = "ocr_ai_ppaer_name";
    @BindView(R.id.rc_ocr_result_wrong)
    public RecyclerView rcOcrResultWrong;

    /**
     * Must be non-null when refreshSections runs, because the for-each loop over it throws on
     * null.
     */
    public ArrayList<WrongsBean> wrongs;
    public String bookName;
    public String paperName;

    public SectionedRecyclerViewAdapter sectionAdapter;


    public static OCRAiResultWrongFragment newInstance(ArrayList<WrongsBean> question,
                                                       String bookName,
                                                       String paperName) {
        Bundle args = new Bundle();
        args.putSerializable(KEY_QUESTION, question);
        args.putString(KEY_BOOKNAME, bookName);
        args.putString(KEY_PAPER_NAME, paperName);
        OCRAiResultWrongFragment fragment = new OCRAiResultWrongFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_ocr_ai_result_wrong;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        wrongs = (ArrayList<WrongsBean>) bundle.getSerializable(KEY_QUESTION);
        bookName = bundle.getString(KEY_BOOKNAME);
        paperName = bundle.getString(KEY_PAPER_NAME);
    }

    /**
     * Rebuilds all sections from scratch; it uses the bound list view and sectionAdapter, so it
     * needs initView to have run.
     */
    public void setWrongs(ArrayList<WrongsBean> wrongs) {
        this.wrongs = wrongs;
        refreshSections();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOcrResultWrong.setLayoutManager(layoutManager);
        OcrVoiceUrlStore ocrVoiceUrlStore = OcrVoiceUrlStore.getInstance();
        ocrVoiceUrlStore.getUrls();
        refreshSections();
    }

    @Override
    public void setListener() {

    }

    private void refreshSections() {
        // Counts only the sections actually added. Example: groups [A with no questions, B, C]
        // give B position 0 and C position 1.
        int position = 0;
        sectionAdapter = new SectionedRecyclerViewAdapter();
        for (WrongsBean bean : wrongs) {
            // Groups whose question list is null or empty are skipped and get no section.
            if (!ListU.notEmpty(bean.getQuestionList())) {
                continue;
            }
            sectionAdapter.addSection(new OCRAiResultWrongSection(activity,
                    this::loadImage,
                    bookName,
                    paperName,
                    position,
                    bean.getTitle(),
                    bean.getChinese_title(),
                    bean.getQuestionList()));
            position++;
        }
        // A new adapter is built on every rebuild and replaces the previous one.
        rcOcrResultWrong.setAdapter(sectionAdapter);
    }

    /**
     * The two activity checks are independent; when the host is neither activity, only the redraw
     * happens. The redraw covers every section, not only the one that made the call.
     */
    private void loadImage(String url, ImageView imageView, ProgressBar progressBar) {
        if (activity instanceof OCRAiResultActivity) {
            ((OCRAiResultActivity) activity).playAudio(imageView, url, progressBar);
        }
        if (activity instanceof CourseStartDetailActivity) {
            ((CourseStartDetailActivity) activity).loadImage(imageView, url, progressBar);
        }
        sectionAdapter.notifyDataSetChanged();
    }
}
