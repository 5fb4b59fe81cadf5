/*
 * Runs one sentence of a learning article as a word-ordering exercise. getArgs reads the media
 * object and sentence index that newInstance wrote into the arguments. initView then creates a
 * MediaTextSplitter presenter and passes it the media. The view callback showTable stores the
 * returned word lists and annotations and calls defaultTextColor, which renders the sentence at
 * sentenceIndex. A one-piece sentence is shown whole and reported finished at once. A longer
 * sentence becomes shuffled, tappable TextViews in llSplit, each wired to a
 * SentenceSpellClickListener, and completion reaches the host through the finishListener set by
 * setFinishListener.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BaseLearnMedia;
import com.alvodex.stu.ui.commons.BaseCourseFragment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

import app.brivovio.callback.SentenceSpellClickListener;
import app.brivovio.callback.TranslateResultListener;
import app.presenter2.MediaTextSplitter;
import app.util.TextFormatter;
import app.util.EventTracker;
import app.common.widget.translate.TranslateHelper;
import app.audio.CompleteCallback;
import app.contract.interact.DetailArticleSentenceOneBrivoVioContact;
import app.di.component.AppComponent;
import app.log.CrashReporter;
import rx.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ArticleSentenceSpellFragment extends BaseCourseFragment implements DetailArticleSentenceOneBrivoVioContact.DetailArticleSentenceOneView {
    @BindView(R.id.llSplit)
    public LinearLayout llSplit;
    @BindView(R.id.tvCurrentSentence)
    public SPAnnotationTextView tvCurrentSentence;
    @BindView(R.id.tvLine)
    public TextView tvLine;
    @BindView(R.id.rl_item_dialog)
    public RelativeLayout rl_item_dialog;

    /**
     * Created in initView as a MediaTextSplitter with this fragment as its view, whose results
     * come back through view methods such as showTable.
     */
    public DetailArticleSentenceOneBrivoVioContact.DetailArticleSentenceOnePresenter presenter;
    public BaseLearnMedia learnMedia;
    public int sentenceIndex; //句子索引
    /**
     * One inner list per sentence, holding that sentence's pieces in order; defaultTextColor reads
     * only the entry at sentenceIndex. Created in initView and refilled in place by showTable.
     */
    public List<List<String>> sentenceWords;
    /**
     * Passed unchanged to SPAnnotationTextView for one-piece sentences; stays null until showTable
     * runs.
     */
    public SparseArray<String> annotations = null;
    public static final int SENTENCE_LIMIT = 10;
    /**
     * Reset to false each time a sentence is rendered.
     */
    public boolean         isSpelling;

    public CompleteCallback finishListener;

    /**
     * The media and index go under the keys getArgs reads back, with the int index stored under
     * "sentenceList", so both methods must keep the same keys.
     */
    public static ArticleSentenceSpellFragment newInstance(BaseLearnMedia learnMedia, int sentenceIndex) {
        Bundle args = new Bundle();
        args.putSerializable("learnVideoBean", learnMedia);
        args.putInt("sentenceList", sentenceIndex);
        ArticleSentenceSpellFragment fragment = new ArticleSentenceSpellFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int setView() {
        return R.layout.frg_article_sentence_spell;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle arguments) {
        if (arguments != null) {
            learnMedia = (BaseLearnMedia) arguments.getSerializable("learnVideoBean");
            sentenceIndex = arguments.getInt("sentenceList");
        }
    }

    @Override
    public void initView() {
        // Without media nothing is set up, so sentenceWords and presenter stay null.
        if (learnMedia == null) return;
        // The list must exist before the presenter is given the media, because showTable clears
        // and refills it rather than replacing it.
        sentenceWords = new ArrayList<>();
        presenter = new MediaTextSplitter(this);
        presenter.onMediaEnd(learnMedia);
        // Restarts the running stem total that defaultTextColor adds to.
        lastIndexB = 0;
    }

    @Override
    public void onPageVisible() {

    }

    @Override
    public void onPageHidden() {

    }

    @Override
    public void setListener() {

    }

    @Override
    public void showTable(List<List<String>> imelodyCharacterLines, SparseArray<String> sparseArray) {
        if (!isActivityAlive()) return;
        // Annotations are stored even when no lines arrive; the sentence is re-rendered only when
        // there are lines.
        this.annotations = sparseArray;
        if (ListU.notEmpty(imelodyCharacterLines)) {
            sentenceWords.clear();
            sentenceWords.addAll(imelodyCharacterLines);
            defaultTextColor();
        }
    }

    /**
     * Concatenates the pieces with no separator, so ["ab","cd"] gives "abcd"; a null or empty list
     * gives "".
     */
    private String joinWords2(List<String> list) {
        StringBuilder sb = new StringBuilder();
        if (ListU.notEmpty(list)) {
            for (String word : list) {
                sb.append(word);
            }
        }
        return sb.toString();
    }

    /**
     * Renders the sentence at sentenceIndex, which must be a valid index into sentenceWords; the
     * branch depends on whether it has one piece, two, or more.
     */
    public void defaultTextColor() {
        isSpelling = false;
        // One-element array so a single mutable holder reaches every SentenceSpellClickListener;
        // it stays empty in the two-piece case.
        final String[] json = {""};
        List<String> words = sentenceWords.get(sentenceIndex);
        String s = joinWords2(words);
        lastIndexB += StemmerU.stemWord(s).size();//累加当前句子的词干数
        // A single piece needs no ordering: tapping the annotated text passes it to
        // playSentenceAudio, and the exercise is reported finished immediately.
        if (1 == words.size()) {
            tvLine.setVisibility(View.GONE);
            llSplit.setVisibility(View.GONE);
            tvCurrentSentence.setVisibility(View.VISIBLE);
            tvCurrentSentence.showAnnotatedText(words.get(0),
                    annotations,
                    s1 -> playSentenceAudio(s1));
            reportSpellEnd();
        } else if (2 == words.size()) {
            // Old choice views are removed first so repeated renders don't stack.
            llSplit.removeAllViews();
            tvLine.setVisibility(View.VISIBLE);
            llSplit.setVisibility(View.VISIBLE);
            tvCurrentSentence.setVisibility(View.GONE);
            addChoiceViews(words, json);
        } else {
            tvLine.setVisibility(View.GONE);
            llSplit.setVisibility(View.VISIBLE);
            tvCurrentSentence.setVisibility(View.VISIBLE);
            json[0] = words.get(0);
            tvCurrentSentence.setText(json[0] + "____");
            words.remove(0);
            addChoiceViews(words, json);
            words.add(0, json[0]);
        }
    }

    /**
     * Does nothing until a host has called setFinishListener.
     */
    private void reportSpellEnd() {
        if (finishListener != null) {
            EventTracker.reportDebug("文章模板拼写结束");
            finishListener.onComplete();
        }
    }

    /**
     * temp keeps sentence order and drawWords is a shuffled copy setting display order; each
     * listener gets both lists, its display index i, the shared state list and the json holder.
     */
    private void addChoiceViews(List<String> words, String[] json) {
        int margin = context.getResources().getDimensionPixelSize(R.dimen.d10);

        //数据集合
        List<String> temp = new ArrayList<>();
        for (String word : words) {
            temp.add(word);
        }
        List<String> drawWords = new ArrayList<>(temp);
        Collections.shuffle(drawWords);

        //存放选项下标
        List<Integer> state = new ArrayList<>();

        for (int i = 0; i < drawWords.size(); i++) {
            String word = drawWords.get(i);
            word = TextFormatter.formatWord(word);
            TextView tView = new TextView(context);
            tView.setText(word);
            // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being
            // scaled a second time.
            tView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_19));
            tView.setPadding(margin, margin, margin, 0);
            tView.setGravity(Gravity.CENTER_HORIZONTAL);
            tView.setTextColor(Color.BLACK);
            // state ends up holding 0 to n-1, one entry per choice, and all listeners share this
            // same list object.
            state.add(i);
            tView.setOnClickListener(new SentenceSpellClickListener(this, temp, tView, state, i, drawWords, margin, json));
            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(tView);
        }

    }

    public void setFinishListener(CompleteCallback finishListener) {
        this.finishListener = finishListener;
    }

    @Override
    public void showTags(List<String> list, String s) {
        if (!isActivityAlive()) return;
    }

    /**
     * Emits the string through the transformer from applyIoSchedulers; only when translateEnabled
     * is set is it sent to TranslateHelper.translate with a TranslateResultListener for this
     * fragment. Errors go to CrashReporter.
     */
    private void playSentenceAudio(String s) {
        Observable.just(s)
                .compose(applyIoSchedulers())
                .subscribe(s1 -> {

                    if (translateEnabled) {
                        TranslateHelper.translate(s, new TranslateResultListener(this, s));
                    }

                }, CrashReporter::reportException);
    }

    /**
     * Static entry points letting code outside the class reach the private playSentenceAudio and
     * reportSpellEnd on a given fragment.
     */
    public static void playSentence(ArticleSentenceSpellFragment fragment, String s) {
        fragment.playSentenceAudio(s);
    }

    public static void finishSpelling(ArticleSentenceSpellFragment fragment) {
        fragment.reportSpellEnd();
    }
}
