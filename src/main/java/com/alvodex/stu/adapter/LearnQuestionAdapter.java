/*
 * Shows a list of multiple-choice questions, each row holding the question text and one generated
 * TextView per answer option. updateData replaces both the questions and the per-position option
 * lists, then rebinds everything. The two must line up, since the row at position n reads its
 * options from answersByIndex under key n. An entry in userAnswers under the same position marks a
 * question as answered: binding then colours its options by their result tag and disables them.
 * Option clicks go to a LearnQuestionOptionClickListener built from this adapter, the holder and
 * the option text.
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

import app.adapter.LearnQuestionOptionClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LearnQuestionAdapter extends RecyclerView.Adapter<LearnQuestionAdapter.LearnQuestionItemViewHolder> {

    public interface QuestionListener {
        void onWordClicked(String word);

        void onAnswerChosen(int questionIndex, boolean isRight, String userAnswer);
    }

    public Context context;
    public List<QuestionBean> questions;
    /**
     * The key is the question's position in questions; every bound position needs an entry, or
     * options.size() fails on null.
     */
    public Map<Integer, List<Answer>> answersByIndex;
    /**
     * A position key being present means that question is answered; the value is compared with
     * each option's full displayed text to find the wrong pick.
     */
    public Map<Integer, String> userAnswers;
    public QuestionListener listener;

    /**
     * Returns the live map, so changes made by the caller show up on the next bind.
     */
    public static Map getUserAnswers(LearnQuestionAdapter adapter){
        return adapter.userAnswers;
    }

    public static QuestionListener getListener(LearnQuestionAdapter adapter) {
        return adapter.listener;
    }

    public LearnQuestionAdapter(Context context, QuestionListener listener) {
        this.context = context;
        this.listener = listener;
        questions = new ArrayList<>();
        answersByIndex = new HashMap<>();
        userAnswers = new HashMap<>();
    }

    /**
     * Copies the contents into the adapter's own collections, so later changes to the passed list
     * and map do not reach the adapter.
     */
    public void updateData(List<QuestionBean> questions, Map<Integer, List<Answer>> answersByIndex) {
        this.questions.clear();
        this.questions.addAll(questions);
        this.answersByIndex.clear();
        this.answersByIndex.putAll(answersByIndex);
        notifyDataSetChanged();
    }

    @Override
    public LearnQuestionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_question, parent, false);
        return new LearnQuestionItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(LearnQuestionItemViewHolder holder, int position) {
        // Recycled holders still hold option views from their last question, so the container is
        // emptied before new ones are added.
        holder.llAnswer.removeAllViews();
        String question = questions.get(position).getQuestion();
        // A null or empty question falls back to the please_choose_an_answer string.
        holder.tvQuestion.setLinkedText(StringUtils.isNotEmpty(question) ? question :
                        context.getString(R.string.please_choose_an_answer),
                s -> {
                    if (listener != null) listener.onWordClicked(s);
                });
        List<Answer> options = answersByIndex.get(position);
        int length = options.size();
        int padding = context.getResources().getDimensionPixelSize(R.dimen.d10);
        int padding2 = context.getResources().getDimensionPixelSize(R.dimen.d5);
        for (int i = 0; i < length; i++) {
            String option = options.get(i).getAnswer();
            TextView tvAnswer = new TextView(context);
            // getDimension already returns pixels, so the size is set in pixel units and not
            // scaled again as sp.
            tvAnswer.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                    .getDimension(R.dimen.text_size_18));
            tvAnswer.setTextColor(context.getResources().getColor(R.color.answer_black));
            tvAnswer.setPadding(0, padding, 0, 0);
            // The displayed text is the entry of KeyMaps.LETTER_LOW_CASE at index i followed by
            // the option, so that array needs at least as many entries as the question has
            // options.
            tvAnswer.setText(String.valueOf(KeyMaps.LETTER_LOW_CASE[i] + option));
            tvAnswer.setGravity(Gravity.START);
            //给TextView绑定一个标记
            tvAnswer.setTag(options.get(i).getResult());
            tvAnswer.setOnClickListener(new LearnQuestionOptionClickListener(this, holder, option));
            //如果这道题回答过
            if (userAnswers.containsKey(position)) {
                //如果这个选项是正确的
                if (StringUtils.equals(tvAnswer.getTag().toString(), "1")) {
                    tvAnswer.setTextColor(context.getResources().getColor(R.color.correct_green));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_right);
                    if (drawable != null) {
                        // setCompoundDrawables draws with the drawable's own bounds, so they are
                        // set to its minimum size first; without bounds the icon would not appear.
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnswer.setCompoundDrawables(drawable, null, null, null);
                        tvAnswer.setCompoundDrawablePadding(padding2);
                    }
                }
                //如果这个选项不正确,并且这个选项正好是我选择的
                else if (StringUtils.equals(tvAnswer.getTag().toString(), "0")
                        && StringUtils.equals(tvAnswer.getText().toString(),
                        userAnswers.get(position))) {
                    // Example: options a (result 1) and b (result 0), with a saved answer equal to
                    // b's displayed text; a turns green with the right icon and b turns red with
                    // the wrong icon.
                    tvAnswer.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_wrong);
                    if (drawable != null) {
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                        tvAnswer.setCompoundDrawables(drawable, null, null, null);
                        tvAnswer.setCompoundDrawablePadding(padding2);
                    }
                } else {
                    // Only the tags "1" and "0" are checked; any other result, and any wrong
                    // option the user did not pick, stays black.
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

    public static class LearnQuestionItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_question)
        public SPAnnotationTextView tvQuestion;
        @BindView(R.id.ll_answer)
        public LinearLayout llAnswer;
        public LearnQuestionItemViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
