/*
 * Records a tapped answer option in a question row and reports whether it was the correct one.
 */
package app.adapter;

import android.view.View;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;

import com.alvodex.stu.adapter.LearnQuestionBrivoVioAdapter;

public class LearnQuestionBrivoVioClickListener implements View.OnClickListener {

    public final LearnQuestionBrivoVioAdapter adapter;

    public final LearnQuestionBrivoVioAdapter.LearnQuestionItemBrivoVioViewHolder holder;

    public final String answer;

    public LearnQuestionBrivoVioClickListener(
            final LearnQuestionBrivoVioAdapter adapter,
            final LearnQuestionBrivoVioAdapter.LearnQuestionItemBrivoVioViewHolder holder,
            final String answer) {
        super();
        this.adapter = adapter;
        this.holder = holder;
        this.answer = answer;
    }

    @Override
    public void onClick(View view) {
        // The row's current adapter position keys both the stored answer and the listener call, so
        // answers follow the question's position in the list.
        int key = holder.getAdapterPosition();
        TextView vGrp = (TextView) view;
        LearnQuestionBrivoVioAdapter.getUserAnswers(adapter).put(key, vGrp.getText().toString());
        // Correctness comes from the option view's tag: only a tag whose text is "1" counts as
        // correct. The tag must not be null, since toString is called on it.
        boolean isCorrect = StringUtils.equals(vGrp.getTag().toString(), "1") ? true : false;
        // answer is the string captured at bind time and is passed along unchanged.
        LearnQuestionBrivoVioAdapter.getListener(adapter).onAnswerChosen(key, isCorrect, answer);
    }

}
