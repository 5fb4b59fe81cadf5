/*
 * Records a tap on a test option: only while the adapter's enabled flag is false, it stores the
 * shown text as the question's selection, redraws, reports the answered count, and files a
 * SubmitTestDataBean for the question in the adapter's submit map. The entry holds the single
 * option text, the question id and a score of 3 for a correct option or -3 otherwise.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.R;
import com.alvodex.stu.model.QuestionBean;
import com.alvodex.stu.model.SubmitTestDataBean;

public class TestOptionClickListener implements View.OnClickListener {

    public final TestQuestionAdapter adapter;
    public final int position;
    public final String optionText;
    public final int questionIndex;

    public TestOptionClickListener(TestQuestionAdapter adapter, int position, String optionText, int questionIndex) {
        this.adapter = adapter;
        this.position = position;
        this.optionText = optionText;
        this.questionIndex = questionIndex;
    }

    @Override
    public void onClick(View v) {
        if (!TestQuestionAdapter.isEnabled(adapter)) {
            TextView textView = (TextView) v;
            adapter.selectedTexts.put(position, textView.getText().toString());
            textView.setTextColor(TestQuestionAdapter.getContext(adapter).getResources().getColor(R.color.question_select_color));
            adapter.notifyDataSetChanged();
            TestQuestionAdapter.getListener(adapter).onCountChanged(adapter.countAnswered(adapter.selectedTexts));
            SubmitTestDataBean bean = new SubmitTestDataBean();
            String[] options = new String[1];
            options[0] = optionText;
            bean.setOptions(options);
            bean.setQuestion(((QuestionBean) TestQuestionAdapter.getQuestions(adapter).get(questionIndex)).getId());
            if (StringUtils.equals((String) textView.getTag(), "1")) {
                bean.setScore(3);
            } else {
                bean.setScore(-3);
            }
            // Keyed by position, so a later tap on the same question replaces the earlier entry
            // rather than adding one.
            TestQuestionAdapter.getSubmitMap(adapter).put(position, bean);
        }
    }
}
