/*
 * Shows one section of term content in a RecyclerView, with the layout, adapter and title picked
 * by the bundle's "TERM_TYPE". "TERM_COURSE" lists course details vertically, and "TERM_MULIT"
 * shows strings in a three-column grid. "TERM_PHRASE" uses a two-column grid built from the bundle
 * strings or from a TermCoursePhrase. Any other non-empty type shows the list of a
 * TermCourseSentence. getArgs casts the "TERM_CONTENT" extra according to the type, and initView
 * then builds the matching view. An empty list leaves the RecyclerView without an adapter.
 */
package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TermCombosCourseAdapter;
import com.alvodex.stu.adapter.TermCombosDataSentenceAdapter;
import com.alvodex.stu.adapter.TermCombosGridContentAdapter;
import com.alvodex.stu.model.TermCourseClassListTypeCourseDetail;
import com.alvodex.stu.model.TermCourseContent;
import com.alvodex.stu.model.TermCoursePhrase;
import com.alvodex.stu.model.TermCourseSentence;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.jakewharton.rxbinding.view.RxView;

import app.common.widget.FloatView;
import app.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * 跟进不同的显示为不同的内容显示信息
 */
public class ShowTermContentActivity extends BaseActivity {


    @BindView(R.id.ib_header_back)
    public ImageButton ibHeaderBack;
    @BindView(R.id.tv_header_title)
    public TextView tvHeaderTitle;
    @BindView(R.id.rv_show_content)
    public RecyclerView rvShowContent;

    /**
     * When this is null or empty, initView builds nothing except the optional float view.
     */
    public String termType;
    /**
     * Supplies the title name and count. "TERM_MULIT" needs it to build anything, and
     * "TERM_PHRASE" prefers it over termPhrase.
     */
    public TermCourseContent termContent;
    public TermCoursePhrase termPhrase;
    public TermCourseSentence termSentence;
    /**
     * Filled only for "TERM_COURSE". For every other type the same key fills stringContents
     * instead.
     */
    public ArrayList<TermCourseClassListTypeCourseDetail> courseDetails;
    public ArrayList<String> stringContents;
    public TermCombosCourseAdapter courseAdapter;
    public TermCombosGridContentAdapter gridAdapter;
    public TermCombosDataSentenceAdapter sentenceAdapter;
    /**
     * Read from "TERM_DATA_SHOW_PHONE_CALL" with a default of false. When true, initView adds a
     * FloatView.
     */
    public boolean showPhoneCall;

    @Override
    public int setView() {
        return R.layout.activity_show_term_content;
    }

    @Override
    public void initView() {
        if (showPhoneCall) {
            new FloatView(this);
        }

        if (StringUtils.isNotEmpty(termType)) {
            if (StringUtils.equals(termType, "TERM_COURSE")) {
                if (termContent != null) {
                    // Name X with count 8 gives the title "X / 8课". Without termContent the title
                    // keeps its layout text, but the list is still shown.
                    tvHeaderTitle.setText(termContent.getTermTypeName() + " / " + termContent.getTermTypeNum() + "课");
                }
                courseAdapter = new TermCombosCourseAdapter(this);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                // The layout manager is set even when courseDetails is empty, and in that case no
                // adapter is attached.
                rvShowContent.setLayoutManager(layoutManager);
                if (ListU.notEmpty(courseDetails)) {
                    courseAdapter.setItems(courseDetails);
                    rvShowContent.setAdapter(courseAdapter);
                }
            } else if (StringUtils.equals(termType, "TERM_MULIT")) {
                // Without termContent this branch sets nothing, not even the layout manager.
                if (termContent != null) {
                    tvHeaderTitle.setText(String.valueOf(termContent.getTermTypeName()));
                    // Three columns here, compared with two for phrases.
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
                    rvShowContent.setLayoutManager(gridLayoutManager);
                    gridAdapter = new TermCombosGridContentAdapter(context, "TERM_MULIT");
                    if (ListU.notEmpty(stringContents)) {
                        gridAdapter.setItems(stringContents);
                        rvShowContent.setAdapter(gridAdapter);
                    }
                }

            } else if (StringUtils.equals(termType, "TERM_PHRASE")) {
                // termContent takes priority. termPhrase is read only when no title object was
                // passed.
                if (termContent != null) {
                    tvHeaderTitle.setText(termContent.getTermTypeName() + " / " + termContent.getTermTypeNum() + "个");
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    rvShowContent.setLayoutManager(gridLayoutManager);
                    gridAdapter = new TermCombosGridContentAdapter(context, "TERM_PHRASE");
                    if (ListU.notEmpty(stringContents)) {
                        gridAdapter.setItems(stringContents);
                        rvShowContent.setAdapter(gridAdapter);
                    }
                } else if (termPhrase != null) {
                    // The title uses the phrase label and the phrase's own count, so a count of 20
                    // ends in "/ 20个".
                    int count = termPhrase.getCount();
                    tvHeaderTitle.setText(getString(R.string.term_phase_count_desc) + " / " + count + "个");
                    List<String> list = termPhrase.getList();
                    GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 2);
                    rvShowContent.setLayoutManager(gridLayoutManager);
                    gridAdapter = new TermCombosGridContentAdapter(context, "TERM_PHRASE");
                    if (ListU.notEmpty(list)) {
                        gridAdapter.setItems(list);
                        rvShowContent.setAdapter(gridAdapter);
                    }
                }

            } else {
                // Any type other than the three above lands here. It shows nothing unless
                // termSentence was passed, and it ignores stringContents.
                if (termSentence != null) {
                    sentenceAdapter = new TermCombosDataSentenceAdapter(this);
                    LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                    layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                    rvShowContent.setLayoutManager(layoutManager);
                    int count = termSentence.getCount();
                    tvHeaderTitle.setText(getString(R.string.term_sentence_count_desc) + " / " + count + "个");
                    List<String> list = termSentence.getList();
                    if (ListU.notEmpty(list)) {
                        sentenceAdapter.setItems(list);
                        rvShowContent.setAdapter(sentenceAdapter);
                    }
                }
            }
        }
    }

    @Override
    public void getArgs(Bundle bundle) {
        if (bundle != null) {
            termType = bundle.getString("TERM_TYPE");
            // Each cast requires the extra to be of that class or absent. A missing key gives
            // null.
            termContent = (TermCourseContent) bundle.getSerializable("TERM_TITLE");
            termPhrase = (TermCoursePhrase) bundle.getSerializable("TERM_DATA_PHASE_CONTENT");
            termSentence = (TermCourseSentence) bundle.getSerializable("TERM_DATA_SENTENCE_CONTENT");
            // The type decides the cast of "TERM_CONTENT": course details for "TERM_COURSE",
            // strings otherwise. A missing or empty type leaves both lists null.
            if (StringUtils.isNotEmpty(termType)) {
                if (StringUtils.equals(termType, "TERM_COURSE")) {
                    courseDetails = (ArrayList<TermCourseClassListTypeCourseDetail>) bundle.getSerializable("TERM_CONTENT");
                } else {
                    stringContents = (ArrayList<String>) bundle.getSerializable("TERM_CONTENT");
                }
            }
            showPhoneCall = bundle.getBoolean("TERM_DATA_SHOW_PHONE_CALL", false);
        }
    }

    @Override
    public void handleResult(AppComponent appComponent) {

    }

    @Override
    public void setListener() {
        // The back button finishes the screen and ignores further taps within one second.
        RxView.clicks(ibHeaderBack)
                .throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe((aVoid) -> {
                    finish();
                });
    }
}
