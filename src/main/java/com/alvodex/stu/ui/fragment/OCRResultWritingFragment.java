/*
 * Shows writing advice as a title above a vertical list of advice items separated by thick
 * dividers. newInstance stores the title and the advice list in the arguments, getArgs reads them
 * back, and initView fills the title and the list. With no title, the header, the text and two
 * spacer views are hidden.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRResultWritingAdapter;
import com.alvodex.stu.model.AdvisesBean;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.common.widget.ItemDecorationBuilder;
import app.di.component.AppComponent;

import java.util.ArrayList;

/**
 * 批改结果写作建议页面
 */

public class OCRResultWritingFragment extends BaseFragment {
    /**
     * These keys must match between newInstance and getArgs.
     */
    private static final String KEY = "ocr_advises_data";
    private static final String KEY_ADVISE_TITLE = "advice_title";
    @BindView(R.id.rc_ocr_result_writing)
    public RecyclerView rcOcrResultWriting;
    @BindView(R.id.tv_writing)
    public TextView tvWriting;
    @BindView(R.id.tv_writing_desc)
    public TextView tvWritingDesc;
    @BindView(R.id.view_empty)
    public View viewEmpty;
    @BindView(R.id.view_empty2)
    public View viewEmpty2;
    public OCRResultWritingAdapter adapter;
    public ArrayList<AdvisesBean> advises;
    public String title;

    public OCRResultWritingFragment() {

    }

    public static OCRResultWritingFragment newInstance(String advice_title,
                                                       ArrayList<AdvisesBean> advises) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, advises);
        args.putSerializable(KEY_ADVISE_TITLE, advice_title);
        OCRResultWritingFragment fragment = new OCRResultWritingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_ocr_result_writing;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        title = bundle.getString(KEY_ADVISE_TITLE);
        advises = (ArrayList<AdvisesBean>) bundle.getSerializable(KEY);
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOcrResultWriting.setLayoutManager(layoutManager);
        // Dividers use the d8 dimension for thickness in a near-white grey.
        rcOcrResultWriting.addItemDecoration(new ItemDecorationBuilder.Builder(activity)
                .sizeResId(R.dimen.d8)
                .color(getResources().getColor(R.color.c_f5f5f5))
                .build());
        adapter = new OCRResultWritingAdapter(context);
        rcOcrResultWriting.setAdapter(adapter);

        if (StringUtils.isNoneEmpty(title)) {
            tvWritingDesc.setText(title);
        } else {
            // An empty or null title hides the header, the text and both spacer views, so the list
            // starts at the top.
            tvWriting.setVisibility(View.GONE);
            tvWritingDesc.setVisibility(View.GONE);
            viewEmpty.setVisibility(View.GONE);
            viewEmpty2.setVisibility(View.GONE);
        }
        if (ListU.notEmpty(advises)) {
            // The adapter is filled only when the list has items; a null or empty list leaves it
            // empty.
            adapter.replaceAdvises(advises);
        }
        // With nested scrolling off, the list does not share scroll gestures with an enclosing
        // scrolling parent.
        rcOcrResultWriting.setNestedScrollingEnabled(false);
    }

    @Override
    public void setListener() {

    }
}
