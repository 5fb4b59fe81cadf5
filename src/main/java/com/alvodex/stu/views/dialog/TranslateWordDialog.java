/*
 * Shows the translation of one word: the word itself, British and American phonetics when present,
 * and a list of explanations, or a placeholder when there are none. initViews only hooks up
 * clicks. The content arrives later through showTranslation, which reads a Translate result and
 * switches the visibility of each section. The bound view fields must be set before either method
 * runs. Confirm dismisses the dialog, while taps inside the content area are consumed.
 */
package com.alvodex.stu.views.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.adapter.TranslateWordAdapter;
import com.jakewharton.rxbinding.view.RxView;
import com.youdao.sdk.ydtranslate.Translate;

import app.util.Logger;
import app.dialog.BaseDialog;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Description :翻译单词Dialog
 */

public class TranslateWordDialog extends BaseDialog implements DialogInterface {

    @BindView(R.id.tv_translate_content)
    public TextView tvTranslateContent;
    @BindView(R.id.ll_pronunciation)
    public LinearLayout llPronunciation;
    @BindView(R.id.rl_bre)
    public RelativeLayout rlBre;
    @BindView(R.id.tv_translate_bre)
    public TextView tvTranslateBre;
    @BindView(R.id.rl_are)
    public RelativeLayout rlAre;
    @BindView(R.id.tv_translate_are)
    public TextView tvTranslateAre;
    @BindView(R.id.tv_no_explain)
    public TextView tvNoExplain;
    @BindView(R.id.rv_translate_explains)
    public RecyclerView rvTranslateExplains;
    @BindView(R.id.btn_confirm)
    public Button btnConfirm;
    @BindView(R.id.ll_content)
    public LinearLayout llContent;

    public TranslateWordDialog(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_translate_word;
    }

    @Override
    public void initViews() {

        bindClicks();
    }

    private void bindClicks() {
        // throttleFirst passes only the first click in each 500 ms window, so a double tap
        // dismisses once; errors in the click stream go to Logger.reportThrowable.
        RxView.clicks(btnConfirm).throttleFirst(500, TimeUnit.MILLISECONDS)
            .subscribe(aVoid -> dismiss(),
               Logger::reportThrowable);

        // swallow clicks on the content so they don't reach the dialog background
        llContent.setOnClickListener(v -> {

        });
    }

    public void showTranslation(Translate translate, String word) {

        tvTranslateContent.setText(word);
        //显示音标
        String bre = translate.getUkPhonetic();
        String are = translate.getUsPhonetic();
        // The phonetics row shows if either value is non-empty, and then each side is shown or
        // removed on its own; for example, a British value with an empty American one leaves rlBre
        // visible and rlAre gone.
        if (StringUtils.isNotEmpty(bre) || StringUtils.isNotEmpty(are)) {
            llPronunciation.setVisibility(View.VISIBLE);
            if (StringUtils.isNotEmpty(bre)) {
                rlBre.setVisibility(View.VISIBLE);
                tvTranslateBre.setText("英[" + bre + "]");
            } else {
                rlBre.setVisibility(View.GONE);
            }
            if (StringUtils.isNotEmpty(are)) {
                rlAre.setVisibility(View.VISIBLE);
                tvTranslateAre.setText("美[" + are + "]");
            } else {
                rlAre.setVisibility(View.GONE);
            }
        } else {
            // INVISIBLE keeps the row's space in the layout, unlike the GONE used for the single
            // rows above.
            llPronunciation.setVisibility(View.INVISIBLE);
        }

        // A fresh adapter and layout manager are set on every call, replacing whatever an earlier
        // call installed.
        TranslateWordAdapter translateWordAdapter = new TranslateWordAdapter(context);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvTranslateExplains.setLayoutManager(linearLayoutManager);
        rvTranslateExplains.setAdapter(translateWordAdapter);
        List<String> explains = translate.getExplains();
        // When ListU.notEmpty rejects the list, the RecyclerView is hidden and tvNoExplain is
        // shown in its place; otherwise the explanations go to the adapter.
        if (ListU.notEmpty(explains)) {
            rvTranslateExplains.setVisibility(View.VISIBLE);
            tvNoExplain.setVisibility(View.GONE);
            translateWordAdapter.setWords(explains);
        } else {
            rvTranslateExplains.setVisibility(View.GONE);
            tvNoExplain.setVisibility(View.VISIBLE);
        }
    }
}
