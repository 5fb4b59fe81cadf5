/*
 * Shows one chosen sentence of a media text as a word-ordering exercise. initView starts the
 * presenter; showTable stores all sentences and annotations, then showSentence picks one by the
 * number after the last "omnipotent_article_spell_" in trainPageSentence. A one-token sentence is
 * shown as annotated text and finishes at once through notifyFinished; two tokens are shuffled
 * into tappable words; longer sentences show the first token followed by a blank and shuffle the
 * rest. Every word view gets a SentenceWordClickListener sharing the original-order tokens, the
 * index list, the shuffled list and the answer array.
 */
package com.alvodex.stu.ui.fragment.brivoVio;

import android.graphics.Color;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.selvonia.commons.OttoManager;
import org.apache.commons.lang3.StringUtils;
import cn.selvonia.commons.tools.ListU;
import cn.selvonia.commons.tools.StemmerU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BaseLearnMedia;
import com.alvodex.stu.ui.commons.BaseCountDataBrivoVioDataActivity;
import com.alvodex.stu.ui.commons.BaseCourseBrivoVioFragment;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

import app.brivovio.callback.OneTakeTranslateCallback;
import app.brivovio.callback.SentenceWordClickListener;
import app.presenter2.MediaTextSplitter;
import app.util.Logger;
import app.util.TextFormatter;
import app.common.widget.translate.TranslateHelper;
import app.di.component.AppComponent;
import app.contract.interact.DetailArticleSentenceOneBrivoVioContact;
import app.core.main.event.SentenceCompleteEvent;
import app.log.CrashReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import rx.Observable;

