/*
 * Renders a list of sentences in which rows before currentIndex are finished and the row at
 * currentIndex is being built from word fragments. addSentence appends a fragment list and
 * switches to MODE_SENTENCE, and bindWords then shows the sentence whole or lays out shuffled word
 * buttons. Each of these cases posts a CheckSumState with the media checksum on the Otto bus.
 * showCurrentSentence, showCurrentWithNext, setAutoPlay and showSplitView change mode and rebind
 * every row. Static accessors let SentenceWordClickListener, which handles word-button taps, read
 * and change this adapter's state. Sentence taps and Next clicks go to the
 * OnSentenceActionListener.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.selvonia.commons.OttoManager;
import cn.selvonia.commons.tools.ListU;

import com.alvodex.stu.R;
import com.alvodex.stu.model.BaseLearnMedia;
import com.alvodex.stu.views.textview.SPAnnotationTextView;
import com.jakewharton.rxbinding.view.RxView;

import app.util.Logger;
import app.util.TextFormatter;
import app.adapter.SentenceWordClickListener;
import app.event.CheckSumState;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class SentenceListAdapter extends RecyclerView.Adapter<SentenceListAdapter.SentenceListViewHolder> {

    //显示完整句子
    public final static int MODE_SENTENCE = 0;
    //显示当前用户已经倦的句子
    public final static int MODE_CURRENT = 1;
    //显示正在拖拽的句子
    public final static int MODE_SPLIT = 2;
    public Context context;

    /**
     * Each entry is one sentence as its ordered word fragments; rows show the fragments joined
     * with no separator.
     */
    public List<List<String>> sentences;
    /**
     * Index of the sentence in progress; lower rows are finished, and addSentence sets it to the
     * last index.
     */
    public int currentIndex;
    public int mode;
    /**
     * Passed with each joined sentence to SPAnnotationTextView, which decides how the int keys are
     * matched to the text.
     */
    public SparseArray<String> annotations;

    public void setListener(OnSentenceActionListener listener) {
        this.listener = listener;
    }

    public int colors[] = new int[]{
            Color.rgb(93, 95, 177),
            Color.rgb(98, 151, 68),
            Color.rgb(161, 131, 93),
            Color.rgb(81, 134, 186)
    };
    public OnSentenceActionListener listener;

    public void setAnnotations(SparseArray<String> annotations) {
        this.annotations = annotations;
    }

    /**
     * Does what showCurrentWithNext does and also stores the autoPlay flag.
     */
    public void setAutoPlay(boolean autoPlay) {
        mode = MODE_CURRENT;
        showNext = true;
        this.autoPlay = autoPlay;
        notifyDataSetChanged();
    }

    public void showCurrentSentence() {
        mode = MODE_CURRENT;
        notifyDataSetChanged();
    }

    public void showSplitView() {
        mode = MODE_SPLIT;
        notifyDataSetChanged();
    }

    public void showCurrentWithNext() {
        mode = MODE_CURRENT;
        showNext = true;
        notifyDataSetChanged();
    }

    /**
     * Returns a transformer that subscribes on a new thread and delivers results on the Android
     * main thread, for use with compose.
     */
    public <T> Observable.Transformer<T, T> applySchedulers() {
        return observable -> observable.subscribeOn(Schedulers.newThread()).observeOn(AndroidSchedulers.mainThread());
    }


    public BaseLearnMedia media;

    public SentenceListAdapter(Context context, BaseLearnMedia media) {
        this.context = context;
        this.media = media;
        sentences = new ArrayList<>();
        annotations = new SparseArray<>();
    }

    // Static access to the adapter's state for the word click listener
    public static Context getContext(SentenceListAdapter adapter) {
        return adapter.context;
    }

    public static boolean isSplitting(SentenceListAdapter adapter) {
        return adapter.splitting;
    }

    public static SparseArray getAnnotations(SentenceListAdapter adapter) {
        return adapter.annotations;
    }

    public static BaseLearnMedia getMedia(SentenceListAdapter adapter) {
        return adapter.media;
    }

    /**
     * Returns the value passed in, so a caller can set the flag and test it in one expression.
     */
    public static boolean setSplitting(SentenceListAdapter adapter, boolean splitting) {
        adapter.splitting = splitting;
        return splitting;
    }

    /**
     * Sets mode without notifyDataSetChanged, so rows keep their look until the next rebind.
     */
    public static int setMode(SentenceListAdapter adapter, int mode) {
        adapter.mode = mode;
        return mode;
    }

    public static void dispatchSentence(SentenceListAdapter adapter, String text) {
        adapter.dispatchSentence(text);
    }

    @Override
    public SentenceListViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_sentence_list, parent, false);
        return new SentenceListViewHolder(view);
    }

    /**
     * A tap is dropped when no listener is set.
     */
    private void dispatchSentence(String text) {
        if (listener != null)
            listener.onSentenceClick(text);
    }

    public boolean showNext;
    public boolean splitting;
    public boolean autoPlay;

    @Override
    public void onBindViewHolder(SentenceListViewHolder holder, int position) {
        // A mode value outside the three constants leaves a recycled row as it was last bound.
        switch (mode) {
            case MODE_SENTENCE:
                // Finished sentences show as tappable annotated text, with the word area, divider
                // and Next button hidden.
                if (position < currentIndex) {
                    holder.llSplit.setVisibility(View.GONE);
                    holder.tvLine.setVisibility(View.GONE);
                    holder.tvSentenceNext.setVisibility(View.GONE);
                    holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                    holder.tvCurrentSentence.showAnnotatedText(joinWords(sentences.get(position)), annotations, this::dispatchSentence);
                } else {
                    holder.llSplit.setVisibility(View.VISIBLE);
                    holder.tvSentenceNext.setVisibility(View.GONE);
                    // Clearing llSplit first stops a recycled row from keeping buttons from
                    // another sentence; rows after currentIndex stay empty.
                    holder.llSplit.removeAllViews();

                    if (position == currentIndex) {
                        bindWords(holder, sentences.get(position));
                    }
                }
                break;
            case MODE_CURRENT:
                holder.llSplit.setVisibility(View.GONE);
                holder.tvLine.setVisibility(View.GONE);
                holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                holder.tvCurrentSentence.showAnnotatedText(joinWords(sentences.get(position)), annotations, this::dispatchSentence);

                // Every row shows its full sentence here; only rows at or after currentIndex can
                // show the Next button.
                if (position < currentIndex) {
                    holder.tvSentenceNext.setVisibility(View.GONE);
                } else if (showNext) {
                    holder.tvSentenceNext.setVisibility(View.VISIBLE);
                    // throttleFirst lets through only the first click in each one-second window,
                    // so a double tap calls onNext once. The click clears showNext, so later binds
                    // hide the button until showCurrentWithNext or setAutoPlay sets it again.
                    // listener must be set by then, because onNext is called without a null check.
                    RxView.clicks(holder.tvSentenceNext).throttleFirst(1000, TimeUnit.MILLISECONDS)
                            .subscribe(aVoid -> {
                                holder.tvSentenceNext.setVisibility(View.GONE);
                                showNext = false;
                                listener.onNext();
                            }, Logger::reportThrowable);
                } else {
                    holder.tvSentenceNext.setVisibility(View.GONE);
                }
                break;
            case MODE_SPLIT:
                holder.llSplit.setVisibility(View.VISIBLE);
                holder.llSplit.removeAllViews();
                holder.tvLine.setVisibility(View.GONE);
                // Earlier rows become INVISIBLE, not GONE, so they keep their height; their text
                // is set without a tap callback.
                if (position < currentIndex) {
                    holder.tvCurrentSentence.setVisibility(View.INVISIBLE);
                    holder.tvCurrentSentence.setAnnotatedText(joinWords(sentences.get(position)), annotations);
                } else {
                    holder.tvCurrentSentence.setVisibility(View.VISIBLE);
                    holder.tvCurrentSentence.showAnnotatedText(joinWords(sentences.get(position)), annotations, this::dispatchSentence);
                }
                // MODE_SPLIT never shows the Next button.
                if (holder.tvSentenceNext.getVisibility() == View.VISIBLE) {
                    holder.tvSentenceNext.setVisibility(View.GONE);
                }

                break;

            default:
                break;
        }
    }

    private String joinWords(List<String> words) {
        StringBuilder stringBuilder = new StringBuilder();
        if (ListU.notEmpty(words)) {
            for (String word : words) {
                stringBuilder.append(word);
            }
        }
        return stringBuilder.toString();
    }

    @Override
    public int getItemCount() {
        return sentences.size();
    }

    /**
     * Appends the sentence, makes it current and switches back to MODE_SENTENCE so its row is laid
     * out by bindWords.
     */
    public void addSentence(List<String> words) {
        sentences.add(sentences.size(), words);
        mode = MODE_SENTENCE;
        currentIndex = sentences.size() - 1;
        notifyDataSetChanged();
    }

    public static class SentenceListViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_sentence_next)
        public TextView tvSentenceNext;
        @BindView(R.id.ll_split)
        public LinearLayout llSplit;
        @BindView(R.id.tv_current_sentence)
        public SPAnnotationTextView tvCurrentSentence;
        @BindView(R.id.tv_line)
        public TextView tvLine;

        public SentenceListViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Picks the layout by fragment count. One fragment shows the sentence whole and posts
     * shown=true. Two fragments hide the text, show the divider and turn both fragments into
     * buttons. Three or more show the first fragment followed by a blank and turn the rest into
     * buttons. Both of the last two cases post shown=false.
     */
    private void bindWords(SentenceListViewHolder holder, List<String> itemSplitCollectionList) {
        holder.tvCurrentSentence.setVisibility(View.VISIBLE);
        int horizontalSpace = context.getResources().getDimensionPixelSize(R.dimen.d10);

        int dragViewHeight = context.getResources().getDimensionPixelSize(R.dimen.d0_5);

        int verticalSpace = context.getResources().getDimensionPixelSize(R.dimen.d5);
        int dragPadding = context.getResources().getDimensionPixelSize(R.dimen.d30);
        RelativeLayout.LayoutParams lineParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, dragViewHeight);
        // A one-element array, so SentenceWordClickListener can read and update the text built so
        // far through a shared reference.
        String[] splitText = {""};
        // Reset each time the current sentence is bound; the word click listener reads and sets it
        // through the static accessors.
        splitting = false;
        if (itemSplitCollectionList.size() == 1) {
            holder.tvLine.setVisibility(View.GONE);
            holder.tvCurrentSentence.setVisibility(View.VISIBLE);
            holder.tvCurrentSentence.showAnnotatedText(itemSplitCollectionList.get(0), annotations, this::dispatchSentence);

            CheckSumState state = new CheckSumState();
            state.setShown(true);
            state.setCheckSum(media.getChecksum());
            OttoManager.getInstance().post(state);
        } else if (itemSplitCollectionList.size() == 2) {


            holder.tvLine.setVisibility(View.VISIBLE);


            holder.tvCurrentSentence.setVisibility(View.GONE);
            CheckSumState state = new CheckSumState();
            state.setShown(false);
            state.setCheckSum(media.getChecksum());
            OttoManager.getInstance().post(state);

            buildWordButtons(holder, itemSplitCollectionList, splitText, horizontalSpace);
        } else {
            holder.tvLine.setVisibility(View.GONE);
            holder.tvCurrentSentence.setVisibility(View.VISIBLE);
            CheckSumState state = new CheckSumState();
            state.setShown(false);
            state.setCheckSum(media.getChecksum());
            OttoManager.getInstance().post(state);
            // For ["The ", "cat ", "sat"] the text shows "The ____" and buttons are made for "cat
            // " and "sat". An empty list also lands in this branch, and get(0) then throws
            // IndexOutOfBoundsException.
            splitText[0] = itemSplitCollectionList.get(0);
            holder.tvCurrentSentence.setAnnotatedText(splitText[0] + "____", annotations);
            // The first fragment is taken out only while the buttons are built and then put back
            // at index 0, so the sentence list keeps its order. buildWordButtons has already
            // copied the shortened list, so its listeners never see the first fragment.
            itemSplitCollectionList.remove(0);
            buildWordButtons(holder, itemSplitCollectionList, splitText, horizontalSpace);
            itemSplitCollectionList.add(0, splitText[0]);
        }
    }

    /**
     * Copies the fragments in order into itemSplitRows and makes a shuffled copy for display. It
     * then adds one TextView per shuffled fragment to llSplit. Each one gets a
     * SentenceWordClickListener that shares both lists, the index list and splitText.
     */
    private void buildWordButtons(SentenceListViewHolder holder, List<String> itemSplitCollectionList, String[] splitText, int horizontalSpace) {
        List<String> itemSplitRows = new ArrayList<>();
        for (String word : itemSplitCollectionList) {
            itemSplitRows.add(word);
        }
        List<String> tempSplitList = new ArrayList<>();
        tempSplitList.addAll(itemSplitRows);
        // The shuffle runs on every bind, so rebinding a row changes the order of its buttons.
        Collections.shuffle(tempSplitList);
        List<Integer> clickedIndexList = new ArrayList<>();
        for (int i = 0; i < tempSplitList.size(); i++) {
            String text = tempSplitList.get(i);
            // Only the displayed text goes through TextFormatter; both lists keep the raw
            // fragment.
            text = TextFormatter.format(text);
            TextView splitItemTextView = new TextView(context);
            splitItemTextView.setText(text);
            splitItemTextView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_19));
            splitItemTextView.setPadding(horizontalSpace, horizontalSpace, horizontalSpace, 0);
            splitItemTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            splitItemTextView.setTextColor(Color.BLACK);
            // When the loop ends the list holds every button index 0..n-1, and all listeners share
            // that one list.
            clickedIndexList.add(i);
            // i indexes tempSplitList, the shuffled order, not itemSplitRows.
            splitItemTextView.setOnClickListener(new SentenceWordClickListener(this, itemSplitRows, splitItemTextView, holder, clickedIndexList, i, tempSplitList, horizontalSpace, splitText));
            holder.llSplit.setHorizontalGravity(Gravity.CENTER_HORIZONTAL);
            holder.llSplit.addView(splitItemTextView);
        }
    }

    public interface OnSentenceActionListener {
        void onNext();

        void onSentenceClick(String text);
    }
}
