/*
 * Drives a ListView of test questions whose options come from the answer map keyed by row
 * position, building plain TextViews for them on every getView. TestOptionClickListener writes the
 * selection into selectedTexts and the submission into submitData; getView reads selectedTexts to
 * highlight the choice. Once showAnswers is called, rows mark correct options green with a tick
 * icon and a wrongly chosen option red. The enabled flag decides whether option views accept taps.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.Answer;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;
import com.alvodex.stu.utils.config.KeyMaps;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class TestQuestionAdapter extends BaseAdapter {

    public List<QuestionBean> questions;
    /**
     * Options per question index; getView reads the entry for its position, so every shown
     * position needs one.
     */
    public Map<Integer, List<Answer>> currentAnswer;
    public Context context;
    /**
     * Per question index, the shown text of the chosen option, or "0" when none is chosen.
     */
    public Map<Integer, String> selectedTexts;
    public boolean showResult = false;
    public OnAnswerSelectedListener listener;
    /**
     * When true, option views are disabled and the click listener ignores taps; false lets taps
     * through.
     */
    public boolean enabled = true;
    public List<Answer> answers;
    /**
     * One submission per question index, written by the click listener and read through
     * getSubmitData.
     */
    public Map<Integer, SubmitTestDataBean> submitData;

    public TestQuestionAdapter(List<QuestionBean> questions, Map<Integer, List<Answer>> answerMap, Context context, OnAnswerSelectedListener listener) {
        this.questions = questions;
        this.context = context;
        this.currentAnswer = answerMap;
        selectedTexts = new HashMap<>();
        submitData = new HashMap<>();
        for (int i = 0; i < questions.size(); i++) {
            selectedTexts.put(i, "0");
        }
        this.listener = listener;
    }

    /**
     * Static accessors used by TestOptionClickListener; getQuestions and getSubmitMap return raw
     * types, so the listener casts their contents.
     */
    public static boolean isEnabled(TestQuestionAdapter adapter) {
        return adapter.enabled;
    }

    public static Context getContext(TestQuestionAdapter adapter) {
        return adapter.context;
    }

    public static OnAnswerSelectedListener getListener(TestQuestionAdapter adapter) {
        return adapter.listener;
    }

    public static List getQuestions(TestQuestionAdapter adapter) {
        return adapter.questions;
    }

    public static Map getSubmitMap(TestQuestionAdapter adapter) {
        return adapter.submitData;
    }

    @Override
    public int getCount() {
        return questions.size();
    }

    @Override
    public Object getItem(int position) {
        return questions.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        TestQuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new TestQuestionViewHolder();
            convertView = View.inflate(context, R.layout.item_question, null);
            holder.questionView = (TextView) convertView.findViewById(R.id.tv_question);
            holder.optionsContainer = (LinearLayout) convertView.findViewById(R.id.ll_answer);
            convertView.setTag(holder);
        } else {
            holder = (TestQuestionViewHolder) convertView.getTag();
        }
        answers = currentAnswer.get(position);
        // Options of a recycled row are removed first so each redraw builds the list from scratch.
        holder.optionsContainer.removeAllViews();
        int size = answers.size();
        for (int i = 0; i < size; i++) {
            // The lower-case letter from KeyMaps is prefixed to the answer text; that combined
            // text is what a tap stores.
            String optionLetter = KeyMaps.LETTER_LOW_CASE[i];
            String answerText = answers.get(i).getAnswer();
            TextView textView = new TextView(context);
            int padding = context.getResources().getDimensionPixelSize(R.dimen.d10);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            textView.setTextColor(context.getResources().getColor(R.color.answer_black));
            textView.setBackgroundColor(Color.WHITE);
            textView.setPadding(0, padding, 0, padding);
            textView.setText(optionLetter + answerText);
            // The tag holds the result; "1" counts as correct and "0" as wrong below.
            textView.setTag(answers.get(i).getResult());
            textView.setEnabled(false);
            // position is passed both as the map key and as the index into questions for the
            // question id.
            textView.setOnClickListener(new TestOptionClickListener(this, position, answerText, position));
            // Highlights the option chosen earlier so the choice persists across redraws.
            if (textView.getText().equals(selectedTexts.get(position))) {
                textView.setTextColor(context.getResources().getColor(R.color.question_select_color));
            }
            // Correct options always show green with the right icon; a wrong option shows red only
            // if it was the chosen one; any other option falls back to black. The chosen check
            // compares the prefixed text before setText drops the prefix, matching what a tap
            // stored.
            if (showResult) {
                int drawable_padding = context.getResources().getDimensionPixelSize(R.dimen.d5);
                if (StringUtils.equals(textView.getTag().toString(), "1")) {
                    textView.setText(answers.get(i).getAnswer());
                    textView.setTextColor(context.getResources().getColor(R.color.correct_green));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_right);
                    // setCompoundDrawables uses the drawable's bounds, so they are set to its
                    // minimum size first.
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(drawable_padding);
                } else if (StringUtils.equals(textView.getTag().toString(), "0")
                        && StringUtils.equals(textView.getText().toString(), selectedTexts.get(position))) {
                    textView.setText(answers.get(i).getAnswer());
                    textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    Drawable drawable = context.getResources().getDrawable(R.drawable.icon_test_wrong);
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    textView.setCompoundDrawables(drawable, null, null, null);
                    textView.setCompoundDrawablePadding(drawable_padding);
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.answer_black));
                }
            }
            // A true flag locks the option, leaving it disabled and not focusable; false makes it
            // tappable and focusable.
            if (enabled) {
                textView.setEnabled(false);
                textView.setFocusable(false);
            } else {
                textView.setEnabled(true);
                textView.setFocusable(true);
            }
            holder.optionsContainer.addView(textView);

        }
        String question = questions.get(position).getQuestion();
        if (StringUtils.isNotEmpty(question)) {
            holder.questionView.setText(question);
        } else {
            // A null or empty question text shows the string resource instead.
            holder.questionView.setText(R.string.please_choose_an_answer);
        }
        return convertView;

    }

    class TestQuestionViewHolder {
        public TextView questionView;
        public LinearLayout optionsContainer;
    }

    public Map<Integer, SubmitTestDataBean> getSubmitData() {
        return submitData;
    }

    /**
     * Puts every index back to "0" without redrawing; submitData and showResult are left as they
     * are.
     */
    public void reset() {
        if (selectedTexts != null) {
            selectedTexts.clear();
            for (int i = 0; i < questions.size(); i++) {
                selectedTexts.put(i, "0");
            }
        }
    }

    /**
     * Sets the flag and redraws, so every visible row switches to the result markings.
     */
    public void showAnswers() {
        showResult = true;
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag; option views pick it up on the next getView, while the click listener
     * reads it on every tap.
     */
    public void setEnabled(boolean b) {
        enabled = b;
    }

    /**
     * Counts values other than "0"; StringUtils.equals is null-safe, so a null value counts as
     * answered. Example: {0:"aX", 1:"0", 2:"bY"} gives 2.
     */
    public int countAnswered(Map<Integer, String> selectedTexts) {
        int answered = 0;
        for (Map.Entry<Integer, String> entry : selectedTexts.entrySet()
                ) {
            if (!StringUtils.equals(entry.getValue(), "0")) {
                answered++;
            }
        }
        return answered;
    }

    /**
     * Called with the number of answered questions after each accepted tap.
     */
    public interface OnAnswerSelectedListener {
        void onCountChanged(int count);
    }
}