public class DetailSentenceListOnlineOneBrivoVioFragment extends BaseCourseBrivoVioFragment
        implements DetailArticleSentenceOneBrivoVioContact.DetailArticleSentenceOneView {

    public BaseLearnMedia learnMedia;
    public int type;
    public DetailArticleSentenceOneBrivoVioContact.DetailArticleSentenceOnePresenter presenter;
    public List<List<String>> sentenceLists;
    /**
     * Identifier ending in "omnipotent_article_spell_" plus a sentence index, for example
     * "page_omnipotent_article_spell_3" selects index 3, the fourth sentence.
     */
    public String trainPageSentence;
    /**
     * Cleared each time a sentence is shown; nothing in this class sets it.
     */
    public boolean sentenceChecked;
    /**
     * Annotations from showTable, handed to the annotated text view for one-token sentences.
     */
    public SparseArray<String> splitTexts;

    @BindView(R.id.llSplit)
    public LinearLayout llSplit;
    @BindView(R.id.tvCurrentSentence)
    public SPAnnotationTextView tvCurrentSentence;
    @BindView(R.id.tvLine)
    public TextView tvLine;

    /**
     * The cast assumes the host activity is a BaseCountDataBrivoVioDataActivity. The null
     * check skips ending the session once the fragment is detached, but the completion event is
     * still posted.
     */
    public void notifyFinished() {
        OttoManager.getInstance().post(new SentenceCompleteEvent());
        if (getActivity() != null) {
            ((BaseCountDataBrivoVioDataActivity) getActivity()).onSessionEnd();
        }
    }

    /**
     * Handles a click on a word of the annotated sentence.
     */
    public void loadAudio(final String sentence) {
        // The translation runs in the subscriber after applyIoSchedulers and only while
        // translateEnabled is set; errors go to CrashReporter.
        Observable.just(sentence).compose(applyIoSchedulers()).subscribe(s -> {
            if (translateEnabled) {
                TranslateHelper.translate(sentence, new OneTakeTranslateCallback(this, sentence));
            }
        }, CrashReporter::reportException);
    }

    @Override
    public int setView() {
        return R.layout.frg_detail_sentence_list_online_one_take_interact;
    }

    @Override
    public void setupComponent(AppComponent appComponent) {

    }

    @Override
    public void getArgs(Bundle args) {
        // Also reads the sentence identifier written by newInstance; without arguments learnMedia
        // stays null and initView stops early.
        if (args != null) {
            learnMedia = (BaseLearnMedia) args.getSerializable("learnVideoBean");
            type = args.getInt("type");
            trainPageSentence = args.getString("TRAIN_COURSE_PAGE_SENTENCE");
        }
    }

    @Override
    public void initView() {
        if (learnMedia == null)
            return;
        //trainPageSentence 任务里的第几个小句子，用那个id查找句子
        Logger.logInfo("paragraphs  " + trainPageSentence);
        // Created before the presenter starts, so showTable has a list to fill.
        sentenceLists = new ArrayList<>();
        presenter = new MediaTextSplitter(this);
        presenter.onMediaEnd(learnMedia);
        wordCount = 0;
    }

    @Override
    public void setListener() {

    }

    /**
     * Concatenates tokens with no separator; a null or empty list gives an empty string.
     */
    private String joinSentence(List<String> sentence) {
        StringBuilder builder = new StringBuilder();
        if (ListU.notEmpty(sentence)) {
            for (String word : sentence) {
                builder.append(word);
            }
        }
        return builder.toString();
    }

    public void showSentence(String sentence) {
        sentenceChecked=false;
        trainPageSentence = sentence;
        String temp = "";
        String[] split = new String[]{temp};
        // Parses the digits after the last "omnipotent_article_spell_"; when none follow, parseInt
        // throws NumberFormatException.
        int real_id = Integer.parseInt(StringUtils.substringAfterLast(trainPageSentence, "omnipotent_article_spell_"));
        // Throws when the index is past the last sentence; splitList is the stored list itself, so
        // the edits below act on sentenceLists.
        List<String> splitList = sentenceLists.get(((real_id)));
        String sentenceText = joinSentence(splitList);
        List<String> words = StemmerU.stemWord(sentenceText);
        // The word count is reset only in initView, so it grows with every sentence shown.
        wordCount += words.size();
        lookupWord(sentenceText, type);
        // One token leaves nothing to order, so it is shown as annotated text and the sentence
        // completes immediately.
        if (splitList.size() == 1) {
            tvLine.setVisibility(View.GONE);
            llSplit.setVisibility(View.GONE);
            tvCurrentSentence.setVisibility(View.VISIBLE);
            tvCurrentSentence.showAnnotatedText(splitList.get(0), splitTexts, s -> loadAudio(s));
            notifyFinished();
        } else if (splitList.size() == 2) {
            // Two tokens: both are shuffled and no leading token is shown, so the answer array
            // keeps its initial value.
            llSplit.removeAllViews();
            tvLine.setVisibility(View.VISIBLE);
            llSplit.setVisibility(View.VISIBLE);
            tvCurrentSentence.setVisibility(View.GONE);
            buildShuffledWords(splitList, split);
        } else {
            // Three or more tokens: the first is shown with a blank after it and removed while the
            // rest are shuffled, then put back at the front so the stored sentence is unchanged.
            // Example: [A, B, C] shows "A____", shuffles [B, C], and split[0] holds A.
            llSplit.removeAllViews();
            tvLine.setVisibility(View.GONE);
            llSplit.setVisibility(View.VISIBLE);
            tvCurrentSentence.setVisibility(View.VISIBLE);
            String first = splitList.get(0);
            split[0] = first;
            tvCurrentSentence.setText(split[0] + "____");
            splitList.remove(0);
            buildShuffledWords(splitList, split);
            splitList.add(0, split[0]);
        }
    }


    /**
     * Description: 乱序小句，点击单词，组装整句
     */
    private void buildShuffledWords(final List<String> split, final String[] answer) {
        int padding_B = (int) context.getResources().getDimensionPixelSize((R.dimen.d10));
        // Copies the tokens so the caller can restore its list after this returns; the listeners
        // keep this copy in original order.
        final List<String> splitRef = new ArrayList<>();

        for (String st : split) {
            splitRef.add(st);
        }
        final List<String> words_shuffled = new ArrayList<>(splitRef);
        Collections.shuffle(words_shuffled);
        // Grows to 0..n-1 as views are built and is shared by every listener, so earlier listeners
        // also see the later entries.
        final List<Integer> indices = new ArrayList<>();
        for (int i = 0; i < words_shuffled.size(); i++) {
            String sh_str = TextFormatter.formatWord(words_shuffled.get(i));
            TextView text_view = new TextView(context);
            text_view.setText(sh_str);
            text_view.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_19));
            text_view.setPadding(padding_B, padding_B, padding_B, 0);
            text_view.setGravity(Gravity.CENTER_HORIZONTAL);
            text_view.setTextColor(Color.BLACK);

            indices.add(i);
            text_view.setOnClickListener(new SentenceWordClickListener(this, splitRef, text_view, indices, i, words_shuffled, padding_B, answer));
            llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            llSplit.addView(text_view);
        }
    }

    /**
     * Description: 显示标签，暂无
     */
    @Override
    public void showTags(List<String> tags, String sentences) {
        // Only checks that the activity is alive; tags are not used.
        if (!isActivityAlive())
            return;
    }

    /**
     * Description: 显示所有小句，按文章顺序
     */
    @Override
    public void showTable(List<List<String>> paragraphs, SparseArray<String> trans) {
        if (!isActivityAlive())
            return;
        // Annotations are stored before the empty check, so they change even when paragraphs is
        // empty; with sentences present the chosen one is shown immediately.
        splitTexts = trans;
        if (ListU.notEmpty(paragraphs)) {
            sentenceLists.clear();
            sentenceLists.addAll(paragraphs);
            showSentence(trainPageSentence);
        }
    }


    @Override
    public void onEmptyCommand() {
    }

    @Override
    public void onShown() {
    }

    /**
     * The third argument becomes trainPageSentence through the "TRAIN_COURSE_PAGE_SENTENCE" key.
     */
    public static DetailSentenceListOnlineOneBrivoVioFragment newInstance(BaseLearnMedia learnMedia, int type, String sentence) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("learnVideoBean", learnMedia);
        bundle.putInt("type", type);
        bundle.putString("TRAIN_COURSE_PAGE_SENTENCE", sentence);
        DetailSentenceListOnlineOneBrivoVioFragment fragment = new DetailSentenceListOnlineOneBrivoVioFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

}
