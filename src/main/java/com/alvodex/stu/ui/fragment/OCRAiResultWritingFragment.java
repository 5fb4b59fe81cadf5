/*
 * Shows the writing advice of a graded result: an optional advice title above a vertical list of
 * advice items. newInstance stores the title and the advice list in the arguments bundle, getArgs
 * reads them back, and initView builds the list and fills the title. When the title is measured as
 * longer than three lines, an arrow lets the user switch between the collapsed text and the full
 * text. A tap on an item's audio control refreshes the list and asks the host OCRAiResultActivity
 * to play the audio URL.
 */
package com.alvodex.stu.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.OCRAiResultWritingAdapter;
import com.alvodex.stu.model.AdvisesBean;
import com.alvodex.stu.ui.activity.OCRAiResultActivity;
import com.alvodex.stu.ui.commons.BaseFragment;

import app.util.OcrVoiceUrlStore;
import app.di.component.AppComponent;

import java.util.ArrayList;

/**
 * 批改结果写作建议页面
 */

public class OCRAiResultWritingFragment extends BaseFragment {
    /**
     * newInstance writes these keys and getArgs reads them, so the two must match or the arguments
     * are lost.
     */
    private static final String KEY = "ocr_advises_data";
    private static final String KEY_ADVISE_TITLE = "advice_title";
    @BindView(R.id.rc_ocr_result_writing)
    public RecyclerView rcOcrResultWriting;
    @BindView(R.id.tv_writing)
    public TextView tvWriting;
    @BindView(R.id.tv_writing_desc)
    public TextView tvWritingDesc;
    @BindView(R.id.tv_writing_desc2)
    public TextView tvWritingDesc2;
    @BindView(R.id.img_arrow)
    public ImageView imgArrow;
    /**
     * Created in initView; setAdvises uses it, so setAdvises must only be called after initView
     * has run.
     */
    public OCRAiResultWritingAdapter adapter;
    public ArrayList<AdvisesBean> advises;
    public String title;

    public OCRAiResultWritingFragment() {

    }

    public static OCRAiResultWritingFragment newInstance(String advice_title,
                                                         ArrayList<AdvisesBean> advises) {
        Bundle args = new Bundle();
        args.putSerializable(KEY, advises);
        args.putSerializable(KEY_ADVISE_TITLE, advice_title);
        OCRAiResultWritingFragment fragment = new OCRAiResultWritingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_ocr_ai_result_writing;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle bundle) {
        title = bundle.getString(KEY_ADVISE_TITLE);
        advises = (ArrayList<AdvisesBean>) bundle.getSerializable(KEY);
    }

    /**
     * Replaces the stored list. The adapter is updated only when the new list has items, so a null
     * or empty list leaves the rows already shown.
     */
    public void setAdvises(ArrayList<AdvisesBean> advises) {
        this.advises = advises;
        if (ListU.notEmpty(this.advises)) {
            adapter.setAdvises(this.advises);
        }
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(activity);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcOcrResultWriting.setLayoutManager(layoutManager);
        OcrVoiceUrlStore ocrVoiceUrlStore = OcrVoiceUrlStore.getInstance();
        ocrVoiceUrlStore.getUrls();
        // The item callback first redraws every row and then, only when the host is
        // OCRAiResultActivity, hands it the URL, image view and progress bar so it can play the
        // audio; under any other host it only redraws.
        adapter = new OCRAiResultWritingAdapter(context, (url, imageView, progressBar) -> {
            adapter.notifyDataSetChanged();
            if (activity instanceof OCRAiResultActivity) {
                ((OCRAiResultActivity) activity).playAudio(imageView, url, progressBar);
            }
        });
        rcOcrResultWriting.setAdapter(adapter);

        // With one argument isNoneEmpty is true only for a non-null, non-empty title.
        if (StringUtils.isNoneEmpty(title)) {
            tvWritingDesc.setText(title);
            // 文字宽度超过三行时显示展开箭头
            tvWritingDesc.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
                TextPaint paint = tvWritingDesc.getPaint();
                paint.setTextSize(tvWritingDesc.getTextSize());
                // Width of the whole title drawn on one line, compared with three times the view
                // width. Example: view 300 px wide, text 950 px, 950 > 900, so the arrow is shown.
                // The listener stays registered and runs again on every layout pass.
                int measureWidth = (int) paint.measureText(title);
                tvWritingDesc.setText(title);
                tvWritingDesc2.setText(title);
                if (measureWidth > tvWritingDesc.getWidth() * 3) {
                    imgArrow.setVisibility(View.VISIBLE);
                } else {
                    imgArrow.setVisibility(View.GONE);
                }
            });
        } else {
            // An empty title hides the header and the collapsed text; tvWritingDesc2 and the arrow
            // keep the visibility the layout gives them.
            tvWriting.setVisibility(View.GONE);
            tvWritingDesc.setVisibility(View.GONE);
        }
        if (ListU.notEmpty(advises)) {
            adapter.setAdvises(advises);
        }
    }

    @Override
    public void setListener() {
        // Each tap swaps the collapsed view (tvWritingDesc) and the full view (tvWritingDesc2) and
        // flips the arrow icon, so only one of the two is visible at a time.
        imgArrow.setOnClickListener(v -> {
            if (tvWritingDesc2.getVisibility() == View.VISIBLE) {
                tvWritingDesc2.setVisibility(View.GONE);
                tvWritingDesc.setVisibility(View.VISIBLE);
                imgArrow.setImageResource(R.drawable.icon_arrow_smoll_bottom);
            } else {
                tvWritingDesc2.setVisibility(View.VISIBLE);
                tvWritingDesc.setVisibility(View.GONE);
                imgArrow.setImageResource(R.drawable.icon_arrow_smoll_top);
            }
        });
    }

}
