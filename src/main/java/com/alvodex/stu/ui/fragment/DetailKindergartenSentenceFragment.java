/*
 * Shows the words or sentences passed in the arguments as a column of tappable, colored text views
 * in shuffled order. newInstance puts the list into the arguments, getArgs reads it back, and
 * initView builds the views. Each view gets a click listener that receives this fragment, the list
 * in its original order and the view itself. The listener works through the static getters and
 * setters, which expose started, answered, elapsedMillis and currentSentence as state shared with
 * that listener.
 */
package com.alvodex.stu.ui.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.ui.commons.BaseCourseFragment;

import app.di.component.AppComponent;
import app.util.RandomUtil;
import app.util.RandomUtils;
import app.ui.listener.SentenceWordClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

/**
 * 将一组句子打乱顺序后显示为可点击的文本
 */
public class DetailKindergartenSentenceFragment extends BaseCourseFragment {

    public static final int MAX_SPLIT_COUNT = 10;
    /**
     * Null until getArgs finds arguments. An empty or null list makes buildSentenceViews add no
     * views.
     */
    public List<String> sentenceList;
    /**
     * Set to true only when buildSentenceViews finds a non-empty list. loadIntegrationConfig,
     * isStarted and setStarted read and write it.
     */
    public boolean started;
    /**
     * Zeroed when the views are built and again each time defaultTextColor reads it.
     * setElapsedMillis is the only other writer.
     */
    public long elapsedMillis;
    @BindView(R.id.tv_line)
    public TextView tvLine;
    @BindView(R.id.ll_split)
    public LinearLayout llSplit;
    @BindView(R.id.tv_current_sentence)
    public TextView tvCurrentSentence;
    @BindView(R.id.sv_content)
    public ScrollView svContent;
    /**
     * Reset to the empty string at the start of every build, before the empty-list check, so even
     * an empty page starts with no current text.
     */
    public String currentSentence = "";
    public boolean answered = false;

    /**
     * The list is stored under the key "sentenceList", the same key getArgs reads, so the two must
     * change together.
     */
    public static DetailKindergartenSentenceFragment newInstance(ArrayList<String> phrases) {
        DetailKindergartenSentenceFragment detailKindergartenSentenceFragment = new DetailKindergartenSentenceFragment();
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("sentenceList", phrases);
        detailKindergartenSentenceFragment.setArguments(bundle);
        return detailKindergartenSentenceFragment;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            sentenceList = arguments.getStringArrayList("sentenceList");
        }
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_kindergarten_sentence;
    }

    @Override
    public void initView() {
        //界面布局文本初始化
        buildSentenceViews();
    }

    @Override
    public void setListener() {

    }

    public boolean loadIntegrationConfig() {
        return started;
    }

    @Override
    public void onPageVisible() {

    }

    /**
     * Read-and-reset: it returns the current elapsedMillis and sets the field to 0. After
     * setElapsedMillis(f, 1500), the first call returns 1500 and a second call returns 0.
     */
    public long defaultTextColor() {
        long ret = elapsedMillis;
        elapsedMillis = 0;
        return ret;
    }

    /**
     * Static access to the base class's applyIoSchedulers for callers outside this class.
     * getSpeechCallback below returns the same thing.
     */
    public static Observable.Transformer getCallback(DetailKindergartenSentenceFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    private void buildSentenceViews() {
        currentSentence = "";
        int padding = getResources().getDimensionPixelSize(R.dimen.d10);//文本内容之间的间隔内间距
        // Returns before started is set, so an empty list leaves started as it was.
        if (ListU.isEmpty(sentenceList)) {
            return;
        }
        started = true;
        elapsedMillis = 0;
        //原始数据
        List<String> originalStringList = new ArrayList<>();
        // originalStringList keeps the argument order and is handed to every click listener. Only
        // the separate copy temp is shuffled, so sentenceList and originalStringList are not
        // reordered.
        originalStringList.addAll(sentenceList);
        //临时用来产生随机位置
        List<String> temp = new ArrayList<>();
        temp.addAll(originalStringList);
        //打乱顺序
        Collections.shuffle(temp);
        //临时用来产生颜色随机数
        int[] textColorRandom = RandomUtils.pickDistinct(0, 7, 7);
        // One TextView per entry, added to llSplit in shuffled order. For example, with
        // ["cat","dog","sun"] shuffled to ["sun","cat","dog"], "sun" is the first view and takes
        // colors[textColorRandom[0]]. Every view has padding on the top and both sides but none at
        // the bottom.
        for (int index = 0; index < temp.size(); index++) {
            String word = temp.get(index);
            TextView text = new TextView(context);
            text.setText(word);
            text.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimension(R.dimen.text_size_36));
            text.setPadding(padding, padding, padding, 0);
            text.setGravity(Gravity.CENTER_HORIZONTAL);
            // The first seven items take their color index from textColorRandom, and each of those
            // entries must be a valid index into the seven-entry colors array. From the eighth
            // item on, the index comes from RandomUtil.randomBelow(6) instead.
            if (index < 7) {
                text.setTextColor(colors[textColorRandom[index]]);
            } else {
                text.setTextColor(colors[RandomUtil.randomBelow(6)]);
            }
            text.setOnClickListener(new SentenceWordClickListener(this, originalStringList, text));
            // The gravity is set on each pass. Setting it once before the loop would give the same
            // result.
            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(text);
        }
    }

    public static Observable.Transformer getSpeechCallback(DetailKindergartenSentenceFragment fragment) {
        return fragment.applyIoSchedulers();
    }

    /**
     * Static getters and setters give outside classes, such as the click listener, access to this
     * fragment's state. Each setter returns the value it was given.
     */
    public static boolean isAnswered(DetailKindergartenSentenceFragment fragment) {
        return fragment.answered;
    }

    public static boolean isStarted(DetailKindergartenSentenceFragment fragment) {
        return fragment.started;
    }

    public static String getCurrentSentence(DetailKindergartenSentenceFragment fragment) {
        return fragment.currentSentence;
    }

    public static boolean setAnswered(DetailKindergartenSentenceFragment fragment, boolean answered) {
        fragment.answered = answered;
        return answered;
    }

    public static boolean setStarted(DetailKindergartenSentenceFragment fragment, boolean started) {
        fragment.started = started;
        return started;
    }

    public static long setElapsedMillis(DetailKindergartenSentenceFragment fragment, long elapsedMillis) {
        fragment.elapsedMillis = elapsedMillis;
        return elapsedMillis;
    }

    public static String setCurrentSentence(DetailKindergartenSentenceFragment fragment, String currentSentence) {
        fragment.currentSentence = currentSentence;
        return currentSentence;
    }

    /**
     * Seven colors, indexed 0 to 6 by the color picks in buildSentenceViews. An instance
     * initializer fills it before initView can run.
     */
    public int[] colors = {
            Color.rgb(81, 166, 248),    //蓝
            Color.rgb(112, 190, 65),    //绿
            Color.rgb(244, 210, 40),    //黄
            Color.rgb(242, 143, 25),    //橙
            Color.rgb(161, 132, 94),    //棕
            Color.rgb(235, 93, 87),     //红
            Color.rgb(126, 128, 252),   //紫
    };
}
