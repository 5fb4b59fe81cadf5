/*
 * Shows multiple-choice questions in the item_question layout, building one TextView per answer
 * option on each bind. The listener is not a constructor argument: it stays null until setListener
 * is called, and the word-tap callback checks for that. updateData loads the questions and the
 * per-position option lists together. An entry in userAnswers under a row's position switches that
 * row to its answered look. Option clicks are handed to a LearnQuestionBrivoVioClickListener
 * holding this adapter, the holder and the option text.
 */
package com.alvodex.stu.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.utils.config.KeyMaps;
import com.alvodex.stu.views.textview.SPAnnotationTextView;

import app.adapter.LearnQuestionBrivoVioClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnQuestionBrivoVioAdapter extends RecyclerView.Adapter<LearnQuestionBrivoVioAdapter
        .LearnQuestionItemBrivoVioViewHolder> {

    public interface BrivoVioListener {
        void onWordClicked(String word);

        void onAnswerChosen(int questionIndex, boolean isRight, String userAnswer);
    }

    public Context context;
    public List<QuestionBean> questions;
    /**
     * Looked up by the row's position; a position with no list makes options null, and the size
     * call fails.
     */
    public Map<Integer, List<Answer>> answersByIndex;
    /**
     * Holds answered questions by position; the stored string must equal an option's full
     * displayed text, prefix included, for that option to be marked as the wrong pick.
     */
    public Map<Integer, String> userAnswers;
    public BrivoVioListener listener;

    /**
     * Hands out the adapter's own map, so entries added by the caller affect the next bind.
     */
    public static Map getUserAnswers(LearnQuestionBrivoVioAdapter adapter){
        return adapter.userAnswers;
    }

    public static BrivoVioListener getListener(LearnQuestionBrivoVioAdapter adapter) {
        return adapter.listener;
    }

    public LearnQuestionBrivoVioAdapter(Context context) {
        this.context = context;
        questions = new ArrayList<>();
        answersByIndex = new HashMap<>();
        userAnswers = new HashMap<>();
    }

    /**
     * Until this runs, word taps are dropped because the callback finds no listener.
     */
    public void setListener(BrivoVioListener listener) {
        this.listener = listener;
    }

    /**
     * The old questions and options are cleared, then the new ones are copied in, so the adapter
     * keeps no reference to the caller's list or map.
     */
    public void updateData(List<QuestionBean> questions, Map<Integer, List<Answer>> answersByIndex) {
        this.questions.clear();
        this.questions.addAll(questions);
        this.answersByIndex.clear();
        this.answersByIndex.putAll(answersByIndex);
        notifyDataSetChanged();
    }

    @Override
    public LearnQuestionItemBrivoVioViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new LearnQuestionItemBrivoVioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LearnQuestionItemBrivoVioViewHolder holder, int position) {
        // A recycled holder still carries the option views of its previous question, so they are
        // removed before rebuilding.
        holder.llAnswer.removeAllViews();
        String question = questions.get(position).getQuestion();
        // StringUtils.isNotEmpty is false for both null and "", so either case shows the
        // please_choose_an_answer text.
        holder.tvQuestion.setLinkedText(StringUtils.isNotEmpty(question) ? question :
                        context.getString(R.string.please_choose_an_answer),
                s -> {
                    if (listener != null) listener.onWordClicked(s);
                });
        List<Answer> options = answersByIndex.get(position);
        // Both paddings are read once here and reused for every option in the loop.
        int length = options.size();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d10);
        int padding2 = context.getResources().getDimensionPixelSize(R.dimen.d5);
        for (int i = 0; i < length; i++) {
            String option = options.get(i).getAnswer();
            TextView tvAnswer = new TextView(context);
            // The value from getDimension is already in pixels, hence COMPLEX_UNIT_PX; the default
            // sp unit would scale it a second time.
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimension(R.dimen.text_size_18));
            tvAnswer.setTextColor(context.getResources().getColor(R.color.answer_black));
            tvAnswer.setPadding(0, padding, 0, 0);
            // The prefix comes from KeyMaps.LETTER_LOW_CASE at index i, so more options than
            // entries in that array would run past its end.
            tvAnswer.setText(String.valueOf(KeyMaps.LETTER_LOW_CASE[i] + option));
            tvAnswer.setGravity(Gravity.START);
            //给TextView绑定一个标记
            tvAnswer.setTag(options.get(i).getResult());
            tvAnswer.setOnClickListener(new LearnQuestionBrivoVioClickListener(this, holder, option));
            //如果这道题回答过
            if (userAnswers.containsKey(position)) {
                //如果这个选项是正确的
                if (StringUtils.equals(tvAnswer.getTag().toString(), "1")) {
                    tvAnswer.setTextColor(context.getResources().getColor(R.color.correct_green));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_right);
                    if (drawable != null) {
                        // The icon is given bounds of its minimum size because
                        // setCompoundDrawables uses existing bounds, and an unbounded drawable
                        // draws nothing.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnswer.setCompoundDrawables(drawable, null, null, null);
                        tvAnswer.setCompoundDrawablePadding(padding2);
                    }
                }
                //如果这个选项不正确,并且这个选项正好是我选择的
                else if (StringUtils.equals(tvAnswer.getTag().toString(), "0")
                        && StringUtils.equals(tvAnswer.getText().toString(),
                        userAnswers.get(position))) {
                    // Example: with options a tagged 1 and b tagged 0, and b's displayed text
                    // saved as the answer, a shows green with the right icon and b red with the
                    // wrong icon.
                    tvAnswer.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_wrong);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnswer.setCompoundDrawables(drawable, null, null, null);
                        tvAnswer.setCompoundDrawablePadding(padding2);
                    }
                } else {
                    // Options tagged neither "1" nor "0", and wrong options the user did not
                    // choose, stay in plain black.
                    tvAnswer.setTextColor(context.getResources().getColor(R.color.answer_black));
                }
                //已回答的题目不能再选择
                tvAnswer.setEnabled(false);

            }
            holder.llAnswer.addView(tvAnswer);
        }
    }

    @Override
    public int getItemCount() {
        return questions.size();
    }


    public static class LearnQuestionItemBrivoVioViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        public SPAnnotationTextView tvQuestion;
        @BindView(R.id.ll_answer)
        public LinearLayout llAnswer;

        public LearnQuestionItemBrivoVioViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
