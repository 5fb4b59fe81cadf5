/*
 * Sectioned RecyclerView block that lists the wrong answers of one question type: a header with an
 * English label and an optional Chinese label, then one row per WrongQuestionBean. The adapter
 * wraps inflated layouts through getHeaderViewHolder and getItemViewHolder, whose ButterKnife
 * bindings fill the view fields. The onBind methods then copy the question, the recommended
 * answers, the recognized answer and thumbnails of the recognized images into those views. Tapping
 * a thumbnail opens ShowPicActivity; the arrow shows or hides the thumbnails.
 */
package com.alvodex.stu;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.model.WrongsBean;
import com.alvodex.stu.ui.activity.ShowPicActivity;
import com.facebook.drawee.view.SimpleDraweeView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.FrescoImageLoader;
import app.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters;
import io.github.luizgrp.sectionedrecyclerviewadapter.StatelessSection;

/**
 * 识别错题Section
 */

public class OCRResultWrongSection extends StatelessSection {
    /**
     * The positions given to onBindItemViewHolder index this list directly, so it must be non-null
     * while showContent is true.
     */
    public List<WrongsBean.WrongQuestionBean> wrongQuestions;
    public Context context;
    public String typeEnglish;
    public String typeChinese;

    /**
     * When false, the section reports zero items, so only its header is drawn; the list itself is
     * left untouched.
     */
    public boolean showContent = true;

    public OCRResultWrongSection(Context context, String typeEnglish, String typeChinese, List<WrongsBean.WrongQuestionBean> wrongQuestions) {
        // The row and header layouts named here must contain every id that the two view holders
        // bind.
        super(new SectionParameters
                .Builder(R.layout.item_ocr_result_wrong)
                .headerResourceId(R.layout.item_ocr_result_wrong_title)
                .build());
        this.context = context;
        this.typeEnglish = typeEnglish;
        this.typeChinese = typeChinese;
        this.wrongQuestions = wrongQuestions;
    }

    @Override
    public int getContentItemsTotal() {
        return showContent ? wrongQuestions.size() : 0;
    }

    @Override
    public void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Pixel size requested for each thumbnail, read from dimension resources on every bind.
        int w = context.getResources().getDimensionPixelOffset(R.dimen.d257);
        int h = context.getResources().getDimensionPixelOffset(R.dimen.d56);
        ItemViewHolder itemViewHolder = ((ItemViewHolder) holder);
        WrongsBean.WrongQuestionBean model = wrongQuestions.get(position);
        // Question content is rendered as HTML markup rather than shown as raw text.
        itemViewHolder.question.setText(Html.fromHtml(model.getQuestionContent()));
        if (ListU.notEmpty(model.getAnswersRecommendContent())) {
            String answers = null;
            // Joins the recommended answers one per line; starting from null avoids a leading
            // newline, so a list of A and B shows as two lines, A then B.
            for (String answer : model.getAnswersRecommendContent()) {
                if (answers == null) answers = answer;
                else answers += "\n" + answer;
            }
            itemViewHolder.rightAnswer.setText(answers);
        } else {
            itemViewHolder.rightAnswer.setText("No answer");
        }

        // A recycled holder may still show another question's answer, so the empty case sets empty
        // text explicitly.
        if (StringUtils.isNoneEmpty(model.getAnswerRecognizedContent())) {
            itemViewHolder.myAnswer.setText(model.getAnswerRecognizedContent());
        } else {
            itemViewHolder.myAnswer.setText("");
        }

        // Every bind starts collapsed, with the up arrow and an empty group, because a recycled
        // holder keeps the previous row's state and thumbnails.
        itemViewHolder.llImageGroup.setVisibility(View.GONE);
        itemViewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_up);
        itemViewHolder.llImageGroup.removeAllViews();
        if (ListU.notEmpty(model.getAnswerRecognizedImage())) {
            for (int i = 0; i < model.getAnswerRecognizedImage().size(); i++) {
                // Each stored entry is appended to a fixed base address to form the image URL.
                String url = "http://answer-pictures.example/" + model.getAnswerRecognizedImage().get(i);
                LayoutInflater inf = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inf.inflate(R.layout.view_img, null);
                SimpleDraweeView imageView = (SimpleDraweeView) view.findViewById(R.id.sdv_item_ocr_result_wrong_my_answer);
                imageView.setController(FrescoImageLoader.buildSizedController(url, w, h));
                itemViewHolder.llImageGroup.addView(view);
                // Copy of the loop index for the lambda; the viewer receives the whole image list
                // plus this position, so tapping the third thumbnail opens it at index 2.
                final int finalI = i;
                imageView.setOnClickListener((clickView) -> {
                    Intent intent = new Intent(context, ShowPicActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("ocr_img_path", model.getAnswerRecognizedImage());
                    bundle.putInt("ocr_img_path_position", finalI);
                    intent.putExtras(bundle);
                    context.startActivity(intent);
                });
            }
        }

        // Toggles the thumbnail group on arrow taps; throttleFirst drops taps that come within 500
        // ms of the last accepted one, and errors go to Logger.reportThrowable.
        RxView.clicks(itemViewHolder.ivArrow).throttleFirst(500, TimeUnit.MILLISECONDS).subscribe(event -> {
            if (itemViewHolder.llImageGroup.getVisibility() == View.GONE) {
                itemViewHolder.llImageGroup.setVisibility(View.VISIBLE);
                itemViewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_down);
            } else {
                itemViewHolder.llImageGroup.setVisibility(View.GONE);
                itemViewHolder.ivArrow.setImageResource(R.drawable.icon_arrow_homework_up);
            }
        }, Logger::reportThrowable);

    }

    @Override
    public RecyclerView.ViewHolder getHeaderViewHolder(View view) {
        return new HeaderViewHolder(view);
    }

    @Override
    public RecyclerView.ViewHolder getItemViewHolder(View view) {
        return new ItemViewHolder(view);
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
        headerViewHolder.typeEn.setText(typeEnglish);
        // isNoneEmpty is false for null or empty text, so the Chinese label is hidden rather than
        // left showing a recycled value.
        if (StringUtils.isNoneEmpty(typeChinese)) {
            headerViewHolder.typeCh.setText(typeChinese);
            headerViewHolder.typeCh.setVisibility(View.VISIBLE);
        } else {
            headerViewHolder.typeCh.setVisibility(View.GONE);
        }
    }

    static class HeaderViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_ocr_result_wrong_type_en) public TextView typeEn;
        @BindView(R.id.tv_item_ocr_result_wrong_type_ch) public TextView typeCh;

        public HeaderViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * ButterKnife.bind fills these five fields through the generated ItemViewHolder binding class,
     * which throws if any id is missing.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_item_ocr_result_wrong_question) public TextView question;
        @BindView(R.id.tv_item_ocr_result_wrong_right) public TextView rightAnswer;
        @BindView(R.id.tv_item_ocr_result_wrong_my) public TextView myAnswer;
        @BindView(R.id.iv_arrow) public ImageView ivArrow;
        @BindView(R.id.img_group) public LinearLayout llImageGroup;

        public ItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

}
