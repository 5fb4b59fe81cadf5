/*
 * Same flow as the BrivoVio variant, but for LearnQuestionAdapter: it stores the option text the
 * user tapped and tells the listener whether it was correct.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.adapter.LearnQuestionAdapter;

public class LearnQuestionOptionClickListener implements View.OnClickListener {

    public final LearnQuestionAdapter adapter;

    public final LearnQuestionAdapter.LearnQuestionItemViewHolder holder;

    public final String answer;

    public LearnQuestionOptionClickListener(final LearnQuestionAdapter adapter,
            final LearnQuestionAdapter.LearnQuestionItemViewHolder holder, final String answer) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        // Position is read at click time, not bind time, so it reflects any moves since the row
        // was bound.
        int key = holder.getAdapterPosition();
        TextView vGrp = (TextView) view;
        LearnQuestionAdapter.getUserAnswers(adapter).put(key, vGrp.getText().toString());
        // A tag of "1" marks the right option; any other tag text, such as "0", gives false.
        boolean isCorrect = StringUtils.equals(vGrp.getTag().toString(), "1") ? true : false;
        LearnQuestionAdapter.getListener(adapter).onAnswerChosen(key, isCorrect, answer);
    }

}
