package com.alvodex.stu.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageButton;
import android.widget.TextView;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseActivity;
import com.youdao.sdk.chdict.ChDictTranslate;
import com.youdao.sdk.ydtranslate.Translate;

import app.ui.callback.TranslateMoreClickListener;

/**
 * 查词详情: shows the lookup result passed as "translate"; "more" opens the dictionary.
 */
public class TranslateWordDetailActivity extends BaseActivity {
    public ImageButton ibHeaderBack;
    public TextView tvHeaderTitle;
    public TextView input;
    public TextView translation;
    public TextView spell;
    public TextView ukSpell;
    public TextView usSpell;
    public TextView means;
    public TextView webmeans;
    public TextView moreBtn;
    public ChDictTranslate moreHelper;
    private Translate translate;

    @Override
    public void getArgs(Bundle bundle) {
        translate = bundle == null ? null : (Translate) bundle.getSerializable("translate");
    }

    @Override
    public int setView() {
        return R.layout.aty_translate_word_detail;
    }

    @Override
    public void initView() {
        moreHelper = new ChDictTranslate();
        if (translate == null) {
            return;
        }
        moreHelper.setQuery(translate.getQuery());
        input.setText(translate.getQuery());
        if (translate.getTranslations() != null) {
            translation.setText(TextUtils.join("\n", translate.getTranslations()));
        }
        ukSpell.setText(translate.getUkPhonetic());
        usSpell.setText(translate.getUsPhonetic());
        if (translate.getExplains() != null) {
            means.setText(TextUtils.join("\n", translate.getExplains()));
        }
    }

    @Override
    public void setListener() {
        ibHeaderBack.setOnClickListener(v -> finish());
        moreBtn.setOnClickListener(new TranslateMoreClickListener(this));
    }
}
