/*
 * Drives a ListView of reading-test questions, rebuilding each question's option TextViews on
 * every getView. Taps go to ReadingOptionClickListener, which writes into selectedTexts and
 * selectedAnswers; getView reads selectedAnswers back to colour earlier taps green or red. After
 * refresh with showResult set, options containing the keyword shake and are coloured by
 * correctness. The listener receives each result and the count of answered questions.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.utils.config.KeyMaps;

import app.animation.ShakeXAnimation;

import app.content.model.Answer2;
import app.content.model.Question;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ReadingQuestionAdapter extends BaseAdapter {

    public List<Question> questions;
    public Context context;
    /**
     * Per question index, the text last chosen, or "0" while the question is unanswered;
     * countAnswered relies on that marker.
     */
    public Map<Integer, String> selectedTexts;
    /**
     * Per question index, every option text tapped so far in tap order, used to restore colours
     * when a row is redrawn.
     */
    public Map<Integer, List<String>> selectedAnswers = new HashMap<Integer, List<String>>();
    public OnReadingAnswerListener listener;
    /**
     * Overwritten by each getView call, so it holds the options of the row drawn most recently.
     */
    public List<Answer2> answers;
    public String keyword;
    public boolean showResult;

    /**
     * Seeds both maps for indices 0 to size-1 only, so the question list is expected not to grow
     * after construction.
     */
    public ReadingQuestionAdapter(List<Question> questions, Context context, OnReadingAnswerListener listener) {
        this.questions = questions;
        this.context = context;
        selectedTexts = new HashMap<>();
        for (int i = 0; i < questions.size(); i++) {
            selectedTexts.put(i, "0");
            selectedAnswers.put(i, new ArrayList<String>());
        }
        this.listener = listener;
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
        ReadingQuestionViewHolder holder = null;
        if (convertView == null) {
            holder = new ReadingQuestionViewHolder();
            convertView = View.inflate(context, R.layout.frg_test_reading_question_item, null);
            holder.questionView = (TextView) convertView.findViewById(R.id.tv_question);
            holder.optionsContainer = (LinearLayout) convertView.findViewById(R.id.ll_answer);
            convertView.setTag(holder);
        } else {
            holder = (ReadingQuestionViewHolder) convertView.getTag();
        }
        // A recycled row still holds the previous question's options, so they are removed before
        // rebuilding.
        holder.optionsContainer.removeAllViews();
        answers = questions.get(position).getAnswers();
        int size = answers.size();
        for (int i = 0; i < size; i++) {
            String answerText = answers.get(i).getAnswer();
            TextView textView = (TextView) LayoutInflater.from(context).inflate(R.layout.frg_test_reading_question_item_textview, null);
            textView.setTextColor(context.getResources().getColor(R.color.black_222));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources().getDimension(R.dimen.text_size_19));
            // The shown text is the KeyMaps.LETTER entry plus the answer, and that full string is
            // what a tap stores, so the comparison below matches it.
            textView.setText(KeyMaps.LETTER[i] + answerText);
            // The tag holds the answer's result; "1" is read as correct everywhere else.
            textView.setTag(answers.get(i).getResult());
            textView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            textView.setOnClickListener(new ReadingOptionClickListener(this, position, answerText));
            // Any option tapped before is recoloured, so colours survive scrolling and redraws.
            for (String touch : selectedAnswers.get(position)) {
                if (StringUtils.equals(touch, textView.getText().toString())) {
                    if (StringUtils.equals(textView.getTag().toString(), "1")) {
                        textView.setTextColor(context.getResources().getColor(R.color.correct_green));
                    } else {
                        textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                    }
                }
            }
            // StringUtils.contains returns false for a null keyword, so nothing shakes until a
            // keyword is set.
            if (showResult && StringUtils.contains(textView.getText().toString(), keyword)) {
                ShakeXAnimation shakeXAnimation = new ShakeXAnimation();
                shakeXAnimation.animate(textView);
                if (StringUtils.equals(textView.getTag().toString(), "1")) {
                    textView.setTextColor(context.getResources().getColor(R.color.correct_green));
                } else {
                    textView.setTextColor(context.getResources().getColor(R.color.incorrect_red));
                }
            }
            holder.optionsContainer.addView(textView);
        }
        String q = questions.get(position).getQuestion();
        // StringUtils.isNotEmpty treats null and "" alike, so either shows the fixed prompt.
        if (StringUtils.isNotEmpty(q)) {
            holder.questionView.setText(q);
        } else {
            holder.questionView.setText("Please choose an answer");
        }
        return convertView;

    }

    class ReadingQuestionViewHolder {
        public TextView questionView;
        public LinearLayout optionsContainer;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public void setShowResult(boolean showResult) {
        this.showResult = showResult;
    }

    /**
     * Static accessors used by ReadingOptionClickListener to reach the context and the listener.
     */
    public static Context getContext(ReadingQuestionAdapter adapter) {
        return adapter.context;
    }

    public static OnReadingAnswerListener getListener(ReadingQuestionAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Counts entries whose value is not "0". Example: three questions with indices 0 and 2 chosen
     * gives 2.
     */
    public int countAnswered(Map<Integer, String> selectedTexts) {
        int c = 0;
        for (Map.Entry<Integer, String> entry : selectedTexts.entrySet()
                ) {
            if (!entry.getValue().equals("0")) {
                c++;
            }
        }
        return c;
    }

    /**
     * Sets the keyword and flag before notifyDataSetChanged, so the redraw uses both.
     */
    public void refresh(String keyword, boolean showResult) {
        setKeyword(keyword);
        setShowResult(showResult);
        notifyDataSetChanged();
    }

    public interface OnReadingAnswerListener {

        void onPositionSelected(int position);

        void onResult(boolean result, String answer);

    }
}
