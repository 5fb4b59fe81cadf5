/*
 * Handles a tap on one reading-test option: it records the option's shown text as the question's
 * selection, appends it to that question's tap history, colours it by correctness and reports the
 * result and the answered count to the adapter's listener.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;

import java.util.List;

public class ReadingOptionClickListener implements View.OnClickListener {

    public final ReadingQuestionAdapter adapter;
    public final int position;
    public final String optionText;

    public ReadingOptionClickListener(ReadingQuestionAdapter adapter, int position, String optionText) {
        this.adapter = adapter;
        this.position = position;
        this.optionText = optionText;
    }

    @Override
    public void onClick(View v) {
        TextView textView = (TextView) v;
        adapter.selectedTexts.put(position, textView.getText().toString());
        // The history list comes from the per-question map seeded in the adapter constructor;
        // repeated taps on the same option append it again.
        List<String> answers = adapter.selectedAnswers.get(position);
        answers.add(textView.getText().toString());
        adapter.selectedAnswers.put(position, answers);
        // A tag of "1" marks a correct option; the listener receives optionText, the answer
        // without its letter prefix.
        if (StringUtils.equals(textView.getTag().toString(), "1")) {
            textView.setTextColor(ReadingQuestionAdapter.getContext(adapter).getResources().getColor(R.color.correct_green));
            ReadingQuestionAdapter.getListener(adapter).onResult(true, optionText);
        } else {
            textView.setTextColor(ReadingQuestionAdapter.getContext(adapter).getResources().getColor(R.color.incorrect_red));
            ReadingQuestionAdapter.getListener(adapter).onResult(false, optionText);
        }
        ReadingQuestionAdapter.getListener(adapter).onPositionSelected(adapter.countAnswered(adapter.selectedTexts));
    }
}
