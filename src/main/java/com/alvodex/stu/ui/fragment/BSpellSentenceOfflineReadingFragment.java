/*
 * Shows a word's picture and its English segments as shuffled, tappable tiles in llSplit for a
 * sentence-spelling exercise. The word arrives as a JSON string under "WORD_INFO". getArgs stores
 * that string, and initView parses it into a WordBean before building the tiles. Every tile's
 * listener receives the segment list in its original order. ready records whether tiles were
 * built, and elapsedMillis holds a time that defaultTextColor reads and resets.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.fresco.FrescoFactory;
import cn.selvonia.commons.tools.GsonU;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.WordBean;
import com.facebook.drawee.view.SimpleDraweeView;

import app.di.component.AppComponent;
import app.ui.listener.BSpellSentenceWordClickListener;
import app.util.AppCache;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class BSpellSentenceOfflineReadingFragment extends BaseWordActivityFragment {

    @BindView(R.id.iv_frg_spell)
    public SimpleDraweeView ivFrgSpell;
    @BindView(R.id.ll_frg_spell)
    public LinearLayout llFrgSpell;
    @BindView(R.id.ll_img)
    public LinearLayout llImg;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.tv_current_sentence)
    public TextView tvCurrentSentence;
    public boolean solved = false;
    /**
     * true
     * 准备好了可以进行单词分割了
     */
    public boolean ready;
    /**
     * 记录单词分割的用时
     */
    public long elapsedMillis;
    public List<String> englishSegments; // 单词分割

    public String currentSentence = "";  // 当前的单词分割
    @BindView(R.id.ll_split)
    public LinearLayout llSplit;
    public static final int SPLIT_LIMIT = 10;

    @Override
    public void getArgs(Bundle args) {
        if (args != null) {
            answers = args.getString("WORD_INFO");
        }

    }

    /**
     * Builds one tile per segment, so duplicate segments give duplicate tiles. With no segments it
     * returns before ready is set, so ready stays false and llSplit stays untouched. Example:
     * segments [I, like, tea] may show as tea, I, like, yet every listener still gets [I, like,
     * tea].
     */
    private void buildSplitWords() {

        currentSentence="";
        int d10 = getResources().getDimensionPixelSize(R.dimen.d10);

        if (ListU.isEmpty(englishSegments)) {
            return;
        } else {
            ready = true;
        }

        // 制备完成后设置相关的变量
        elapsedMillis = 0l;

        // The ordered copy goes to every listener and the shuffled copy only sets the display
        // order, so shuffling never changes the order the listeners receive.
        List<String> tempWords = new ArrayList<>();
        tempWords.addAll(englishSegments);
        List<String> tempShuffleWords = new ArrayList<>();
        tempShuffleWords.addAll(tempWords);
        Collections.shuffle(tempShuffleWords);


        TextView tv = null;
        for (int i = 0; i < tempShuffleWords.size(); i++) {
            tv = new TextView(context);
            String text = tempShuffleWords.get(i);
            tv.setText(text);
            tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_21)); // 字体大小
            tv.setPadding(d10, 0, d10, 0);
            tv.setGravity(Gravity.CENTER_HORIZONTAL);
            tv.setTextColor(Color.BLACK);
            // Each listener gets this fragment, the ordered segments and its own tile, so one
            // click can be judged against the full ordered list.
            tv.setOnClickListener(new BSpellSentenceWordClickListener(this,tempWords, tv));

            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(tv);

        }
    }


    /**
     * Returns the recorded time and resets it to zero, so a second call with nothing recorded in
     * between returns 0.
     */
    public long defaultTextColor() {
        long result = elapsedMillis;
        elapsedMillis = 0L;
        return result;
    }

    /**
     * Stores the JSON under the same "WORD_INFO" key that getArgs reads, so the two strings must
     * stay equal.
     */
    public static BSpellSentenceOfflineReadingFragment buildDiffBeans(String question) {
        BSpellSentenceOfflineReadingFragment f = new BSpellSentenceOfflineReadingFragment();
        Bundle arg = new Bundle();
        arg.putString("WORD_INFO", question);
        f.setArguments(arg);
        return f;
    }

    @Override
    public int setView() {
        return R.layout.frg_spell_sentence_offline_reading;
    }

    @Override
    public void initView() {

        // Returns before touching any view when the JSON does not give a WordBean, so no image is
        // set, no tiles are built and ready stays false.
        word = GsonU.convert(answers, WordBean.class);
        if (word == null) {
            return;
        }
        SimpleDraweeView simpleDraweeView=ivFrgSpell;
        // AppCache turns the word's image name into a saved-file path, and FrescoFactory.file
        // wraps that path for the drawee view.
        String wordImg =AppCache.getSaveFilePath(word.getImage());
        simpleDraweeView.setImageURI(FrescoFactory.file(wordImg));
        englishSegments=   Arrays.asList(word.getEnglishSegments());
        buildSplitWords();

    }

    public void loadData() {

    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void setListener() {

    }

    /**
     * Reports whether buildSplitWords found segments and built tiles.
     */
    public boolean loadIntegrationConfig() {
        return ready;
    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void onPageVisible() {

    }
}
